/*
 * Binds ten views of a detail screen to public fields so calling code can read and fill them
 * directly. Both find overloads resolve the same resource names to ids at runtime with
 * getIdentifier and look the views up, one in an activity's content and one under a fragment's
 * root view. One of them must run after the layout is inflated and before any field is used, since
 * until then every field is null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class VoteDetailViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvVoteType;
    public TextView tvInvoiceType;
    public TextView tvName;
    /**
     * The only container field; the view named layoutNumber must be a LinearLayout or subclass, or
     * the cast in find throws ClassCastException.
     */
    public LinearLayout layoutNumber;
    public TextView tvNumber;
    public TextView tvEmail;
    public TextView tvPhone;
    public TextView tvOk;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when the package has no id of that name, and a name that
        // resolves but is absent from the current content leaves the field null.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvVoteType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_voteType", "id", activity.getPackageName()));
        tvInvoiceType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_invoiceType", "id", activity.getPackageName()));
        tvName = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_name", "id", activity.getPackageName()));
        // This id name is camelCase, unlike the underscored names around it, so the layout must
        // use exactly layoutNumber.
        layoutNumber = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layoutNumber", "id", activity.getPackageName()));
        tvNumber = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_number", "id", activity.getPackageName()));
        tvEmail = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_email", "id", activity.getPackageName()));
        tvPhone = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_phone", "id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    //find view in fragment
    @Override
    public void find(View fragmentRootView) {
        // Ids are resolved against the package of the root view's context, and the search covers
        // only that root's subtree.
        Context context = fragmentRootView.getContext();
        layoutBack = (RelativeLayout) fragmentRootView.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvVoteType = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("tv_voteType", "id", context.getPackageName()));
        tvInvoiceType = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("tv_invoiceType", "id", context.getPackageName()));
        tvName = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("tv_name", "id", context.getPackageName()));
        layoutNumber = (LinearLayout) fragmentRootView.findViewById(context.getResources().getIdentifier("layoutNumber", "id", context.getPackageName()));
        tvNumber = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("tv_number", "id", context.getPackageName()));
        tvEmail = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("tv_email", "id", context.getPackageName()));
        tvPhone = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("tv_phone", "id", context.getPackageName()));
        tvOk = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
