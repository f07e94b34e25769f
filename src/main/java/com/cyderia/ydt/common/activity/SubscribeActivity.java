/*
 * Shows goods listings for one subscribed route and applies that route's settings changes. The
 * RouteCondition comes from saved state, otherwise from the launch intent, and without one the
 * screen closes before any setup. onCreate fills the origin and destination labels, adds a
 * SearchFragment for the route and registers two receivers, which onDestroy unregisters. Both
 * receivers act only on broadcasts whose tag equals the route's own, so several open route screens
 * do not react to each other.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.ydt.common.fragment.SearchFragment;
import com.cyderia.ydt.common.server.AppServer;
import com.cyderia.ydt.common.server.SubscribeService;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SubscribeActivity extends BaseFinderActivity<SubscribeViewFinder> {
    /**
     * Its tag identifies this route in broadcasts. The listener flag that settingReceiver changes
     * is kept here and saved in onSaveInstanceState.
     */
    private RouteCondition routeCondition;
    private BroadcastReceiver settingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Codes: 0 means the extra is absent, 1 turns listening on, 2 turns it off, 3 closes
            // this screen. Only the screen whose route carries the broadcast's tag applies it.
            int settingField = SubscribeSettingActivity.getSettingField(intent);
            if (settingField == 0 || !routeCondition.getTag().equals(SubscribeSettingActivity.getTag(intent))) {
                return;
            }
            if (settingField == 1) {
                routeCondition.setListener(true);
                // The flag is set on this screen's routeCondition before AppServer is told to
                // start or stop, so a later save keeps the new state.
                AppServer.startRoute(SubscribeActivity.this, routeCondition);
            }
            if (settingField == 2) {
                routeCondition.setListener(false);
                AppServer.stopRoute(SubscribeActivity.this, routeCondition);
            }

            if (settingField == 3) {
                finish();
            }
        }
    };

    /**
     * SubscribeService's tips: a tip for this screen's route (its tag) is shown.
     */
    private BroadcastReceiver tipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (routeCondition.getTag().equals(SubscribeService.getTag(intent))) {
                showToast(SubscribeService.getTip(intent));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so listener changes made while the screen was open
        // survive recreation.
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
        viewFinder.titleView.setText("货源信息");

        viewFinder.fromView.setText(joinLocationNames(routeCondition.getFromList()));
        viewFinder.toView.setText(joinLocationNames(routeCondition.getToList()));

        showRouteFragment();

        SubscribeSettingActivity.registerSettingReceiver(this, settingReceiver);
        SubscribeService.registerReceiver(this, tipReceiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void onDestroy() {
        SubscribeSettingActivity.unregisterSettingReceiver(this, settingReceiver);
        SubscribeService.unregisterReceiver(this, tipReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("route_condition_field", routeCondition);
        super.onSaveInstanceState(outState);
    }

    private void showRouteFragment() {
        SearchFragment searchFragment = new SearchFragment();
        Bundle arguments = new Bundle();
        // The fragment reads the route under "condition_field", a different key from this
        // activity's "route_condition_field".
        arguments.putSerializable("condition_field", routeCondition);
        searchFragment.setArguments(arguments);

        getSupportFragmentManager().beginTransaction().add(R.id.container_layout, searchFragment).commit();
    }


    private String joinLocationNames(List<LocationItem> locationItems) {
        StringBuilder builder = new StringBuilder();
        // Puts "/" only between items: [A, B, C] gives "A/B/C", a single item gives just its name,
        // and an empty list gives "".
        for (int i = 0; i < locationItems.size(); i++) {
            builder.append(locationItems.get(i).name);
            if (i != locationItems.size() - 1) {
                builder.append("/");
            }
        }
        return builder.toString();
    }

    /**
     * Takes a View so it can serve as a click handler; it opens the settings for this same route.
     */
    public void setting(View view) {
        SubscribeSettingActivity.start(this, routeCondition);
    }

    public static void start(Activity activity, RouteCondition routeCondition) {
        Intent intent = new Intent(activity, SubscribeActivity.class);
        // This is the same key that onCreate and onSaveInstanceState use.
        intent.putExtra("route_condition_field", routeCondition);
        activity.startActivity(intent);
    }
}
