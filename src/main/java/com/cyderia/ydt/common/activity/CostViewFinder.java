/*
 * Finds the title, list and confirm views of the cost screen by resource name and stores them in
 * public fields that CostActivity reads through viewFinder. Both find overloads look up the same
 * three names, one in an activity and one in a containing view.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

public class CostViewFinder implements ViewFinder {

    public TextView titleView;
    public RecyclerView recycler;
    public TextView tvConfirm;

    @Override
    public void find(Activity activity) {
        // getIdentifier resolves the id name at run time in the app's own package and returns 0
        // when the name is missing, so a renamed layout id shows up here and not at compile time.
        titleView = ((TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName())));
        recycler = ((RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName())));
        tvConfirm = ((TextView) activity.findViewById(activity.getResources().getIdentifier("tv_confirm", "id", activity.getPackageName())));
    }

    @Override
    public void find(View containingView) {
        // Resources and package name come from the view's context because no activity is at hand
        // in this overload.
        Context context = containingView.getContext();
        titleView = ((TextView) containingView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName())));
        recycler = ((RecyclerView) containingView.findViewById(context.getResources().getIdentifier("recycler", "id", context.getPackageName())));
        tvConfirm = ((TextView) containingView.findViewById(context.getResources().getIdentifier("tv_confirm", "id", context.getPackageName())));
    }

}
