// Stand-in for the Baidu map SDK, written from the app's calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;

import java.util.Locale;

/**
 * Map view without tiles. Holds its BaiduMap, zoom buttons, a scale label and the info window's
 * view; a tap that no child takes goes to the map as a marker tap.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final ZoomControls zoomControls;
    private final TextView scaleLabel;
    private InfoWindow infoWindow;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!SDKInitializer.isInitialized()) {
            throw new IllegalStateException("call SDKInitializer.initialize(Context) before creating a MapView");
        }
        map = new BaiduMap(this);
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom + 1));
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom - 1));
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        scaleLabel = new TextView(context);
        addView(scaleLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.LEFT));
        statusChanged();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleLabel.setVisibility(show ? VISIBLE : GONE);
    }

    /** Releases what the map holds: its overlays, info window and marker listener. */
    public void onDestroy() {
        // Only clears overlays and the listener; the SDK's onDestroy also frees the map's
        // rendering resources.
        map.clear();
        map.setOnMarkerClickListener(null);
    }

    void statusChanged() {
        MapStatus s = map.getMapStatus();
        // Ground length of 100 px at the centre.
        double metres = 100 * Math.cos(Math.toRadians(s.target.latitude)) * 2 * Math.PI * 6378137
                / (256 * Math.pow(2, s.zoom));
        scaleLabel.setText(metres >= 1000 ? String.format(Locale.US, "%.1f km", metres / 1000)
                : Math.round(metres) + " m");
        requestLayout();
    }

    void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            removeView(infoWindow.view);
        }
        infoWindow = window;
        if (window != null) {
            if (window.view.getParent() != null) {
                ((ViewGroup) window.view.getParent()).removeView(window.view);
            }
            addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null) {
            View v = infoWindow.view;
            Point p = map.getProjection().toScreenLocation(infoWindow.position);
            int x = p.x - v.getMeasuredWidth() / 2;
            int y = p.y + infoWindow.yOffset - v.getMeasuredHeight();
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, and only a lift counts, as a tap wherever it lands; the SDK's
        // drag, pinch and fling gestures do nothing here.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.onTap(event.getX(), event.getY());
        }
        return true;
    }
}
