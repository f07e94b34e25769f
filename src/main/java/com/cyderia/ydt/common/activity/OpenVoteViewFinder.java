/*
 * Binds the twelve views of the invoice form that OpenVoteActivity drives through its viewFinder.
 * These are the personal and company toggles, the tax type label, four CustomerInputView inputs,
 * the row holding the tax number input, and the submit button. Each id is resolved at runtime by
 * resource name in the running package, not through compile-time R constants. Either an Activity
 * or a root View can serve as the search scope. Both overloads fill the same fields from the same
 * names.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.johan.view.finder.ViewFinder;

/**
 * Each field stays null until a find method runs. OpenVoteActivity dereferences these fields
 * without null checks, so its layout must contain each id it uses.
 */
public class OpenVoteViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tv;
    public TextView tvPerson;
    public TextView tvCompany;
    public TextView tvVoteType;
    public CustomerInputView civName;
    public LinearLayout layoutNumber;
    public CustomerInputView civNumber;
    public CustomerInputView civEmail;
    public CustomerInputView civPhone;
    public TextView tvOk;

    /**
     * Searches the activity's content layout, so it must run after that layout has been set.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 for an unknown name, so no view matches and the field is null.
        // The generic findViewById casts to the field's type and throws ClassCastException if the
        // view's class differs.
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tv = activity.findViewById(activity.getResources().getIdentifier("tv", "id", activity.getPackageName()));
        tvPerson = activity.findViewById(activity.getResources().getIdentifier("tv_person", "id", activity.getPackageName()));
        tvCompany = activity.findViewById(activity.getResources().getIdentifier("tv_company", "id", activity.getPackageName()));
        tvVoteType = activity.findViewById(activity.getResources().getIdentifier("tv_voteType", "id", activity.getPackageName()));
        civName = activity.findViewById(activity.getResources().getIdentifier("civ_name", "id", activity.getPackageName()));
        // This id is looked up by the exact name layoutNumber, so the layout's id must use the
        // same spelling and case.
        layoutNumber = activity.findViewById(activity.getResources().getIdentifier("layoutNumber", "id", activity.getPackageName()));
        civNumber = activity.findViewById(activity.getResources().getIdentifier("civ_number", "id", activity.getPackageName()));
        civEmail = activity.findViewById(activity.getResources().getIdentifier("civ_email", "id", activity.getPackageName()));
        civPhone = activity.findViewById(activity.getResources().getIdentifier("civ_phone", "id", activity.getPackageName()));
        tvOk = activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * Limits the search to the given view's subtree and resolves names in that view's Context
     * package, so an inflated view can be bound as well as an activity.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        // Uses the same names and order as the Activity overload. A change to one lookup must be
        // made in both methods.
        layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tv = view.findViewById(context.getResources().getIdentifier("tv", "id", context.getPackageName()));
        tvPerson = view.findViewById(context.getResources().getIdentifier("tv_person", "id", context.getPackageName()));
        tvCompany = view.findViewById(context.getResources().getIdentifier("tv_company", "id", context.getPackageName()));
        tvVoteType = view.findViewById(context.getResources().getIdentifier("tv_voteType", "id", context.getPackageName()));
        civName = view.findViewById(context.getResources().getIdentifier("civ_name", "id", context.getPackageName()));
        layoutNumber = view.findViewById(context.getResources().getIdentifier("layoutNumber", "id", context.getPackageName()));
        civNumber = view.findViewById(context.getResources().getIdentifier("civ_number", "id", context.getPackageName()));
        civEmail = view.findViewById(context.getResources().getIdentifier("civ_email", "id", context.getPackageName()));
        civPhone = view.findViewById(context.getResources().getIdentifier("civ_phone", "id", context.getPackageName()));
        tvOk = view.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
