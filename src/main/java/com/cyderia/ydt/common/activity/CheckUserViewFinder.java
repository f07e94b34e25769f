/*
 * Binds the title, phone input and result views of the user check layout by resource name,
 * resolving each with getIdentifier and the app's package name. find(Activity) searches the
 * activity's window. find(View) resolves names through the view's context and searches only
 * beneath that view.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class CheckUserViewFinder implements ViewFinder {

    public TextView titleView;
    public EditText phoneView;
    public TextView resultView;


    @Override
    public void find(Activity activity) {
        titleView =  activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        phoneView =  activity.findViewById(activity.getResources().getIdentifier("phone_view", "id", activity.getPackageName()));
        resultView =  activity.findViewById(activity.getResources().getIdentifier("result_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View parentView) {
        // The context is taken from the view, so resource names resolve against that context's
        // package.
        Context activity = parentView.getContext();
        titleView =  parentView.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        phoneView =  parentView.findViewById(activity.getResources().getIdentifier("phone_view", "id", activity.getPackageName()));
        resultView =  parentView.findViewById(activity.getResources().getIdentifier("result_view", "id", activity.getPackageName()));
    }
}
