/*
 * Shows a Baidu map with two markers: the device's own position, taken from a LocationClient, and
 * a target point read from the static tempLocal. onCreate sets up the action bar, the map and a
 * location listener, then starts the client. Each fix adds both markers, zooms to level 18 and
 * centres the map on the target. tempLocal must be set before the first fix arrives, because the
 * listener reads it with no null check. onDestroy stops the client before it destroys the map
 * view.
 */
package com.welroto.lishui.zhinengguanjia.fujiaUI;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.welroto.lishui.zhinengguanjia.R;

import java.util.ArrayList;
import java.util.List;

public class mapShowShop extends AppCompatActivity {
    public static LatLng tempLocal;

    public LocationClient mLocationClient = null;

    public BDLocation thisLoc;

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * The up arrow closes the screen; any other item falls through to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //Handle Menu Click Events
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_show_shop);

        setTitle("地图定位");

        // This is null when the theme supplies no action bar, hence the check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true); //设置是否可以点击
            actionBar.setDisplayHomeAsUpEnabled(true); //设置是否显示返回icon
        }

        // 获取地图控件引用
        mMapView = (MapView) findViewById(R.id.mTexturemap);
        mBaiduMap = mMapView.getMap();
        mLocationClient = new LocationClient(this);

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // This is overwritten on every fix, so it holds only the latest one.
                thisLoc = location;

                LatLng latLng = new LatLng(thisLoc.getLatitude(), thisLoc.getLongitude());

                LatLng center = new LatLng(mapShowShop.tempLocal.latitude, mapShowShop.tempLocal.longitude);

                //构建Marker图标
                OverlayOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_location));

                OverlayOptions option2 = new MarkerOptions()
                        .position(center)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_gcoding));

                // Both markers go to the map in a single addOverlays call.
                List<OverlayOptions> options = new ArrayList<OverlayOptions>();
                options.add(option);
                options.add(option2);
//                在地图上批量添加
                mBaiduMap.addOverlays(options);

                // The zoom is applied first, and a second update then moves the centre to the
                // target rather than to the device.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));

                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
            }
        });

        mLocationClient.start();

    }

    @Override
    protected void onDestroy() {
        // Stopping updates first keeps a late fix from drawing on a map that is being destroyed.
        mLocationClient.stop();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
