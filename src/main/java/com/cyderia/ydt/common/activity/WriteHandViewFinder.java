/*
 * Resolves the four views of the signature screen by resource name into public fields, which
 * WriteHandActivity then reads directly after calling one of the two find methods.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.common.view.SignatureView;
import com.johan.view.finder.ViewFinder;

/**
 * Views of WriteHandActivity (activity_write_hand): the title, the signature pad and the
 * 重写 / 确定 buttons under it. Each id is looked up by name at runtime.
 */
public class WriteHandViewFinder implements ViewFinder {
    public TextView titleView;
    /**
     * The drawing pad; WriteHandActivity treats a null bitmap from it as an empty signature and
     * clears it when cancelTv is tapped.
     */
    public SignatureView signview;
    public TextView cancelTv;
    public TextView confirmTv;

    /**
     * Looks each name up against the activity's package; the activity's click switch compares
     * against R.id constants, so these names and those ids must stay the same views.
     */
    @Override
    public void find(Activity activity) {
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        signview = activity.findViewById(activity.getResources().getIdentifier("signview", "id", activity.getPackageName()));
        cancelTv = activity.findViewById(activity.getResources().getIdentifier("cancel_tv", "id", activity.getPackageName()));
        confirmTv = activity.findViewById(activity.getResources().getIdentifier("confirm_tv", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's own context supplies the resources and package name, so this works on a
        // detached or inflated view tree without an Activity.
        Context context = view.getContext();
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        signview = view.findViewById(context.getResources().getIdentifier("signview", "id", context.getPackageName()));
        cancelTv = view.findViewById(context.getResources().getIdentifier("cancel_tv", "id", context.getPackageName()));
        confirmTv = view.findViewById(context.getResources().getIdentifier("confirm_tv", "id", context.getPackageName()));
    }
}
