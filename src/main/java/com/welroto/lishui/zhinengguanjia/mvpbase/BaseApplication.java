/*
 * Runs once per process before any activity. It stores the application context in a static field
 * and starts the map SDK.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

/**
 * Keeps the application context for BaseConst and the signed-in employee id for every list request.
 */
public class BaseApplication extends Application {

    /**
     * Static, so it lasts as long as the process. It holds the application context rather than an
     * activity, so no screen is kept alive through it.
     */
    private static Context context;
    /**
     * Set by loginMain after a successful sign-in and sent as "empid".
     */
    public static String EMP_ID;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The map SDK must be ready before any MapView is inflated.
        SDKInitializer.initialize(context);
    }

    public static Context getContext() {
        return context;
    }
}
