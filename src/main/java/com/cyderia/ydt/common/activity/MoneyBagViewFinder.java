/*
 * Looks up a fixed set of widgets by their resource name and stores them in public fields, so
 * callers can reach them without compiled id constants. Each name is turned into an id at run time
 * with Resources.getIdentifier against the running package, then passed to findViewById. Two entry
 * points fill the same fields: one searches an Activity's content, the other searches below a
 * given View. One of them must be called before any field is read, since every field stays null
 * until then.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CommonItemView;
import com.johan.view.finder.ViewFinder;

/**
 * Implements the library ViewFinder contract; every find call overwrites the fields, so calling
 * both methods leaves the values from whichever ran last.
 */
public class MoneyBagViewFinder implements ViewFinder {
    /**
     * Each field's type must match the widget declared under the same name in the layout, because
     * the casts in both find methods are only checked at run time and throw ClassCastException on
     * a mismatch.
     */
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvHideMoney;
    public TextView tv1;
    public TextView tvUseBlance;
    public TextView tvXfMonty;
    public TextView tv;
    public TextView tvNoUseMoney;
    public TextView tvPerInfo;
    public LinearLayout layoutTx;
    public TextView tvTixian;
    public LinearLayout layoutZhuan;
    public TextView tvZhuan;
    /**
     * These three are cast to CommonItemView, so the layout must declare that class or a subclass
     * under the matching names.
     */
    public CommonItemView viewMyAccount, viewTxRecorder, viewBank;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no id resource of that name exists in the package, so a
        // renamed or removed layout id is not caught at build time and only shows up when this
        // lookup runs.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvHideMoney = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_hide_money", "id", activity.getPackageName()));
        tv1 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv1", "id", activity.getPackageName()));
        tvUseBlance = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_use_blance", "id", activity.getPackageName()));
        tvXfMonty = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_xf_monty", "id", activity.getPackageName()));
        // The names "tv" and "tv1" are separate resources; swapping them in the layout silently
        // swaps what these two fields hold.
        tv = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv", "id", activity.getPackageName()));
        tvNoUseMoney = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_no_use_money", "id", activity.getPackageName()));
        tvPerInfo = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_perInfo", "id", activity.getPackageName()));
        layoutTx = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_tx", "id", activity.getPackageName()));
        tvTixian = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_tixian", "id", activity.getPackageName()));
        layoutZhuan = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_zhuan", "id", activity.getPackageName()));
        tvZhuan = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_zhuan", "id", activity.getPackageName()));
        viewMyAccount = (CommonItemView) activity.findViewById(activity.getResources()
                .getIdentifier("view_my_account", "id", activity.getPackageName()));
        viewTxRecorder = (CommonItemView) activity.findViewById(activity.getResources()
                .getIdentifier("view_tx_recorder", "id", activity.getPackageName()));
        viewBank = (CommonItemView) activity.findViewById(activity.getResources()
                .getIdentifier("view_bank", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Resources and the package name come from the view's own Context, while the search is
        // limited to this view and its descendants, so widgets outside that subtree are not found
        // here even if the names exist.
        Context context = view.getContext();
        // Same name-to-field mapping as the Activity variant; a change to one list must be made to
        // the other or the two entry points will fill different fields.
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvHideMoney = (TextView) view.findViewById(context.getResources().getIdentifier("tv_hide_money", "id", context.getPackageName()));
        tv1 = (TextView) view.findViewById(context.getResources().getIdentifier("tv1", "id", context.getPackageName()));
        tvUseBlance = (TextView) view.findViewById(context.getResources().getIdentifier("tv_use_blance", "id", context.getPackageName()));
        tvXfMonty = (TextView) view.findViewById(context.getResources().getIdentifier("tv_xf_monty", "id", context.getPackageName()));
        tv = (TextView) view.findViewById(context.getResources().getIdentifier("tv", "id", context.getPackageName()));
        tvNoUseMoney = (TextView) view.findViewById(context.getResources().getIdentifier("tv_no_use_money", "id", context.getPackageName()));
        tvPerInfo = (TextView) view.findViewById(context.getResources().getIdentifier("tv_perInfo", "id", context.getPackageName()));
        layoutTx = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_tx", "id", context.getPackageName()));
        tvTixian = (TextView) view.findViewById(context.getResources().getIdentifier("tv_tixian", "id", context.getPackageName()));
        layoutZhuan = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_zhuan", "id", context.getPackageName()));
        tvZhuan = (TextView) view.findViewById(context.getResources().getIdentifier("tv_zhuan", "id", context.getPackageName()));
        viewMyAccount = (CommonItemView) view.findViewById(context.getResources()
                .getIdentifier("view_my_account", "id", context.getPackageName()));
        viewTxRecorder = (CommonItemView) view.findViewById(context.getResources()
                .getIdentifier("view_tx_recorder", "id", context.getPackageName()));
        viewBank = (CommonItemView) view.findViewById(context.getResources()
                .getIdentifier("view_bank", "id", context.getPackageName()));
    }
}
