/*
 * Holds the views of the oil-trade list screen, found by resource name at runtime through
 * getIdentifier rather than through generated R ids; OutPutMoreActivity reads these fields through
 * its viewFinder.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The fields stay null until one of the find overloads has run.
 */
public class OutPutMoreViewFinder implements ViewFinder{
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvDate;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void find(Activity activity) {
        // Names resolve against the activity's own package, so the layout must use exactly these
        // ids. Each cast is checked only at runtime, so a view of another type under one of these
        // names throws ClassCastException here.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvDate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_date", "id", activity.getPackageName()));
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }

    @Override
    public void find(View parent) {
        // Does the same lookups inside a parent view, taking resources and package name from the
        // parent's context because no Activity is passed.
        Context context = parent.getContext();
        layoutBack = (RelativeLayout) parent.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvDate = (TextView) parent.findViewById(context.getResources().getIdentifier("tv_date", "id", context.getPackageName()));
        refreshLayout = (SmartRefreshLayout) parent.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView = (RecyclerView) parent.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
    }
}
