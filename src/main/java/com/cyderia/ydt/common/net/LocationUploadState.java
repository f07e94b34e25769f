/*
 * Holds one volatile flag shared across threads, so the upload thread sees changes made elsewhere
 * without locking.
 */
package com.cyderia.ydt.common.net;

/**
 * 运单定位上报（交通部 SDK）是否在进行：有在跟踪的运单时打开，全部结束后关闭。
 * LocationUploadTask 只在打开时上报。
 */
public class LocationUploadState {
    private static volatile boolean active;

    public static void setActive(boolean active) {
        LocationUploadState.active = active;
    }

    public static boolean isActive() {
        return active;
    }
}
