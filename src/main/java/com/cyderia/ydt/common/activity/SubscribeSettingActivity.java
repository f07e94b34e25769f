/*
 * Settings screen for one route, with a listening toggle and a delete action. It never starts or
 * stops the route itself. Instead it broadcasts "subscribe_setting_action" with a code and the
 * route's tag. Its static helpers register receivers and read those extras, so senders and
 * receivers share one action and one set of keys.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cyderia.data.module.RouteCondition;
import com.cyderia.ydt.common.view.ToggleButton;
import com.jyt.wlhy_client.R;

public class SubscribeSettingActivity extends BaseFinderActivity<SubscribeSettingViewFinder> {
    private RouteCondition routeCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            routeCondition = (RouteCondition) savedInstanceState.getSerializable("route_condition_field");
        } else {
            Intent intent = getIntent();
            routeCondition = (RouteCondition) intent.getSerializableExtra("route_condition_field");
        }

        if (routeCondition == null) {
            finish();
            return;
        }

        setStatusBarWhite();
        viewFinder.titleView.setText("设置");

        // The toggle's start state is set before its listener is attached, so opening the screen
        // sends no broadcast.
        if (routeCondition.isListener()) {
            viewFinder.listenerStateButton.toggleOn();
        } else {
            viewFinder.listenerStateButton.toggleOff();
        }
        viewFinder.listenerStateButton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean state) {
                routeCondition.setListener(state);
                if (state) {
                    // Codes 1 and 2 mean on and off; SubscribeActivity starts or stops the route
                    // when it receives them.
                    sendSettingBroadcast(1);
                } else {
                    sendSettingBroadcast(2);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_setting;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("route_condition_field", routeCondition);
        super.onSaveInstanceState(outState);
    }

    public void delete(View view) {
        // Code 3 makes the matching SubscribeActivity finish, and then this screen closes too.
        sendSettingBroadcast(3);
        finish();
    }

    private void sendSettingBroadcast(int field) {
        Intent intent = new Intent("subscribe_setting_action");
        intent.putExtra("setting_field", field);
        // The tag lets each receiver ignore broadcasts meant for other routes.
        intent.putExtra("tag_field", routeCondition.getTag());
        sendBroadcast(intent);
    }

    public static void start(Activity activity, RouteCondition routeCondition) {
        Intent intent = new Intent(activity, SubscribeSettingActivity.class);
        intent.putExtra("route_condition_field", routeCondition);
        activity.startActivity(intent);
    }

    public static void registerSettingReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        IntentFilter filter = new IntentFilter("subscribe_setting_action");
        // From API 33 a receiver registered at runtime needs an export flag, and
        // RECEIVER_NOT_EXPORTED limits it to this app's broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, filter);
        }
    }

    public static void unregisterSettingReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        context.unregisterReceiver(broadcastReceiver);
    }

    public static int getSettingField(Intent intent) {
        // Returns 0 when the extra is absent, which SubscribeActivity treats as nothing to do.
        return intent.getIntExtra("setting_field", 0);
    }

    public static String getTag(Intent intent) {
        // Returns null when the extra is absent. A null tag never equals the route's tag, so such
        // a broadcast is ignored.
        return intent.getStringExtra("tag_field");
    }
}
