/*
 * Resolves the contact-selection screen's title, search box, list, tip area and finish button by
 * resource name and stores them in public fields for the owning screen to read. Both find
 * overloads fill the same six fields the same way: one searches an Activity's window and the other
 * searches below a given View. Whichever overload ran last decides the field values.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class SelectContactsViewFinder implements ViewFinder {
    public TextView titleView;
    public EditText searchView;
    public ListView listView;
    public FrameLayout tipLayout;
    public TextView tipView;
    public TextView finishButton;


    @Override
    public void find(Activity activity) {
        // getIdentifier looks the id up by name at runtime and returns 0 when the package has no
        // id of that name, so renaming an id in the layout is not caught at compile time.
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        searchView = activity.findViewById(activity.getResources().getIdentifier("search_view", "id", activity.getPackageName()));
        listView = activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
        tipLayout = activity.findViewById(activity.getResources().getIdentifier("tip_layout", "id", activity.getPackageName()));
        tipView = activity.findViewById(activity.getResources().getIdentifier("tip_view", "id", activity.getPackageName()));
        finishButton = activity.findViewById(activity.getResources().getIdentifier("finish_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's own context supplies the resources and package name, so this overload needs
        // no Activity.
        Context context = view.getContext();
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        searchView = view.findViewById(context.getResources().getIdentifier("search_view", "id", context.getPackageName()));
        listView = view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
        tipLayout = view.findViewById(context.getResources().getIdentifier("tip_layout", "id", context.getPackageName()));
        tipView = view.findViewById(context.getResources().getIdentifier("tip_view", "id", context.getPackageName()));
        finishButton = view.findViewById(context.getResources().getIdentifier("finish_button", "id", context.getPackageName()));
    }
}
