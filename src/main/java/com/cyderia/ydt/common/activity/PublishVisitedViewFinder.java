/*
 * Binds the ten view fields of the visited-entry screen by resolving each id from its resource
 * name at runtime, using getIdentifier with the app's package name and then calling findViewById.
 * Two entry points do the same lookups: one searches an activity's window, and the other searches
 * under a given view, taking resources and package name from that view's context. The activity
 * reads these fields directly, so a find method must have run before any of them is used.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.common.view.LoadListView;
import com.johan.view.finder.ViewFinder;

/**
 * 显示货源访问情况。
 */
public class PublishVisitedViewFinder implements ViewFinder {
    /**
     * The fields are public and written only by the find methods; the activity reads and drives
     * them, for example by selecting tab views and switching list visibility.
     */
    public TextView titleView;
    public TextView fromView;
    public TextView toView;
    public TextView timeView;
    public TextView contentView;
    public TextView visitedTipView;
    public TextView recommendTipView;
    /**
     * The underline under the two tabs is a plain View; the activity casts its layout params to
     * LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    public View tabLineView;
    /**
     * Both lists are LoadListView, so the activity can attach load-more listeners and reset their
     * loading state.
     */
    public LoadListView visitedListView;
    public LoadListView recommendListView;

    @Override
    public void find(Activity activity) {
        // Each name passed to getIdentifier must match an id in the layout, and each cast requires
        // the view to be of the declared widget type.
        this.titleView = (TextView)activity.findViewById(
                activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.fromView = (TextView)activity.findViewById(
                activity.getResources().getIdentifier("from_view", "id", activity.getPackageName()));
        this.toView = (TextView)activity.findViewById(
                activity.getResources().getIdentifier("to_view", "id", activity.getPackageName()));
        this.timeView = (TextView)activity.findViewById(
                activity.getResources().getIdentifier("time_view", "id", activity.getPackageName()));
        this.contentView = (TextView)activity.findViewById(
                activity.getResources().getIdentifier("content_view", "id", activity.getPackageName()));
        this.visitedTipView = (TextView)activity.findViewById(
                activity.getResources().getIdentifier("visited_tip_view", "id", activity.getPackageName()));
        this.recommendTipView = (TextView)activity.findViewById(
                activity.getResources().getIdentifier("recommend_tip_view", "id", activity.getPackageName()));
        this.tabLineView = activity.findViewById(
                activity.getResources().getIdentifier("tab_line_view", "id", activity.getPackageName()));
        this.visitedListView = (LoadListView)activity.findViewById(
                activity.getResources().getIdentifier("visited_list_view", "id", activity.getPackageName()));
        this.recommendListView = (LoadListView)activity.findViewById(
                activity.getResources().getIdentifier("recommend_list_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's context supplies both the resources and the package name, so a view inflated
        // elsewhere resolves ids the same way the activity path does.
        Context context = view.getContext();
        this.titleView = (TextView)view.findViewById(
                context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.fromView = (TextView)view.findViewById(
                context.getResources().getIdentifier("from_view", "id", context.getPackageName()));
        this.toView = (TextView)view.findViewById(
                context.getResources().getIdentifier("to_view", "id", context.getPackageName()));
        this.timeView = (TextView)view.findViewById(
                context.getResources().getIdentifier("time_view", "id", context.getPackageName()));
        this.contentView = (TextView)view.findViewById(
                context.getResources().getIdentifier("content_view", "id", context.getPackageName()));
        this.visitedTipView = (TextView)view.findViewById(
                context.getResources().getIdentifier("visited_tip_view", "id", context.getPackageName()));
        this.recommendTipView = (TextView)view.findViewById(
                context.getResources().getIdentifier("recommend_tip_view", "id", context.getPackageName()));
        this.tabLineView = view.findViewById(
                context.getResources().getIdentifier("tab_line_view", "id", context.getPackageName()));
        this.visitedListView = (LoadListView)view.findViewById(
                context.getResources().getIdentifier("visited_list_view", "id", context.getPackageName()));
        this.recommendListView = (LoadListView)view.findViewById(
                context.getResources().getIdentifier("recommend_list_view", "id", context.getPackageName()));
    }
}
