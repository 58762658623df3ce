// Stand-in for the Baidu location SDK, written from the app's calls.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes fixes from the device's GPS provider, every scan span milliseconds (once when the span is
 * under 1000, as in the SDK), and hands each to the registered listeners on the main thread.
 */
public class LocationClient {
    private final LocationManager manager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener relay = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) {
                manager.removeUpdates(this);
            }
            BDLocation fix = new BDLocation(location);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        try {
            // Only the GPS provider is asked, with no minimum distance, and the option's openGps
            // and coordinate type are ignored; the SDK also locates by network.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Math.max(0, option.scanSpan), 0,
                    relay, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without location permission no fix arrives; the callers check permission themselves.
        }
    }

    public void stop() {
        manager.removeUpdates(relay);
    }
}
