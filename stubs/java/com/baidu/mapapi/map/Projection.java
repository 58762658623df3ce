// Stand-in for the Baidu map SDK, written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Web Mercator projection of one map status onto a view: the target sits at the view's centre and
 * the whole world is 256 * 2^zoom pixels wide.
 */
public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng ll) {
        double scale = scale();
        return new Point(
                (int) Math.round(width / 2.0 + (x(ll.longitude) - x(status.target.longitude)) * scale),
                (int) Math.round(height / 2.0 + (y(ll.latitude) - y(status.target.latitude)) * scale));
    }

    public LatLng fromScreenLocation(Point p) {
        double scale = scale();
        double mx = x(status.target.longitude) + (p.x - width / 2.0) / scale;
        double my = y(status.target.latitude) + (p.y - height / 2.0) / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))), mx * 360 - 180);
    }

    /**
     * Only target and zoom enter the mapping, so rotation and overlook, which the SDK's projection
     * takes into account, have no effect here.
     */
    private double scale() {
        return 256 * Math.pow(2, status.zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
