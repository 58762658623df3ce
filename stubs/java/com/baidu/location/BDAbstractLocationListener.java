// Stand-in for the Baidu location SDK, written from the app's calls.
package com.baidu.location;

/**
 * The SDK's other, optional callbacks are missing here.
 */
public abstract class BDAbstractLocationListener {
    /** Called on the main thread with each fix. */
    public abstract void onReceiveLocation(BDLocation location);
}
