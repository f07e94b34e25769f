/*
 * Looks up the views of the comment list screen by resource name (a heading, a type label, an add
 * button, the list and its refresh container), resolving each id at runtime with getIdentifier in
 * the app's package. The Activity overload searches the activity's content, and the View overload
 * searches an inflated view using that view's Context. Fields stay null until find runs or when
 * the id is absent. The refresh container's id is the camelCase refreshLayout while the others use
 * underscores, so each string must match the layout exactly.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SystemCommentViewFinder implements ViewFinder {

    public TextView titleView;
    /**
     * Shows the chosen comment type and opens the type picker when tapped.
     */
    public TextView tvCommType;
    public TextView tvAddSysComm;
    public RecyclerView recycler;
    /**
     * A SmartRefreshLayout wrapping recycler; SystemCommentActivity attaches its refresh and
     * load-more listeners here.
     */
    public SmartRefreshLayout refreshLayout;

    @Override
    public void find(Activity activity){
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvCommType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_comm_type", "id", activity.getPackageName()));
        tvAddSysComm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_add_sys_comm", "id", activity.getPackageName()));
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refreshLayout", "id", activity.getPackageName()));
        recycler = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
    }

    @Override
    public void find(View content){
        Context context = content.getContext();
        titleView = (TextView) content.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvCommType = (TextView) content.findViewById(context.getResources().getIdentifier("tv_comm_type", "id", context.getPackageName()));
        tvAddSysComm = (TextView) content.findViewById(context.getResources().getIdentifier("tv_add_sys_comm", "id", context.getPackageName()));
        refreshLayout = (SmartRefreshLayout) content.findViewById(context.getResources().getIdentifier("refreshLayout", "id", context.getPackageName()));
        recycler = (RecyclerView) content.findViewById(context.getResources().getIdentifier("recycler", "id", context.getPackageName()));
    }
}
