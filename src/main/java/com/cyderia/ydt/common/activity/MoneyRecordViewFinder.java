/*
 * Holds the views of a money-record list screen: a title, five state TextViews, a tab underline, a
 * LoadListView and a tip text. Each find overload resolves every id by name with getIdentifier and
 * casts the result. One works from an activity and the other from a view subtree, and one of them
 * must run before the fields are used.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.common.view.LoadListView;
import com.johan.view.finder.ViewFinder;

public class MoneyRecordViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView transportingView;
    public TextView completedView;
    public TextView cancelView;
    public TextView refundingView;
    public TextView refundedView;
    /**
     * Kept as a plain View, so any view class in the layout fits.
     */
    public View tabLineView;
    /**
     * Cast to the custom LoadListView, so the layout's list_view element must be that class or a
     * subclass.
     */
    public LoadListView listView;
    public TextView tipView;

    @Override
    public void find(Activity activity) {
        // An id name absent from the layout gives 0 from getIdentifier, which matches no view and
        // leaves that field null.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        transportingView = (TextView) activity.findViewById(activity.getResources().getIdentifier("transporting_view", "id", activity.getPackageName()));
        completedView = (TextView) activity.findViewById(activity.getResources().getIdentifier("completed_view", "id", activity.getPackageName()));
        cancelView = (TextView) activity.findViewById(activity.getResources().getIdentifier("cancel_view", "id", activity.getPackageName()));
        refundingView = (TextView) activity.findViewById(activity.getResources().getIdentifier("refunding_view", "id", activity.getPackageName()));
        refundedView = (TextView) activity.findViewById(activity.getResources().getIdentifier("refunded_view", "id", activity.getPackageName()));
        tabLineView = activity.findViewById(activity.getResources().getIdentifier("tab_line_view", "id", activity.getPackageName()));
        listView = (LoadListView) activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
        tipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("tip_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's context supplies resources and package name; lookups are limited to this
        // view's subtree.
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        transportingView = (TextView) view.findViewById(context.getResources().getIdentifier("transporting_view", "id", context.getPackageName()));
        completedView = (TextView) view.findViewById(context.getResources().getIdentifier("completed_view", "id", context.getPackageName()));
        cancelView = (TextView) view.findViewById(context.getResources().getIdentifier("cancel_view", "id", context.getPackageName()));
        refundingView = (TextView) view.findViewById(context.getResources().getIdentifier("refunding_view", "id", context.getPackageName()));
        refundedView = (TextView) view.findViewById(context.getResources().getIdentifier("refunded_view", "id", context.getPackageName()));
        tabLineView = view.findViewById(context.getResources().getIdentifier("tab_line_view", "id", context.getPackageName()));
        listView = (LoadListView) view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
        tipView = (TextView) view.findViewById(context.getResources().getIdentifier("tip_view", "id", context.getPackageName()));
    }
}
