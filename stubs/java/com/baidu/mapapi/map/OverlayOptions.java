// Stand-in for the Baidu map SDK, written from the app's calls.
package com.baidu.mapapi.map;

/** What to draw; BaiduMap.addOverlay turns it into an Overlay. */
public abstract class OverlayOptions {
    Overlay newOverlay() {
        return new Overlay(this);
    }
}
