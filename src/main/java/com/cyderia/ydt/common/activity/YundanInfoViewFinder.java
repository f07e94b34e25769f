/*
 * Binds the user profile layout's fourteen views into public fields, resolving each id from its
 * resource name with getIdentifier at run time. find(Activity) searches the activity's window.
 * find(View) searches a given root's subtree and reads resources and the package name from that
 * root's context. Both fill the same fields from the same names. YundanInfoActivity reaches these
 * fields through viewFinder once the base onCreate has called find(Activity).
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerTextMatchView;
import com.johan.view.finder.ViewFinder;

public class YundanInfoViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * viewName through viewAddress receive the user's name, company, mobile, landline and address
     * as right-hand text.
     */
    public CustomerTextMatchView viewName;
    public CustomerTextMatchView viewCompany;
    /**
     * Shown or hidden in YundanInfoActivity.onCreate from the storageType and type extras.
     */
    public LinearLayout layoutLine;
    /**
     * viewMobile and viewPhone also carry click listeners that start the call permission flow.
     */
    public CustomerTextMatchView viewMobile;
    public CustomerTextMatchView viewPhone;
    public CustomerTextMatchView viewAddress;
    /**
     * viewPingCount, viewPingPercent and viewDealCount show getSendBillNum, getPraiseRate and
     * getDealNum converted with String.valueOf.
     */
    public CustomerTextMatchView viewPingCount;
    public TextView viewPrice;
    /**
     * Container that receives the five star ImageViews built from the star level.
     */
    public LinearLayout layoutStart;
    public CustomerTextMatchView viewPingPercent;
    public CustomerTextMatchView viewDealCount;
    public TextView tvChat;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 for a name absent from the resources. If the layout holds a
        // different view type under a name, the cast to that field's class throws
        // ClassCastException.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        viewName = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_name", "id", activity.getPackageName()));
        viewCompany = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_company", "id", activity.getPackageName()));
        layoutLine = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_line", "id", activity.getPackageName()));
        viewMobile = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_mobile", "id", activity.getPackageName()));
        viewPhone = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_phone", "id", activity.getPackageName()));
        viewAddress = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_address", "id", activity.getPackageName()));
        viewPingCount = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_ping_count", "id", activity.getPackageName()));
        viewPrice = (TextView) activity.findViewById(activity.getResources().getIdentifier("view_price", "id", activity.getPackageName()));
        layoutStart = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_start", "id", activity.getPackageName()));
        viewPingPercent = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_ping_percent", "id", activity.getPackageName()));
        viewDealCount = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_deal_count", "id", activity.getPackageName()));
        tvChat = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_chat", "id", activity.getPackageName()));
    }

    @Override
    public void find(View root) {
        // Resources and package come from the root's context here, so this overload needs only an
        // inflated root and no Activity.
        Context context = root.getContext();
        layoutBack = (RelativeLayout) root.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) root.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        viewName = (CustomerTextMatchView) root.findViewById(context.getResources().getIdentifier("view_name", "id", context.getPackageName()));
        viewCompany = (CustomerTextMatchView) root.findViewById(context.getResources().getIdentifier("view_company", "id", context.getPackageName()));
        layoutLine = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layout_line", "id", context.getPackageName()));
        viewMobile = (CustomerTextMatchView) root.findViewById(context.getResources().getIdentifier("view_mobile", "id", context.getPackageName()));
        viewPhone = (CustomerTextMatchView) root.findViewById(context.getResources().getIdentifier("view_phone", "id", context.getPackageName()));
        viewAddress = (CustomerTextMatchView) root.findViewById(context.getResources().getIdentifier("view_address", "id", context.getPackageName()));
        viewPingCount = (CustomerTextMatchView) root.findViewById(context.getResources().getIdentifier("view_ping_count", "id", context.getPackageName()));
        viewPrice = (TextView) root.findViewById(context.getResources().getIdentifier("view_price", "id", context.getPackageName()));
        layoutStart = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layout_start", "id", context.getPackageName()));
        viewPingPercent = (CustomerTextMatchView) root.findViewById(context.getResources().getIdentifier("view_ping_percent", "id", context.getPackageName()));
        viewDealCount = (CustomerTextMatchView) root.findViewById(context.getResources().getIdentifier("view_deal_count", "id", context.getPackageName()));
        tvChat = (TextView) root.findViewById(context.getResources().getIdentifier("tv_chat", "id", context.getPackageName()));
    }
}
