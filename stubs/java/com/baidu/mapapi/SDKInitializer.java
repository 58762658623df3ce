// Stand-in for the Baidu map SDK, written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        // No API key check happens here, unlike the SDK.
        appContext = context.getApplicationContext();
    }

    /** As with the SDK, a MapView may only be created after initialize. */
    public static boolean isInitialized() {
        return appContext != null;
    }
}
