/*
 * Binds the back layout, title, bank-name search box and bank list of the opening-bank layout by
 * resource name. Each field is resolved with getIdentifier, using type "id" and the app's package,
 * and then found with findViewById, either in the activity's window or beneath a given parent
 * view.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

/**
 * 开户行
 */
public class ChooseOpenBankViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public EditText etBankName;
    public RecyclerView recyclerView;

    @Override
    public void find(Activity activity) {
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // Names are looked up verbatim, so et_bankName and recyclerView must match the layout's id
        // names including case; getIdentifier returns 0 for an unknown name.
        etBankName = activity.findViewById(activity.getResources().getIdentifier("et_bankName", "id", activity.getPackageName()));
        recyclerView = activity.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }

    @Override
    public void find(View parentView) {
        // The context comes from the view, so resources and the package name are taken from it
        // while the search stays under parentView.
        Context activity = parentView.getContext();
        layoutBack = parentView.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = parentView.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        etBankName = parentView.findViewById(activity.getResources().getIdentifier("et_bankName", "id", activity.getPackageName()));
        recyclerView =  parentView.findViewById(activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
    }

}
