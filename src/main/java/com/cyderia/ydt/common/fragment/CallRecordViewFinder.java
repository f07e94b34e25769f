/*
 * Binds the same eight id names as BrowseRecordViewFinder into public fields: a pair of start and
 * end time rows with label and value texts, a SmartRefreshLayout and a RecyclerView. Names are
 * resolved at runtime through getIdentifier, so a missing or renamed id is not caught at compile
 * time. Callers read the fields only after one of the find overloads has run.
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

public class CallRecordViewFinder implements ViewFinder {
    /**
     * Holds the view with id name layout_statTime; field and id keep that spelling.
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
        // tvStart and tvEnd are camelCase while their value views use tv_ prefixes; each string
        // must equal the layout id.
        tvStart = activity.findViewById(activity.getResources().getIdentifier("tvStart", "id", activity.getPackageName()));
        tvStartTime = activity.findViewById(activity.getResources().getIdentifier("tv_startTime", "id", activity.getPackageName()));
        layoutEndTime = activity.findViewById(activity.getResources().getIdentifier("layout_endTime", "id", activity.getPackageName()));
        tvEnd = activity.findViewById(activity.getResources().getIdentifier("tvEnd", "id", activity.getPackageName()));
        tvEndTime = activity.findViewById(activity.getResources().getIdentifier("tv_endTime", "id", activity.getPackageName()));
        // The generic findViewById casts to SmartRefreshLayout, so a different widget type under
        // this id throws ClassCastException at assignment.
        refreshLayout = activity.findViewById(activity.getResources().getIdentifier("refresh_layout", "id", activity.getPackageName()));
        listView = activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's context provides both the Resources and the package name, matching the
        // Activity overload's lookup.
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
