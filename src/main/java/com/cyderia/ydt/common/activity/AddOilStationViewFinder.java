/*
 * Finds the ten views of the station refuel layout by resource name and keeps them in public
 * fields for AddOilStationActivity. Both overloads resolve the same names through the app's own
 * package resources and fill the same fields. One searches an activity's content view, the other a
 * given view's subtree. Each call overwrites all fields, so the last call made decides which views
 * they hold.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class AddOilStationViewFinder implements ViewFinder {
    /**
     * The activity's layout must already be set. An unknown name gives id 0 and no view, and a
     * widget of another type makes its cast throw ClassCastException.
     */
    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // This id is looked up as "tvStation" and the price and type ids use mixed case, unlike
        // the snake_case names beside them, so they must match the layout exactly as written.
        tvStation = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvStation", "id", activity.getPackageName()));
        tvOilAmount = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_oil_amount", "id", activity.getPackageName()));
        tvOilPrice = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_oilPrice", "id", activity.getPackageName()));
        tvOilType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_oilType", "id", activity.getPackageName()));
        layoutOil = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_oil", "id", activity.getPackageName()));
        etOil = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_oil", "id", activity.getPackageName()));
        tvPlatNumber = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_platNumber", "id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * Uses the view's own context for resources and the package name, and searches only below that
     * view.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvStation = (TextView) view.findViewById(context.getResources().getIdentifier("tvStation", "id", context.getPackageName()));
        tvOilAmount = (TextView) view.findViewById(context.getResources().getIdentifier("tv_oil_amount", "id", context.getPackageName()));
        tvOilPrice = (TextView) view.findViewById(context.getResources().getIdentifier("tv_oilPrice", "id", context.getPackageName()));
        tvOilType = (TextView) view.findViewById(context.getResources().getIdentifier("tv_oilType", "id", context.getPackageName()));
        layoutOil = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_oil", "id", context.getPackageName()));
        etOil = (EditText) view.findViewById(context.getResources().getIdentifier("et_oil", "id", context.getPackageName()));
        tvPlatNumber = (TextView) view.findViewById(context.getResources().getIdentifier("tv_platNumber", "id", context.getPackageName()));
        tvOk = (TextView) view.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }

    /**
     * Each field is null until a find overload has run. AddOilStationActivity reads these fields
     * directly and keeps no references of its own.
     */
    public RelativeLayout layoutBack;

    public TextView titleView;

    public TextView tvStation;

    public TextView tvOilAmount;

    public TextView tvOilPrice;

    public TextView tvOilType;

    public LinearLayout layoutOil;

    /**
     * Holds the typed refuel volume that the confirm button checks and submits.
     */
    public EditText etOil;

    public TextView tvPlatNumber;

    public TextView tvOk;

}
