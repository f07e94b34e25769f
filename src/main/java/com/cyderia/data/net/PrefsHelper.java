/*
 * Reads and writes boolean flags in one private SharedPreferences file.
 */
package com.cyderia.data.net;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static boolean getBoolean2(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(
                "yptclient.sharedPreference",
                Context.MODE_PRIVATE);
        // A key that was never written reads as false.
        return preferences.getBoolean(key, false);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "yptclient.sharedPreference",
                Context.MODE_PRIVATE
        ).edit();
        // commit() writes to disk synchronously on the calling thread, and its success result is
        // discarded.
        editor.putBoolean(key, value).commit();
    }
}
