package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the Baidu location SDK's client (not served), a device-location service. There is
 * no device location here: a started client never delivers a fix to its listeners.
 */
public class LocationClient {

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }
}
