/*
 * Binds the twelve widgets of one layout to public fields, finding each id by its resource name at
 * runtime rather than through generated constants. Both find overloads fill the same fields from
 * the same names: one searches an Activity's content and the other searches a single view's
 * subtree. Callers run one of them and then read the fields directly, and every field stays null
 * until that happens.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerUploadImageView;
import com.johan.view.finder.ViewFinder;

/**
 * The two overrides are the class's whole ViewFinder contract; the fields are public and mutable,
 * and calling find again simply overwrites them with fresh lookups.
 */
public class DriverCerNewViewFinder implements ViewFinder {

    public RelativeLayout layoutBack;

    public TextView titleView;

    public TextView tvUserType;

    /**
     * Declared as EditText despite its prefix, so the widget found under tv_bankNum must be an
     * editable text view or the assignment's implicit cast fails.
     */
    public EditText tvBankNum;

    public TextView tvOpenBank;

    /**
     * The six upload views share one type, so only the resource name used in find tells them
     * apart.
     */
    public CustomerUploadImageView cuiIdCardFront;

    public CustomerUploadImageView cuiIdCardBack;

    public CustomerUploadImageView cuiDriverMain;

    public CustomerUploadImageView cuiDriverBack;

    public CustomerUploadImageView cuiCyMain;

    public CustomerUploadImageView cuiCyYear;

    public TextView tvSumbit;

    @Override
    public void find(Activity activity) {
        layoutBack=activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView=activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvUserType=activity.findViewById(activity.getResources().getIdentifier("tv_userType", "id", activity.getPackageName()));
        tvBankNum=activity.findViewById(activity.getResources().getIdentifier("tv_bankNum", "id", activity.getPackageName()));
        tvOpenBank=activity.findViewById(activity.getResources().getIdentifier("tv_open_bank", "id", activity.getPackageName()));
        cuiIdCardFront=activity.findViewById(activity.getResources().getIdentifier("cui_id_card_front", "id", activity.getPackageName()));
        cuiIdCardBack=activity.findViewById(activity.getResources().getIdentifier("cui_id_card_back", "id", activity.getPackageName()));
        cuiDriverMain=activity.findViewById(activity.getResources().getIdentifier("cui_driver_main", "id", activity.getPackageName()));
        cuiDriverBack=activity.findViewById(activity.getResources().getIdentifier("cui_driver_back", "id", activity.getPackageName()));
        cuiCyMain=activity.findViewById(activity.getResources().getIdentifier("cui_cy_main", "id", activity.getPackageName()));
        cuiCyYear=activity.findViewById(activity.getResources().getIdentifier("cui_cy_year", "id", activity.getPackageName()));
        tvSumbit=activity.findViewById(activity.getResources().getIdentifier("tv_sumbit", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Read once so that all twelve lookups use the same Context.
        Context context=view.getContext();
        layoutBack=view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView=view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvUserType=view.findViewById(context.getResources().getIdentifier("tv_userType", "id", context.getPackageName()));
        tvBankNum=view.findViewById(context.getResources().getIdentifier("tv_bankNum", "id", context.getPackageName()));
        tvOpenBank=view.findViewById(context.getResources().getIdentifier("tv_open_bank", "id", context.getPackageName()));
        cuiIdCardFront=view.findViewById(context.getResources().getIdentifier("cui_id_card_front", "id", context.getPackageName()));
        cuiIdCardBack=view.findViewById(context.getResources().getIdentifier("cui_id_card_back", "id", context.getPackageName()));
        cuiDriverMain=view.findViewById(context.getResources().getIdentifier("cui_driver_main", "id", context.getPackageName()));
        cuiDriverBack=view.findViewById(context.getResources().getIdentifier("cui_driver_back", "id", context.getPackageName()));
        cuiCyMain=view.findViewById(context.getResources().getIdentifier("cui_cy_main", "id", context.getPackageName()));
        cuiCyYear=view.findViewById(context.getResources().getIdentifier("cui_cy_year", "id", context.getPackageName()));
        tvSumbit=view.findViewById(context.getResources().getIdentifier("tv_sumbit", "id", context.getPackageName()));
    }
}
