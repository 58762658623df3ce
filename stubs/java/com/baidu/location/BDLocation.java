// Stand-in for the Baidu location SDK, written from the app's calls.
package com.baidu.location;

import android.location.Location;

/** One fix; coordinates are passed on as the device gives them (no datum conversion). */
public class BDLocation {
    private final double latitude;
    private final double longitude;

    /**
     * Package-private here, while the SDK's BDLocation has public constructors.
     */
    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
