/*
 * Looks up the single list_view widget, cast to the project's LoadListView, either inside a given
 * view's tree or inside the activity's content. The field stays null until find runs after the
 * layout is available.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cyderia.ydt.common.view.LoadListView;
import com.johan.view.finder.ViewFinder;

public class InvitationCarViewFinder implements ViewFinder {

    public LoadListView listView;

    @Override
    public void find(View view) {
        Context context = view.getContext();
        // The cast throws if list_view is declared as a plain ListView rather than LoadListView or
        // a subclass.
        listView = (LoadListView) view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
    }

    @Override
    public void find(Activity activity) {
        listView = (LoadListView) activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
    }
}
