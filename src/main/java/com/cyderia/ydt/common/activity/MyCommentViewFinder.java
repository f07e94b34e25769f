/*
 * Holds the comment screen's views, found by resource name at run time: the title, four option
 * lists, the main list, the bottom bar and its previous and next buttons. The activity overload
 * searches the activity's content, and the view overload searches below the given view, using that
 * view's context for resources and package name. Both assign the same nine fields from the same
 * names. Because ids are resolved through getIdentifier, renaming an id in the layout without
 * changing the string here fails only at run time. Each cast assumes the id names the stated
 * widget type, or a ClassCastException follows.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

public class MyCommentViewFinder implements ViewFinder {
    public TextView titleView;
    public RecyclerView recyclerTime;
    public RecyclerView recyclerAtiitude;
    public RecyclerView recyclerReputation;
    public RecyclerView recyclerAql;
    public RecyclerView recycler;
    public LinearLayout layoutBottom;
    public TextView tvLastStep;
    public TextView tvNextStep;

    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        recyclerTime = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_time", "id", activity.getPackageName()));
        // The string keeps the "atiitude" spelling and must match the layout id exactly for the
        // lookup to succeed.
        recyclerAtiitude = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_atiitude", "id", activity.getPackageName()));
        recyclerReputation = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_reputation", "id", activity.getPackageName()));
        recyclerAql = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_aql", "id", activity.getPackageName()));
        recycler = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
        layoutBottom = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_bottom", "id", activity.getPackageName()));
        tvLastStep = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_last_step", "id", activity.getPackageName()));
        tvNextStep = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_next_step", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Resources and package name come from the view's context, so this overload works for any
        // inflated view without an activity.
        Context ctx = view.getContext();
        titleView = (TextView) view.findViewById(ctx.getResources().getIdentifier("title_view", "id", ctx.getPackageName()));
        recyclerTime = (RecyclerView) view.findViewById(ctx.getResources().getIdentifier("recycler_time", "id", ctx.getPackageName()));
        recyclerAtiitude = (RecyclerView) view.findViewById(ctx.getResources().getIdentifier("recycler_atiitude", "id", ctx.getPackageName()));
        recyclerReputation = (RecyclerView) view.findViewById(ctx.getResources().getIdentifier("recycler_reputation", "id", ctx.getPackageName()));
        recyclerAql = (RecyclerView) view.findViewById(ctx.getResources().getIdentifier("recycler_aql", "id", ctx.getPackageName()));
        recycler = (RecyclerView) view.findViewById(ctx.getResources().getIdentifier("recycler", "id", ctx.getPackageName()));
        layoutBottom = (LinearLayout) view.findViewById(ctx.getResources().getIdentifier("layout_bottom", "id", ctx.getPackageName()));
        tvLastStep = (TextView) view.findViewById(ctx.getResources().getIdentifier("tv_last_step", "id", ctx.getPackageName()));
        tvNextStep = (TextView) view.findViewById(ctx.getResources().getIdentifier("tv_next_step", "id", ctx.getPackageName()));
    }
}
