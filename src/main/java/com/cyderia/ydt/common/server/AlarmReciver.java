/*
 * Turns any received broadcast into a new Placeholder event on the default EventBus, without
 * reading the intent's action or extras.
 */
package com.cyderia.ydt.common.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyderia.mpc.model.Placeholder;

import org.greenrobot.eventbus.EventBus;

public class AlarmReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new Placeholder());
    }
}
