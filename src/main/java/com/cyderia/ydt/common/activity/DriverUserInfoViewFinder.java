/*
 * Binds the driver profile screen's views to public fields, either from an activity or from a
 * parent view. Each view is found by looking its id up by resource name at run time with
 * getIdentifier, so renaming an id in the layout is not caught by the compiler, and each cast
 * requires the found view to be of the declared type. The two find methods look up the same nine
 * names and differ only in where resources, package name and the search root come from.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CommonItemView1;
import com.johan.view.finder.ViewFinder;

public class DriverUserInfoViewFinder implements ViewFinder {
    public TextView titleView;
    /**
     * Profile rows whose right-hand text the activity sets through updateRightText.
     */
    public CommonItemView1 viewName;
    public CommonItemView1 viewMobile;
    public CommonItemView1 viewPlatNumber;
    public CommonItemView1 viewPingCount;
    public TextView viewPrice;
    /**
     * Container that receives the star images built by the activity.
     */
    public LinearLayout layoutStart;
    public CommonItemView1 viewPingPercent;
    public CommonItemView1 viewDealCount;

    @Override
    public void find(Activity act) {
        titleView = (TextView)act.findViewById(act.getResources().
                getIdentifier("title_view", "id", act.getPackageName()));
        viewName = (CommonItemView1)act.findViewById(act.getResources().
                getIdentifier("view_name", "id", act.getPackageName()));
        viewMobile = (CommonItemView1)act.findViewById(act.getResources().
                getIdentifier("view_mobile", "id", act.getPackageName()));
        // The resource name view_platNumber mixes case and must match the layout's id exactly.
        viewPlatNumber = (CommonItemView1)act.findViewById(act.getResources().
                getIdentifier("view_platNumber", "id", act.getPackageName()));
        viewPingCount = (CommonItemView1)act.findViewById(act.getResources().
                getIdentifier("view_ping_count", "id", act.getPackageName()));
        viewPrice = (TextView) act.findViewById(act.getResources().
                getIdentifier("view_price", "id", act.getPackageName()));
        layoutStart = (LinearLayout) act.findViewById(act.getResources().
                getIdentifier("layout_start", "id", act.getPackageName()));
        viewPingPercent = (CommonItemView1)act.findViewById(act.getResources().
                getIdentifier("view_ping_percent", "id", act.getPackageName()));
        viewDealCount = (CommonItemView1)act.findViewById(act.getResources().
                getIdentifier("view_deal_count", "id", act.getPackageName()));
    }

    @Override
    public void find(View parent) {
        // Resources and package name come from the parent's context, while the search is limited
        // to views under parent.
        Context ctx = parent.getContext();
        titleView = (TextView)parent.findViewById(ctx.getResources().
                getIdentifier("title_view", "id", ctx.getPackageName()));
        viewName = (CommonItemView1)parent.findViewById(ctx.getResources().
                getIdentifier("view_name", "id", ctx.getPackageName()));
        viewMobile = (CommonItemView1)parent.findViewById(ctx.getResources().
                getIdentifier("view_mobile", "id", ctx.getPackageName()));
        viewPlatNumber = (CommonItemView1)parent.findViewById(ctx.getResources().
                getIdentifier("view_platNumber", "id", ctx.getPackageName()));
        viewPingCount = (CommonItemView1)parent.findViewById(ctx.getResources().
                getIdentifier("view_ping_count", "id", ctx.getPackageName()));
        viewPrice = (TextView) parent.findViewById(ctx.getResources().
                getIdentifier("view_price", "id", ctx.getPackageName()));
        layoutStart = (LinearLayout) parent.findViewById(ctx.getResources().
                getIdentifier("layout_start", "id", ctx.getPackageName()));
        viewPingPercent = (CommonItemView1)parent.findViewById(ctx.getResources().
                getIdentifier("view_ping_percent", "id", ctx.getPackageName()));
        viewDealCount = (CommonItemView1)parent.findViewById(ctx.getResources().
                getIdentifier("view_deal_count", "id", ctx.getPackageName()));
    }
}
