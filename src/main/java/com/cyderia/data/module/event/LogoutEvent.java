/*
 * Sends and listens for one app broadcast: sendBroadcast puts the message under
 * FIELD_OF_LOCATION_MESSAGE in an Intent with the fixed action, and receivers added by register
 * match that action and read the extra by the same key.
 */
package com.cyderia.data.module.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class LogoutEvent {
    private static final String ACTION_LOCATION = "yptlogout";
    public static final String FIELD_OF_LOCATION_MESSAGE = "yptlogout_message";

    public static void sendBroadcast(Context context, String messge) {
        Intent intent = new Intent(ACTION_LOCATION);
        intent.putExtra(FIELD_OF_LOCATION_MESSAGE, messge);
        context.sendBroadcast(intent);
    }

    /**
     * Any exception thrown while registering is printed and swallowed.
     */
    public static void register(Context context, BroadcastReceiver receiver) {
        try {
            context.registerReceiver(receiver, new IntentFilter(ACTION_LOCATION));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
