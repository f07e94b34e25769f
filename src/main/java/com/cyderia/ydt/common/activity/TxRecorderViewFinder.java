/*
 * Binds four views of a list screen (back layout, title, time label and RecyclerView) to public
 * fields. Each resource name is resolved with getIdentifier, either from an Activity or from
 * beneath a root View. TxRecorderActivity reads titleView, tvTime and recyclerView through its
 * viewFinder.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

public class TxRecorderViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvTime;
    public RecyclerView recyclerView;

    // Views are resolved by resource name at runtime
    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvTime = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_time", "id", activity.getPackageName()));
        // Names are matched case-sensitively, so "recyclerView" must keep the same capitalisation
        // as the id in the layout; an unmatched name yields id 0.
        recyclerView = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }

    @Override
    public void find(View fragment) {
        Context context = fragment.getContext();
        layoutBack = fragment.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = fragment.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvTime = fragment.findViewById(context.getResources().getIdentifier("tv_time", "id", context.getPackageName()));
        recyclerView = fragment.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
    }
}
