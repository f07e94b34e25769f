/*
 * Binds seven views (a title, a bank label, an amount EditText and four other TextViews) to public
 * fields. Each resource name is resolved with getIdentifier, from an Activity or from below a root
 * View. Unlike the other finders in this package, it has no layout_back field. Both overloads
 * resolve the same names and must be changed together.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class TxViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView tvBank;
    public EditText etMoney;
    /**
     * Filled from the id "tv_arrive_moeny"; only that string is looked up, so it must match the
     * layout exactly as spelled, while the field name itself is free.
     */
    public TextView tvArriveMoeny;
    public TextView tv;
    public TextView leaveMoney;
    public TextView tvOk;

    // Views are resolved by resource name at runtime
    @Override
    public void find(Activity activity) {
        // This overload casts explicitly. In find(View), the generic findViewById takes its type
        // from the assigned field, so a wrong view class fails with ClassCastException in either
        // case.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvBank = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_bank", "id", activity.getPackageName()));
        etMoney = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_money", "id", activity.getPackageName()));
        tvArriveMoeny = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_arrive_moeny", "id", activity.getPackageName()));
        tv = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv", "id", activity.getPackageName()));
        leaveMoney = (TextView) activity.findViewById(activity.getResources().getIdentifier("leave_money", "id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    @Override
    public void find(View fragment) {
        Context context = fragment.getContext();
        titleView = fragment.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvBank = fragment.findViewById(context.getResources().getIdentifier("tv_bank", "id", context.getPackageName()));
        etMoney = fragment.findViewById(context.getResources().getIdentifier("et_money", "id", context.getPackageName()));
        tvArriveMoeny = fragment.findViewById(context.getResources().getIdentifier("tv_arrive_moeny", "id", context.getPackageName()));
        tv = fragment.findViewById(context.getResources().getIdentifier("tv", "id", context.getPackageName()));
        leaveMoney = fragment.findViewById(context.getResources().getIdentifier("leave_money", "id", context.getPackageName()));
        tvOk = fragment.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
