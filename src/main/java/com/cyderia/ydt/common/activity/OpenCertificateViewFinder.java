/*
 * Looks up the views of the certificate screen by resource name rather than by generated id,
 * either from an Activity or from a View root, and stores them in public fields that the activity
 * reads directly. Both find methods resolve the same eight names through getIdentifier in the
 * context's package, so a renamed layout id has to change in both. Every field stays null until
 * one of the find methods has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class OpenCertificateViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView ivCardFront;
    public ImageView ivCardBack;
    public TextView tvNext;
    public LinearLayout layoutUpdate;
    public TextView tvCanccel;
    public TextView tvConfirm;

    @Override
    public void find(Activity activity) {
        // Names are resolved against the activity's own resources and package name.
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        ivCardFront = activity.findViewById(activity.getResources().getIdentifier("iv_card_front", "id", activity.getPackageName()));
        ivCardBack = activity.findViewById(activity.getResources().getIdentifier("iv_card_back", "id", activity.getPackageName()));
        tvNext = activity.findViewById(activity.getResources().getIdentifier("tv_next", "id", activity.getPackageName()));
        layoutUpdate = activity.findViewById(activity.getResources().getIdentifier("layout_update", "id", activity.getPackageName()));
        // The resource name keeps the spelling tv_canccel, matching the R.id case in
        // OpenCertificateActivity.onClick.
        tvCanccel = activity.findViewById(activity.getResources().getIdentifier("tv_canccel", "id", activity.getPackageName()));
        tvConfirm = activity.findViewById(activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The context comes from the view itself, so lookup does not depend on an activity.
        Context context = view.getContext();
        layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        ivCardFront = view.findViewById(context.getResources().getIdentifier("iv_card_front", "id", context.getPackageName()));
        ivCardBack = view.findViewById(context.getResources().getIdentifier("iv_card_back", "id", context.getPackageName()));
        tvNext = view.findViewById(context.getResources().getIdentifier("tv_next", "id", context.getPackageName()));
        layoutUpdate = view.findViewById(context.getResources().getIdentifier("layout_update", "id", context.getPackageName()));
        tvCanccel = view.findViewById(context.getResources().getIdentifier("tv_canccel", "id", context.getPackageName()));
        tvConfirm = view.findViewById(context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName()));
    }
}
