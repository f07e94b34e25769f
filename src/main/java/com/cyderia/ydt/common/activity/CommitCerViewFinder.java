/*
 * Binds the back layout, title and back text of the submission layout, looking up each by resource
 * name with getIdentifier. find(Activity) searches the whole window. find(View) searches beneath
 * the given view, using that view's context for resources.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class CommitCerViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvBack;

    @Override
    public void find(Activity activity) {
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // tv_back gets a click listener from CommitCerActivity, so its name must resolve for the
        // back text to respond.
        tvBack = activity.findViewById(activity.getResources().getIdentifier("tv_back", "id", activity.getPackageName()));
    }

    @Override
    public void find(View parentView) {
        // Resources and the package name come from the view's context; the search stays within
        // parentView.
        Context activity = parentView.getContext();
        layoutBack = parentView.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = parentView.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvBack = parentView.findViewById(activity.getResources().getIdentifier("tv_back", "id", activity.getPackageName()));
    }

}
