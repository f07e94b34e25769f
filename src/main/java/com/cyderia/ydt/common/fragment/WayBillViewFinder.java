/*
 * Binds thirteen views by looking up each id name at runtime with Resources.getIdentifier in the
 * app's own package. Lookup works either in an Activity's content or in the subtree of a given
 * View. Both find overloads assign the same fields from the same id names, so a change to one list
 * has to be made in the other too. When a name is not in the resources, getIdentifier returns 0
 * and findViewById finds nothing, so that field is left null.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.johan.view.finder.ViewFinder;

public  class WayBillViewFinder implements ViewFinder {
    /**
     * Public fields are read directly by callers and stay null until one of the find methods has
     * run.
     */
    public TabLayout tablayout;
    public TextView tvRuning;
    public TextView tvUnPay;
    public TextView tvPay;
    public TextView tvCancel;
    public LinearLayout layoutDate;
    public LinearLayout layoutStatTime;
    public TextView tvStart;
    public TextView tvStartTime;
    public LinearLayout layoutEndTime;
    public TextView tvEnd;
    public TextView tvEndTime;
    public FrameLayout childContainerLayout;

    @Override
   public void find(Activity activity) {
        // The name is resolved again on every call; resource names are case-sensitive and must
        // match the layout exactly.
        tablayout = activity.findViewById(activity.getResources().getIdentifier("tablayout", "id", activity.getPackageName()));
        tvRuning = activity.findViewById(activity.getResources().getIdentifier("tv_runing", "id", activity.getPackageName()));
        tvUnPay = activity.findViewById(activity.getResources().getIdentifier("tv_unPay", "id", activity.getPackageName()));
        tvPay = activity.findViewById(activity.getResources().getIdentifier("tv_pay", "id", activity.getPackageName()));
        tvCancel = activity.findViewById(activity.getResources().getIdentifier("tv_cancel", "id", activity.getPackageName()));
        layoutDate = activity.findViewById(activity.getResources().getIdentifier("layout_date", "id", activity.getPackageName()));
        // The id names mix styles, such as layout_statTime, tvStart and tv_startTime, and each
        // must match its layout entry as written.
        layoutStatTime = activity.findViewById(activity.getResources().getIdentifier("layout_statTime", "id", activity.getPackageName()));
        tvStart = activity.findViewById(activity.getResources().getIdentifier("tvStart", "id", activity.getPackageName()));
        tvStartTime = activity.findViewById(activity.getResources().getIdentifier("tv_startTime", "id", activity.getPackageName()));
        layoutEndTime = activity.findViewById(activity.getResources().getIdentifier("layout_endTime", "id", activity.getPackageName()));
        tvEnd = activity.findViewById(activity.getResources().getIdentifier("tvEnd", "id", activity.getPackageName()));
        tvEndTime = activity.findViewById(activity.getResources().getIdentifier("tv_endTime", "id", activity.getPackageName()));
        childContainerLayout = activity.findViewById(activity.getResources().getIdentifier("child_container_layout", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        tablayout = view.findViewById(context.getResources().getIdentifier("tablayout", "id", context.getPackageName()));
        tvRuning = view.findViewById(context.getResources().getIdentifier("tv_runing", "id", context.getPackageName()));
        tvUnPay = view.findViewById(context.getResources().getIdentifier("tv_unPay", "id", context.getPackageName()));
        tvPay = view.findViewById(context.getResources().getIdentifier("tv_pay", "id", context.getPackageName()));
        tvCancel = view.findViewById(context.getResources().getIdentifier("tv_cancel", "id", context.getPackageName()));
        layoutDate = view.findViewById(context.getResources().getIdentifier("layout_date", "id", context.getPackageName()));
        layoutStatTime = view.findViewById(context.getResources().getIdentifier("layout_statTime", "id", context.getPackageName()));
        tvStart = view.findViewById(context.getResources().getIdentifier("tvStart", "id", context.getPackageName()));
        tvStartTime = view.findViewById(context.getResources().getIdentifier("tv_startTime", "id", context.getPackageName()));
        layoutEndTime = view.findViewById(context.getResources().getIdentifier("layout_endTime", "id", context.getPackageName()));
        tvEnd = view.findViewById(context.getResources().getIdentifier("tvEnd", "id", context.getPackageName()));
        tvEndTime = view.findViewById(context.getResources().getIdentifier("tv_endTime", "id", context.getPackageName()));
        // A missing child_container_layout id leaves this field null, as it does for every other
        // field.
        childContainerLayout = view.findViewById(context.getResources().getIdentifier("child_container_layout", "id", context.getPackageName()));
    }
}
