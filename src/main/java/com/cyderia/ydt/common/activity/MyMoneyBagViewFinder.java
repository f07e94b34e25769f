/*
 * Binds the wallet screen's six text views by resolving their id names with getIdentifier at run
 * time. It can search an activity or a root view, whose context then supplies resources and
 * package name. Both overloads set the same fields from the same names. Only these strings tie the
 * fields to the layout, so an id renamed there without updating the string here fails only when
 * the screen runs. Every cast requires the named id to be a TextView.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class MyMoneyBagViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView tvTotalBlance;
    public TextView tv1;
    public TextView tvCashBlance;
    public TextView tvTx;
    public TextView tvBlance;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // The "blance" spelling in these id strings must match the layout ids character for
        // character.
        tvTotalBlance = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_total_blance", "id", activity.getPackageName()));
        tv1 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv1", "id", activity.getPackageName()));
        tvCashBlance = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cash_blance", "id", activity.getPackageName()));
        // tv_tx is the view MyMoneyBagActivity attaches the withdraw click handler to.
        tvTx = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_tx", "id", activity.getPackageName()));
        tvBlance = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_blance", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context ctx = view.getContext();
        titleView = (TextView) view.findViewById(ctx.getResources().getIdentifier("title_view", "id", ctx.getPackageName()));
        tvTotalBlance = (TextView) view.findViewById(ctx.getResources().getIdentifier("tv_total_blance", "id", ctx.getPackageName()));
        tv1 = (TextView) view.findViewById(ctx.getResources().getIdentifier("tv1", "id", ctx.getPackageName()));
        tvCashBlance = (TextView) view.findViewById(ctx.getResources().getIdentifier("tv_cash_blance", "id", ctx.getPackageName()));
        tvTx = (TextView) view.findViewById(ctx.getResources().getIdentifier("tv_tx", "id", ctx.getPackageName()));
        tvBlance = (TextView) view.findViewById(ctx.getResources().getIdentifier("tv_blance", "id", ctx.getPackageName()));
    }
}
