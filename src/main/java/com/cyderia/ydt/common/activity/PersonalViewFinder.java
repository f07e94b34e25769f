/*
 * Holds the widgets of the personal-info screen as public fields for PersonalActivity.
 * PersonalActivity writes the user's name, three phone numbers, company, address, memo and balance
 * into the CustomerTextMatchView rows. Each field is bound to the id whose name is the field name
 * in snake case, for example viewPhone1 to view_phone1, resolved by name at run time.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerTextMatchView;
import com.johan.view.finder.ViewFinder;

public class PersonalViewFinder implements ViewFinder {
    /**
     * layout_back and title_view are the same id names that the PDF and price-record finders look
     * up.
     */
    public RelativeLayout layoutBack;
    public TextView titleView;
    public CustomerTextMatchView viewName;
    public CustomerTextMatchView viewPhone1;
    public CustomerTextMatchView viewPhone2;
    /**
     * The three phone rows are filled in order from getMobile1, getMobile2 and getMobile3.
     */
    public CustomerTextMatchView viewPhone3;
    public CustomerTextMatchView viewCompany;
    public CustomerTextMatchView viewAddress;
    public CustomerTextMatchView viewMark;
    /**
     * PersonalActivity passes getBalance to this row unchanged.
     */
    public CustomerTextMatchView viewBalance;

    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        viewName = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_name", "id", activity.getPackageName()));
        viewPhone1 = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_phone1", "id", activity.getPackageName()));
        viewPhone2 = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_phone2", "id", activity.getPackageName()));
        viewPhone3 = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_phone3", "id", activity.getPackageName()));
        viewCompany = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_company", "id", activity.getPackageName()));
        viewAddress = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_address", "id", activity.getPackageName()));
        viewMark = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_mark", "id", activity.getPackageName()));
        viewBalance = (CustomerTextMatchView) activity.findViewById(activity.getResources().getIdentifier("view_balance", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        viewName = (CustomerTextMatchView) view.findViewById(context.getResources().getIdentifier("view_name", "id", context.getPackageName()));
        viewPhone1 = (CustomerTextMatchView) view.findViewById(context.getResources().getIdentifier("view_phone1", "id", context.getPackageName()));
        viewPhone2 = (CustomerTextMatchView) view.findViewById(context.getResources().getIdentifier("view_phone2", "id", context.getPackageName()));
        viewPhone3 = (CustomerTextMatchView) view.findViewById(context.getResources().getIdentifier("view_phone3", "id", context.getPackageName()));
        viewCompany = (CustomerTextMatchView) view.findViewById(context.getResources().getIdentifier("view_company", "id", context.getPackageName()));
        viewAddress = (CustomerTextMatchView) view.findViewById(context.getResources().getIdentifier("view_address", "id", context.getPackageName()));
        viewMark = (CustomerTextMatchView) view.findViewById(context.getResources().getIdentifier("view_mark", "id", context.getPackageName()));
        viewBalance = (CustomerTextMatchView) view.findViewById(context.getResources().getIdentifier("view_balance", "id", context.getPackageName()));
    }
}
