/*
 * Resolves the bind-card form's views by resource name, with getIdentifier against the app's
 * package name, and stores them in public fields that BindBankCardActivity reads and updates.
 * find(Activity) searches the activity's content. find(View) searches under a given root view.
 * Both look up the same eleven names into the same fields, in the same order.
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

public class BindBankCardViewFinder implements ViewFinder {
    public TextView titleView;
    /**
     * Editable until the bank lookup succeeds; after that it stays disabled, and selectLocation
     * reads its enabled state as a gate.
     */
    public EditText cardNumberView;
    /**
     * Shows the full name of the picked location; next checks it is not empty before the lookup.
     */
    public TextView locationView;
    /**
     * Made visible by the activity once the bank lookup returns, in both the branch-found and
     * no-branch paths.
     */
    public LinearLayout nextLayout;

    /**
     * Filled by the activity rather than typed: bankView gets the head-office name or the lookup
     * message, and subBankView gets the picked or locally built branch name.
     */
    public TextView bankView;
    public TextView subBankView;
    public EditText userView;
    public EditText mobileView;
    public EditText idView;
    /**
     * The activity hides nextButton and shows bindButton together after the lookup, moving the
     * form from its first step to its second.
     */
    public Button nextButton;
    public Button bindButton;

    @Override
    public void find(Activity activity) {
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        cardNumberView = activity.findViewById(activity.getResources().getIdentifier("card_number_view", "id", activity.getPackageName()));
        locationView = activity.findViewById(activity.getResources().getIdentifier("location_view", "id", activity.getPackageName()));
        nextLayout = activity.findViewById(activity.getResources().getIdentifier("next_layout", "id", activity.getPackageName()));
        bankView = activity.findViewById(activity.getResources().getIdentifier("bank_view", "id", activity.getPackageName()));
        subBankView = activity.findViewById(activity.getResources().getIdentifier("sub_bank_view", "id", activity.getPackageName()));
        userView = activity.findViewById(activity.getResources().getIdentifier("user_view", "id", activity.getPackageName()));
        mobileView = activity.findViewById(activity.getResources().getIdentifier("mobile_view", "id", activity.getPackageName()));
        idView = activity.findViewById(activity.getResources().getIdentifier("id_view", "id", activity.getPackageName()));
        nextButton = activity.findViewById(activity.getResources().getIdentifier("next_button", "id", activity.getPackageName()));
        bindButton = activity.findViewById(activity.getResources().getIdentifier("bind_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's own context supplies the resources and package name, and the search covers
        // only that view's subtree.
        Context context = view.getContext();
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        cardNumberView = view.findViewById(context.getResources().getIdentifier("card_number_view", "id", context.getPackageName()));
        locationView = view.findViewById(context.getResources().getIdentifier("location_view", "id", context.getPackageName()));
        nextLayout = view.findViewById(context.getResources().getIdentifier("next_layout", "id", context.getPackageName()));
        bankView = view.findViewById(context.getResources().getIdentifier("bank_view", "id", context.getPackageName()));
        subBankView = view.findViewById(context.getResources().getIdentifier("sub_bank_view", "id", context.getPackageName()));
        userView = view.findViewById(context.getResources().getIdentifier("user_view", "id", context.getPackageName()));
        mobileView = view.findViewById(context.getResources().getIdentifier("mobile_view", "id", context.getPackageName()));
        idView = view.findViewById(context.getResources().getIdentifier("id_view", "id", context.getPackageName()));
        nextButton = view.findViewById(context.getResources().getIdentifier("next_button", "id", context.getPackageName()));
        bindButton = view.findViewById(context.getResources().getIdentifier("bind_button", "id", context.getPackageName()));
    }
}
