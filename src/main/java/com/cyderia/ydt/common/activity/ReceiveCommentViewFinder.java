/*
 * Holds the views of the received-reviews screen and fills them by looking up each view id by
 * resource name at runtime, either from an activity or from a root view. Both find methods fill
 * the same fields from the same names, and every field stays null until one of them has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

public class ReceiveCommentViewFinder implements ViewFinder{

    public TextView titleView;

    /**
     * Filter row that ReceiveCommentActivity fills with its rule labels.
     */
    public RecyclerView recyclerTime;
    //态度
    public RecyclerView recyclerAtiitude;
    //信誉
    public RecyclerView recyclerReputation;
    //守时
    public RecyclerView recyclerArrive;
    /**
     * Filter row that ReceiveCommentActivity fills with its safety labels.
     */
    public RecyclerView recyclerAql;

    /**
     * Main vertical list of received reviews.
     */
    public RecyclerView recycler;
    public LinearLayout layoutBottom;
    /**
     * Clicking it requests the previous page.
     */
    public TextView tvLastStep;
    /**
     * Clicking it requests the next page.
     */
    public TextView tvNextStep;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no id has that name, so renaming an id in the layout
        // without changing the string here breaks the lookup with no compile error.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));

        recyclerTime = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_time", "id", activity.getPackageName()));
        // The lookup name must match the layout id letter for letter, including this spelling.
        recyclerAtiitude = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_atiitude", "id", activity.getPackageName()));
        recyclerReputation = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_reputation", "id", activity.getPackageName()));
        recyclerArrive = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_arrive", "id", activity.getPackageName()));
        recyclerAql = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_aql", "id", activity.getPackageName()));
        recycler = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));

        layoutBottom = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_bottom", "id", activity.getPackageName()));
        tvLastStep = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_last_step", "id", activity.getPackageName()));
        tvNextStep = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_next_step", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's context supplies the resources and the package name used for every lookup
        // below.
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));

        // Each lookup searches only the given view and its descendants, whereas find(Activity)
        // searches the activity's whole window content.
        recyclerTime = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler_time", "id", context.getPackageName()));
        recyclerAtiitude = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler_atiitude", "id", context.getPackageName()));
        recyclerReputation = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler_reputation", "id", context.getPackageName()));
        recyclerArrive = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler_arrive", "id", context.getPackageName()));
        recyclerAql = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler_aql", "id", context.getPackageName()));
        recycler = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler", "id", context.getPackageName()));

        layoutBottom = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_bottom", "id", context.getPackageName()));
        tvLastStep = (TextView) view.findViewById(context.getResources().getIdentifier("tv_last_step", "id", context.getPackageName()));
        tvNextStep = (TextView) view.findViewById(context.getResources().getIdentifier("tv_next_step", "id", context.getPackageName()));
    }
}
