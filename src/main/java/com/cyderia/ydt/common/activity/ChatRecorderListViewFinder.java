/*
 * Binds the chat history screen's views to public fields so the activity can reach them directly.
 * Each find overload resolves ids by resource name at runtime with getIdentifier. One searches the
 * activity window and the other a given view's subtree, and both must fill the same nine fields
 * from the same names. Until one has run, every field is null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatRecorderListViewFinder implements ViewFinder {

    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvStart;
    /**
     * The date fields are EditText in the layout, while the activity only sets their text and
     * listens for clicks on them.
     */
    public EditText tvStartTime;
    public TextView tvEnd;
    public EditText tvEndTime;
    public TextView tvSearch;
    /**
     * The activity drives this SmartRefreshLayout's header through onRefresh and finishRefresh.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * An unknown name makes getIdentifier return 0, so no view is found and the field stays null.
     * A view whose type differs from the cast throws ClassCastException here.
     */
    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources()
                .getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources()
                .getIdentifier("title_view", "id", activity.getPackageName()));
        // The names mix styles, such as tvStart and tv_startTime. Each string must match the
        // layout id exactly, because the lookup is case-sensitive.
        tvStart = (TextView) activity.findViewById(activity.getResources()
                .getIdentifier("tvStart", "id", activity.getPackageName()));
        tvStartTime = (EditText) activity.findViewById(activity.getResources()
                .getIdentifier("tv_startTime", "id", activity.getPackageName()));
        tvEnd = (TextView) activity.findViewById(activity.getResources()
                .getIdentifier("tvEnd", "id", activity.getPackageName()));
        tvEndTime = (EditText) activity.findViewById(activity.getResources()
                .getIdentifier("tv_endTime", "id", activity.getPackageName()));
        tvSearch = (TextView) activity.findViewById(activity.getResources()
                .getIdentifier("tv_search", "id", activity.getPackageName()));
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources()
                .getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recyclerView = (RecyclerView) activity.findViewById(activity.getResources()
                .getIdentifier("recyclerView", "id", activity.getPackageName()));
    }

    /**
     * Uses the view's context for resources and package name, so it only finds views inside the
     * given view and its children.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources()
                .getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources()
                .getIdentifier("title_view", "id", context.getPackageName()));
        tvStart = (TextView) view.findViewById(context.getResources()
                .getIdentifier("tvStart", "id", context.getPackageName()));
        tvStartTime = (EditText) view.findViewById(context.getResources()
                .getIdentifier("tv_startTime", "id", context.getPackageName()));
        tvEnd = (TextView) view.findViewById(context.getResources()
                .getIdentifier("tvEnd", "id", context.getPackageName()));
        tvEndTime = (EditText) view.findViewById(context.getResources()
                .getIdentifier("tv_endTime", "id", context.getPackageName()));
        tvSearch = (TextView) view.findViewById(context.getResources()
                .getIdentifier("tv_search", "id", context.getPackageName()));
        refreshLayout = (SmartRefreshLayout) view.findViewById(context.getResources()
                .getIdentifier("refreshLayout", "id", context.getPackageName()));
        recyclerView = (RecyclerView) view.findViewById(context.getResources()
                .getIdentifier("recyclerView", "id", context.getPackageName()));
    }
}
