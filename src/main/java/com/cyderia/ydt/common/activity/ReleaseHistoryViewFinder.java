/*
 * Binds the release history screen's back layout, title and list into public fields by resolving
 * view ids from resource names at runtime. ReleaseHistoryActivity reads titleView and recyclerview
 * after find has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

public class ReleaseHistoryViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public RecyclerView recyclerview;

    /**
     * Searches the activity's content; a name not among the package's resources makes
     * getIdentifier return 0.
     */
    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        recyclerview = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerview", "id", activity.getPackageName()));
    }

    /**
     * Searches within the given view, taking resources and package name from its context.
     */
    @Override
    public void find(View view) {
        Context c = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(c.getResources().getIdentifier("layout_back", "id", c.getPackageName()));
        titleView = (TextView) view.findViewById(c.getResources().getIdentifier("title_view", "id", c.getPackageName()));
        recyclerview = (RecyclerView) view.findViewById(c.getResources().getIdentifier("recyclerview", "id", c.getPackageName()));
    }
}
