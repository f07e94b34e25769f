/*
 * Binds the seven views of the pay result layout to public fields that PayResultActivity reads
 * through viewFinder. Each id is looked up by its resource name at run time with getIdentifier in
 * the caller's package, then cast to the expected widget type. find(Activity) searches the whole
 * window and find(View) only the subtree under the given view; both fill the same fields.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class PayResultViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView ivStatus;
    public TextView tvStatus;
    public TextView tvPayOrder;
    public TextView tvPayMoney;
    public TextView tvOk;

    /**
     * Ids resolve against the activity's own package name, so each name must exist as an id there.
     * getIdentifier gives 0 for a name it can't find. A view of another widget type under a name
     * makes its cast throw ClassCastException.
     */
    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(
                activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        ivStatus = (ImageView) activity.findViewById(
                activity.getResources().getIdentifier("iv_status", "id", activity.getPackageName()));
        tvStatus = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tv_status", "id", activity.getPackageName()));
        // The names tv_payOrder and tv_payMoney are mixed case and must match the layout ids
        // exactly.
        tvPayOrder = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tv_payOrder", "id", activity.getPackageName()));
        tvPayMoney = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tv_payMoney", "id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * Same lookups, but searching only the given view and its children and resolving names through
     * that view's context.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(
                context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(
                context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        ivStatus = (ImageView) view.findViewById(
                context.getResources().getIdentifier("iv_status", "id", context.getPackageName()));
        tvStatus = (TextView) view.findViewById(
                context.getResources().getIdentifier("tv_status", "id", context.getPackageName()));
        tvPayOrder = (TextView) view.findViewById(
                context.getResources().getIdentifier("tv_payOrder", "id", context.getPackageName()));
        tvPayMoney = (TextView) view.findViewById(
                context.getResources().getIdentifier("tv_payMoney", "id", context.getPackageName()));
        tvOk = (TextView) view.findViewById(
                context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
