/*
 * Resolves the nine views of the password-reset screen by resource name, from an Activity or from
 * under a View, into public fields. ResetPasswordActivity reads these fields and changes their
 * visibility. nextLayout, nextButton and resetButton carry the two-step state: once bound numbers
 * arrive, the activity shows nextLayout and resetButton and hides nextButton. Each overload
 * reassigns every field, and getIdentifier returns 0 for a name absent from resources.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class ResetPasswordViewFinder implements ViewFinder {
    public EditText checkCodeView;
    /**
     * reset reads passwordView and checkCodeView; passwordView's text is also what gets saved
     * after a successful reset.
     */
    public EditText passwordView;
    public Button nextButton;
    public EditText userView;
    /**
     * A TextView rather than an EditText; its text comes from the binding-mobiles reply or from
     * the choice window.
     */
    public TextView mobileView;
    public TextView getCheckCodeButton;
    public LinearLayout nextLayout;
    public Button resetButton;
    public TextView titleView;

    @Override
    public void find(Activity activity) {
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        userView = activity.findViewById(activity.getResources().getIdentifier("user_view", "id", activity.getPackageName()));
        nextLayout = activity.findViewById(activity.getResources().getIdentifier("next_layout", "id", activity.getPackageName()));
        mobileView = activity.findViewById(activity.getResources().getIdentifier("mobile_view", "id", activity.getPackageName()));
        checkCodeView = activity.findViewById(activity.getResources().getIdentifier("check_code_view", "id", activity.getPackageName()));
        getCheckCodeButton = activity.findViewById(activity.getResources().getIdentifier("get_check_code_button", "id", activity.getPackageName()));
        passwordView = activity.findViewById(activity.getResources().getIdentifier("password_view", "id", activity.getPackageName()));
        nextButton = activity.findViewById(activity.getResources().getIdentifier("next_button", "id", activity.getPackageName()));
        resetButton = activity.findViewById(activity.getResources().getIdentifier("reset_button", "id", activity.getPackageName()));
    }

    /**
     * Runs the same lookups, limited to the subtree under the given view, with resources and
     * package name taken from that view's Context.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        userView = view.findViewById(context.getResources().getIdentifier("user_view", "id", context.getPackageName()));
        nextLayout = view.findViewById(context.getResources().getIdentifier("next_layout", "id", context.getPackageName()));
        mobileView = view.findViewById(context.getResources().getIdentifier("mobile_view", "id", context.getPackageName()));
        checkCodeView = view.findViewById(context.getResources().getIdentifier("check_code_view", "id", context.getPackageName()));
        getCheckCodeButton = view.findViewById(context.getResources().getIdentifier("get_check_code_button", "id", context.getPackageName()));
        passwordView = view.findViewById(context.getResources().getIdentifier("password_view", "id", context.getPackageName()));
        nextButton = view.findViewById(context.getResources().getIdentifier("next_button", "id", context.getPackageName()));
        resetButton = view.findViewById(context.getResources().getIdentifier("reset_button", "id", context.getPackageName()));
    }
}
