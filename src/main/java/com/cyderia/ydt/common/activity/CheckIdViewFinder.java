/*
 * Binds the four views of the identity check layout by resource name. Each field's name is
 * resolved with getIdentifier, using type "id" and the app's package, and the view is then fetched
 * with findViewById. Both overloads perform the same lookups: one searches the activity's window,
 * the other only beneath a given parent view.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class CheckIdViewFinder implements ViewFinder {
    public TextView titleView;
    public EditText idView;
    public EditText nameView;
    public TextView resultView;



    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no resource has the given name, so each name here must
        // match the layout's id exactly.
        titleView =  activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        idView =  activity.findViewById(activity.getResources().getIdentifier("id_view", "id", activity.getPackageName()));
        nameView =  activity.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        resultView =  activity.findViewById(activity.getResources().getIdentifier("result_view", "id", activity.getPackageName()));
    }

    /**
     * Takes resources and the package name from the parent view's context, but searches only
     * inside parentView.
     */
    @Override
    public void find(View parentView) {
        Context activity = parentView.getContext();
        titleView =  parentView.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        idView =  parentView.findViewById(activity.getResources().getIdentifier("id_view", "id", activity.getPackageName()));
        nameView =  parentView.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        resultView =  parentView.findViewById(activity.getResources().getIdentifier("result_view", "id", activity.getPackageName()));
    }

}
