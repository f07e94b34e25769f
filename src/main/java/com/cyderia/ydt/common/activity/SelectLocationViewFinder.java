/*
 * Resolves the location screen's title, search box and four lists (province, city, county and
 * search results) by resource name into public fields that SelectLocationActivity reads. The
 * Activity overload searches the window, and the View overload searches below the given view using
 * that view's context for resources. Both assign the same six fields.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class SelectLocationViewFinder implements ViewFinder {
    public TextView titleView;
    public EditText searchView;
    public ListView provinceView;
    public ListView cityView;
    public ListView countyView;
    public ListView filterView;


    @Override
    public void find(Activity activity) {
        // Each getIdentifier call resolves an id name at runtime and yields 0 if the package has
        // no such id, so a renamed layout id is not caught when compiling.
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        searchView = activity.findViewById(activity.getResources().getIdentifier("search_view", "id", activity.getPackageName()));
        provinceView = activity.findViewById(activity.getResources().getIdentifier("province_view", "id", activity.getPackageName()));
        cityView = activity.findViewById(activity.getResources().getIdentifier("city_view", "id", activity.getPackageName()));
        countyView = activity.findViewById(activity.getResources().getIdentifier("county_view", "id", activity.getPackageName()));
        filterView = activity.findViewById(activity.getResources().getIdentifier("filter_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The context is taken from the view, so this overload needs no Activity.
        Context context = view.getContext();
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        searchView = view.findViewById(context.getResources().getIdentifier("search_view", "id", context.getPackageName()));
        provinceView = view.findViewById(context.getResources().getIdentifier("province_view", "id", context.getPackageName()));
        cityView = view.findViewById(context.getResources().getIdentifier("city_view", "id", context.getPackageName()));
        countyView = view.findViewById(context.getResources().getIdentifier("county_view", "id", context.getPackageName()));
        filterView = view.findViewById(context.getResources().getIdentifier("filter_view", "id", context.getPackageName()));
    }
}
