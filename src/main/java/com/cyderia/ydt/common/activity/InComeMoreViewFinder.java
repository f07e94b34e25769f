/*
 * Looks up the income list screen's back area, title, date label, refresh layout and RecyclerView
 * by resource name and keeps them in public fields for InComeMoreActivity. Each name is turned
 * into an id at run time with getIdentifier, and the found view is cast to its field's type.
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
 * Fields stay null until one of the find methods runs.
 */
public class InComeMoreViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvDate;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvDate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_date", "id", activity.getPackageName()));
        // This id and recyclerView are camelCase while the others are snake_case. getIdentifier
        // matches names exactly, so each string must match the layout as written.
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }

    /**
     * Searches only inside the given root view and takes resources and the package name from that
     * view's context.
     */
    @Override
    public void find(View fragmentView) {
        Context context = fragmentView.getContext();
        layoutBack = (RelativeLayout) fragmentView.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) fragmentView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvDate = (TextView) fragmentView.findViewById(context.getResources().getIdentifier("tv_date", "id", context.getPackageName()));
        refreshLayout = (SmartRefreshLayout) fragmentView.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView = (RecyclerView) fragmentView.findViewById(context.getResources().getIdentifier("recyclerView", "id", context.getPackageName()));
    }
}
