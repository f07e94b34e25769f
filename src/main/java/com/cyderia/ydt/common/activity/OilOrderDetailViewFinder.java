/*
 * Binds the order detail screen's eight widgets into public fields that OilOrderDetailActivity
 * reads. Each id is resolved by its resource name at runtime through getIdentifier rather than an
 * R.id constant. find(View) resolves names against the view's context and package, and
 * find(Activity) against the activity. A name missing from the layout makes getIdentifier return
 * 0, so the field ends up null instead of failing at build time.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OilOrderDetailViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView tvStart;
    /**
     * Typed as EditText, unlike the other labels. The cast in find must match the layout's widget
     * class, or a ClassCastException is thrown. The activity also matches clicks on this view
     * against R.id.tv_startTime, the same name looked up here.
     */
    public EditText tvStartTime;
    public TextView tvEnd;
    public EditText tvEndTime;
    public TextView tvSearch;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;

    @Override
    public void find(View view) {
        Context context = view.getContext();
        // The name strings must match the layout ids exactly, including their mixed styles such as
        // tv_startTime and tvStart.
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvStart = (TextView) view.findViewById(context.getResources().getIdentifier("tvStart", "id", context.getPackageName()));
        tvStartTime = (EditText) view.findViewById(context.getResources().getIdentifier("tv_startTime", "id", context.getPackageName()));
        tvEnd = (TextView) view.findViewById(context.getResources().getIdentifier("tvEnd", "id", context.getPackageName()));
        tvEndTime = (EditText) view.findViewById(context.getResources().getIdentifier("tv_endTime", "id", context.getPackageName()));
        tvSearch = (TextView) view.findViewById(context.getResources().getIdentifier("tv_search", "id", context.getPackageName()));
        refreshLayout = (SmartRefreshLayout) view.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recycler = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler", "id", context.getPackageName()));
    }

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvStart = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvStart", "id", activity.getPackageName()));
        tvStartTime = (EditText) activity.findViewById(activity.getResources().getIdentifier("tv_startTime", "id", activity.getPackageName()));
        tvEnd = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvEnd", "id", activity.getPackageName()));
        tvEndTime = (EditText) activity.findViewById(activity.getResources().getIdentifier("tv_endTime", "id", activity.getPackageName()));
        tvSearch = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_search", "id", activity.getPackageName()));
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recycler = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
    }
}
