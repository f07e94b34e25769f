package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's location listener (not served): receives each fix.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
