/*
 * Binds a title label, a ListView and a cancel button by resource id name, found either in an
 * activity's content or under a given root view.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class ListOptionViewFinder implements ViewFinder {
    public TextView titleView;
    public ListView listView;
    public TextView cancelButton;

    @Override
    public void find(Activity activity) {
        // Each id is looked up by name at call time with getIdentifier, so these strings must
        // match the layout's ids exactly.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        listView = (ListView) activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
        cancelButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("cancel_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's own context supplies resources and package name, so no activity is needed
        // when binding a popup's root.
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        listView = (ListView) view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
        cancelButton = (TextView) view.findViewById(context.getResources().getIdentifier("cancel_button", "id", context.getPackageName()));
    }

}
