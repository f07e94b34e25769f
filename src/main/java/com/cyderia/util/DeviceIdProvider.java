package com.cyderia.util;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * Facts about this device that the app sends to its servers.
 */
public class DeviceIdProvider {

    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }
}
