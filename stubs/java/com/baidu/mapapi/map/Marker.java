// Stand-in for the Baidu map SDK, written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    /**
     * Fixed at creation, unlike the SDK's Marker, which can be moved with setPosition.
     */
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        super(options);
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
