/*
 * Binds seven views of one screen (a back layout, two EditText inputs and four TextViews) to
 * public fields. It turns each resource name into an id with getIdentifier and then calls
 * findViewById. One overload searches an Activity's content and the other searches below a given
 * root View. Both resolve the same seven names and must be changed together, and the fields stay
 * null until one of them has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class TxMarkViewFinder implements ViewFinder {
    /**
     * Each field type must match the class of the view declared under its id. find(Activity) casts
     * explicitly, and find(View) casts through the generic return type, so a mismatch throws
     * ClassCastException at the assignment.
     */
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvx;
    public EditText etTxMoney;
    public TextView tvmark;
    public EditText etTxTvmark;
    public TextView tvConfirm;

    // Views are resolved by resource name at runtime
    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no id carries this name, so a misspelt or renamed id is not
        // caught at build time; it only shows up when the lookup runs.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvx = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvx", "id", activity.getPackageName()));
        etTxMoney = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_tx_money", "id", activity.getPackageName()));
        tvmark = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvmark", "id", activity.getPackageName()));
        etTxTvmark = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_tx_tvmark", "id", activity.getPackageName()));
        tvConfirm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName()));
    }

    @Override
    public void find(View fragment) {
        Context context = fragment.getContext();
        layoutBack = fragment.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = fragment.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvx = fragment.findViewById(context.getResources().getIdentifier("tvx", "id", context.getPackageName()));
        etTxMoney = fragment.findViewById(context.getResources().getIdentifier("et_tx_money", "id", context.getPackageName()));
        tvmark = fragment.findViewById(context.getResources().getIdentifier("tvmark", "id", context.getPackageName()));
        etTxTvmark = fragment.findViewById(context.getResources().getIdentifier("et_tx_tvmark", "id", context.getPackageName()));
        tvConfirm = fragment.findViewById(context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName()));
    }
}
