/*
 * Binds the widgets for a layout with start and end time rows, their label and value texts, a
 * SmartRefreshLayout and a RecyclerView. Either find overload resolves every id name with
 * getIdentifier at runtime, searching an Activity's window or a given view's subtree. One of them
 * must run before any field is read, since the fields stay null until then.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrowseRecordViewFinder implements ViewFinder {
    /**
     * The field name and the id name layout_statTime keep this spelling; only the string has to
     * match the layout.
     */
    public LinearLayout layoutStatTime;
    public TextView tvStart;
    public TextView tvStartTime;
    public LinearLayout layoutEndTime;
    public TextView tvEnd;
    public TextView tvEndTime;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView listView;

    @Override
    public void find(Activity activity) {
        layoutStatTime = activity.findViewById(activity.getResources().getIdentifier("layout_statTime", "id", activity.getPackageName()));
        // Id names mix styles, tvStart against tv_startTime, and each must match the layout's id
        // exactly.
        tvStart = activity.findViewById(activity.getResources().getIdentifier("tvStart", "id", activity.getPackageName()));
        tvStartTime = activity.findViewById(activity.getResources().getIdentifier("tv_startTime", "id", activity.getPackageName()));
        layoutEndTime = activity.findViewById(activity.getResources().getIdentifier("layout_endTime", "id", activity.getPackageName()));
        tvEnd = activity.findViewById(activity.getResources().getIdentifier("tvEnd", "id", activity.getPackageName()));
        tvEndTime = activity.findViewById(activity.getResources().getIdentifier("tv_endTime", "id", activity.getPackageName()));
        // The same refresh_layout and list_view names are looked up by CallRecordViewFinder.
        refreshLayout = activity.findViewById(activity.getResources().getIdentifier("refresh_layout", "id", activity.getPackageName()));
        listView = activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Resources and package name come from the view's context, so lookups use whatever package
        // that context reports.
        Context context = view.getContext();
        layoutStatTime = view.findViewById(context.getResources().getIdentifier("layout_statTime", "id", context.getPackageName()));
        tvStart = view.findViewById(context.getResources().getIdentifier("tvStart", "id", context.getPackageName()));
        tvStartTime = view.findViewById(context.getResources().getIdentifier("tv_startTime", "id", context.getPackageName()));
        layoutEndTime = view.findViewById(context.getResources().getIdentifier("layout_endTime", "id", context.getPackageName()));
        tvEnd = view.findViewById(context.getResources().getIdentifier("tvEnd", "id", context.getPackageName()));
        tvEndTime = view.findViewById(context.getResources().getIdentifier("tv_endTime", "id", context.getPackageName()));
        refreshLayout = view.findViewById(context.getResources().getIdentifier("refresh_layout", "id", context.getPackageName()));
        listView = view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
    }
}
