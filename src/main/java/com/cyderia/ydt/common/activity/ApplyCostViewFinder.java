/*
 * Binds the ten widgets of the fee request layout to public fields for ApplyCostActivity. Each id
 * is resolved from its name through getIdentifier with the package name, and the view is cast to
 * the field's type. find(Activity) searches the activity's window and find(View) searches under a
 * given root. Both methods fill the same fields from the same names.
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

public class ApplyCostViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * Its id name is the camelCase "layoutCost", unlike the snake_case names around it; the string
     * must match the layout exactly.
     */
    public LinearLayout layoutCost;
    public TextView tvCostType;
    public TextView tv;
    public TextView tv1;
    /**
     * An EditText despite the tv prefix; the activity reads the fee amount from it.
     */
    public EditText tvYunfei;
    public TextView tvCost;
    /**
     * Also an EditText; its trimmed text is sent as the remarks.
     */
    public EditText tvRemark;
    public TextView tvOk;
    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back","id",activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view","id",activity.getPackageName()));
        layoutCost = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layoutCost","id",activity.getPackageName()));
        tvCostType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_costType","id",activity.getPackageName()));
        tv = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv","id",activity.getPackageName()));
        tv1 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv1","id",activity.getPackageName()));
        tvYunfei = (EditText) activity.findViewById(activity.getResources().getIdentifier("tv_yunfei","id",activity.getPackageName()));
        tvCost = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cost","id",activity.getPackageName()));
        tvRemark = (EditText) activity.findViewById(activity.getResources().getIdentifier("tv_remark","id",activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok","id",activity.getPackageName()));

    }

    @Override
    public void find(View root) {
        // The root's context provides the resources and package, so this works for an inflated
        // view without an activity.
        Context context=root.getContext();
        layoutBack = (RelativeLayout) root.findViewById(context.getResources().getIdentifier("layout_back","id",context.getPackageName()));
        titleView = (TextView) root.findViewById(context.getResources().getIdentifier("title_view","id",context.getPackageName()));
        layoutCost = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layoutCost","id",context.getPackageName()));
        tvCostType = (TextView) root.findViewById(context.getResources().getIdentifier("tv_costType","id",context.getPackageName()));
        tv = (TextView) root.findViewById(context.getResources().getIdentifier("tv","id",context.getPackageName()));
        tv1 = (TextView) root.findViewById(context.getResources().getIdentifier("tv1","id",context.getPackageName()));
        tvYunfei = (EditText) root.findViewById(context.getResources().getIdentifier("tv_yunfei","id",context.getPackageName()));
        tvCost = (TextView) root.findViewById(context.getResources().getIdentifier("tv_cost","id",context.getPackageName()));
        tvRemark = (EditText) root.findViewById(context.getResources().getIdentifier("tv_remark","id",context.getPackageName()));
        tvOk = (TextView) root.findViewById(context.getResources().getIdentifier("tv_ok","id",context.getPackageName()));

    }
}
