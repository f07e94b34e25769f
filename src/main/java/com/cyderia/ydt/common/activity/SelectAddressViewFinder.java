/*
 * Binds the three views of the address screen to public fields, looking up each id by resource
 * name with getIdentifier at run time instead of through R constants. find(Activity) searches the
 * activity, and find(View) searches under a given root using that view's context. One of them must
 * run before SelectAddressActivity uses titleView, searchView or filterView.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.common.view.SectionListView;
import com.johan.view.finder.ViewFinder;

public class SelectAddressViewFinder implements ViewFinder {
    public TextView titleView;
    public EditText searchView;
    public SectionListView filterView;

    @Override
    public void find(Activity activity) {
        // Each cast assumes the layout gives that name a view of the declared type.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        searchView = (EditText) activity.findViewById(activity.getResources().getIdentifier("search_view", "id", activity.getPackageName()));
        filterView = (SectionListView) activity.findViewById(activity.getResources().getIdentifier("filter_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        searchView = (EditText) view.findViewById(context.getResources().getIdentifier("search_view", "id", context.getPackageName()));
        filterView = (SectionListView) view.findViewById(context.getResources().getIdentifier("filter_view", "id", context.getPackageName()));
    }
}
