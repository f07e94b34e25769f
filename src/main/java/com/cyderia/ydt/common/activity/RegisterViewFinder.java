/*
 * Binds the registration screen's six widgets into public fields that RegisterActivity reads. Each
 * view id is resolved by resource name at runtime with getIdentifier rather than through R
 * constants. The fields are null until find runs, so it must be called before any field is read.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class RegisterViewFinder implements ViewFinder {
    public TextView titleView;
    public EditText mobileView;
    public TextView getCheckCodeButton;
    public EditText checkCodeView;
    public EditText passwordView;
    public TextView locationView;

    /**
     * Searches the activity's content views; getIdentifier returns 0 for a name that is not among
     * the package's resources.
     */
    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        mobileView = (EditText) activity.findViewById(activity.getResources().getIdentifier("mobile_view", "id", activity.getPackageName()));
        getCheckCodeButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("get_check_code_button", "id", activity.getPackageName()));
        checkCodeView = (EditText) activity.findViewById(activity.getResources().getIdentifier("check_code_view", "id", activity.getPackageName()));
        passwordView = (EditText) activity.findViewById(activity.getResources().getIdentifier("password_view", "id", activity.getPackageName()));
        locationView = (TextView) activity.findViewById(activity.getResources().getIdentifier("location_view", "id", activity.getPackageName()));
    }

    /**
     * Does the same lookups within the given view's subtree, taking resources and package name
     * from the view's context; the names must match the activity version.
     */
    @Override
    public void find(View view) {
        Context c = view.getContext();
        titleView = (TextView) view.findViewById(c.getResources().getIdentifier("title_view", "id", c.getPackageName()));
        mobileView = (EditText) view.findViewById(c.getResources().getIdentifier("mobile_view", "id", c.getPackageName()));
        getCheckCodeButton = (TextView) view.findViewById(c.getResources().getIdentifier("get_check_code_button", "id", c.getPackageName()));
        checkCodeView = (EditText) view.findViewById(c.getResources().getIdentifier("check_code_view", "id", c.getPackageName()));
        passwordView = (EditText) view.findViewById(c.getResources().getIdentifier("password_view", "id", c.getPackageName()));
        locationView = (TextView) view.findViewById(c.getResources().getIdentifier("location_view", "id", c.getPackageName()));
    }
}
