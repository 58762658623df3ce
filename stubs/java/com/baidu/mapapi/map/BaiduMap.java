// Stand-in for the Baidu map SDK, written from the app's calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The map of one MapView: its overlays, centre and zoom, info window and marker taps. */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final float MIN_ZOOM = 3, MAX_ZOOM = 21;
    // A tap this close to a marker's point (in dp) hits it.
    private static final float TAP_RADIUS_DP = 32;

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    // The SDK opens on Beijing at zoom 12.
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12);
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) {
            added.add(addOverlay(o));
        }
        return added;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    /** The overlays currently on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = update.target != null ? update.target : status.target;
        float zoom = Float.isNaN(update.zoom) ? status.zoom : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        status = new MapStatus(target, zoom);
        view.statusChanged();
    }

    /** Applied at once: the stand-in draws no animation. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public void showInfoWindow(InfoWindow window) {
        view.showInfoWindow(window);
    }

    public void hideInfoWindow() {
        view.showInfoWindow(null);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap at view pixel (x, y): the nearest marker within reach goes to the listener. */
    void onTap(float x, float y) {
        if (markerClickListener == null) {
            return;
        }
        Projection projection = getProjection();
        // Reach is 32 dp in pixels and shrinks to each closer hit, so the nearest marker wins; the
        // SDK hit-tests the marker's icon area instead.
        double best = TAP_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Overlay o : overlays) {
            if (o instanceof Marker) {
                Point p = projection.toScreenLocation(((Marker) o).getPosition());
                double d = Math.hypot(p.x - x, p.y - y);
                if (d <= best) {
                    best = d;
                    hit = (Marker) o;
                }
            }
        }
        if (hit != null) {
            markerClickListener.onMarkerClick(hit);
        }
    }
}
