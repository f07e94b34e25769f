package com.cyderia.util;

import android.util.Log;

/**
 * Debug log of the app's network and socket traffic, under one tag.
 */
public class Logger {
    private static final String TAG = "wlhy_client";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
