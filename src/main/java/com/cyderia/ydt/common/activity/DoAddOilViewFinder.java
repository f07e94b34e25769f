/*
 * Binds the fuelling screen's views to public fields by resolving each id name against the app
 * package at runtime. find(Activity) searches the activity and find(View) searches below root
 * using root's context; both assign the same six fields.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class DoAddOilViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView tvStationName;
    /**
     * Shows the account amount text set by the oil info callback.
     */
    public TextView tvAccountOil;
    /**
     * The only editable field: DoAddOilActivity prefills it from the scan and parses it as a float
     * on confirm.
     */
    public EditText etAddOil;
    public TextView tvPlatNumber;
    public TextView tvConfirm;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // The name strings, such as tv_stationName with its capital letter, must match the
        // layout's id names exactly, since no generated constant checks them at compile time.
        tvStationName = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_stationName", "id", activity.getPackageName()));
        tvAccountOil = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_account_oil", "id", activity.getPackageName()));
        etAddOil = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_add_oil", "id", activity.getPackageName()));
        tvPlatNumber = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_platNumber", "id", activity.getPackageName()));
        tvConfirm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName()));
    }

    @Override
    public void find(View root) {
        Context context = root.getContext();
        titleView = (TextView) root.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvStationName = (TextView) root.findViewById(context.getResources().getIdentifier("tv_stationName", "id", context.getPackageName()));
        tvAccountOil = (TextView) root.findViewById(context.getResources().getIdentifier("tv_account_oil", "id", context.getPackageName()));
        etAddOil = (EditText) root.findViewById(context.getResources().getIdentifier("et_add_oil", "id", context.getPackageName()));
        tvPlatNumber = (TextView) root.findViewById(context.getResources().getIdentifier("tv_platNumber", "id", context.getPackageName()));
        tvConfirm = (TextView) root.findViewById(context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName()));
    }
}
