/*
 * Binds twenty-two widgets of one layout to public fields by resolving each id from its resource
 * name at runtime. The widgets form a header (back area, title and user type), then three
 * LinearLayout sections, and finally tvOk. Each section holds upload images, input rows, and text
 * views for dates or a licence type. Both find overloads fill the same fields from the same names;
 * one searches an Activity's content and the other one view's subtree. All fields are null until
 * either overload runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.cyderia.ydt.common.view.UploadImageView;
import com.johan.view.finder.ViewFinder;

public class DriverCerViewFinder implements ViewFinder {

    public RelativeLayout layoutBack;

    public TextView titleView;

    public TextView tvUserType;

    /**
     * Container for the ID-card group; holding it as a LinearLayout lets the whole section be
     * shown or hidden as one unit.
     */
    public LinearLayout layoutIdCard;

    /**
     * Upload slots are typed as UploadImageView, so the layout must place that class, or a
     * subclass, under these names.
     */
    public UploadImageView ivIdCardFront;

    public UploadImageView ivIdCardBack;

    /**
     * Input rows use the project's CustomerInputView rather than EditText, so a plain EditText
     * under civ_name would fail the implicit cast.
     */
    public CustomerInputView civName;

    public CustomerInputView civIdCardNum;

    /**
     * The dates and the licence type are held as plain TextViews, not input rows, so only TextView
     * methods are available on them.
     */
    public TextView tvIdCardDate;

    /**
     * Container for the driving-licence group: one image slot, the number, type, and date fields,
     * and two further input rows.
     */
    public LinearLayout layoutDriverCard;

    public UploadImageView ivDriverCard;

    public CustomerInputView civDriverCardNum;

    public TextView tvDriverCardType;

    public CustomerInputView civDriverJiguan;

    public CustomerInputView civDanganNum;

    public TextView tvDriverCardDate;

    /**
     * Container for the third group, with two image slots (iv_cy and iv_cy_year), a number row and
     * a date text.
     */
    public LinearLayout layoutCy;

    public UploadImageView ivCy;

    public UploadImageView ivCyYear;

    public CustomerInputView civCyCardNum;

    public TextView tvCyDate;

    /**
     * Final action widget of the layout, found under tv_ok.
     */
    public TextView tvOk;

    @Override
    public void find(Activity activity) {
        layoutBack=activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView=activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvUserType=activity.findViewById(activity.getResources().getIdentifier("tv_userType", "id", activity.getPackageName()));
        layoutIdCard=activity.findViewById(activity.getResources().getIdentifier("layout_idCard", "id", activity.getPackageName()));
        ivIdCardFront=activity.findViewById(activity.getResources().getIdentifier("iv_id_card_front", "id", activity.getPackageName()));
        ivIdCardBack=activity.findViewById(activity.getResources().getIdentifier("iv_id_card_back", "id", activity.getPackageName()));
        civName=activity.findViewById(activity.getResources().getIdentifier("civ_name", "id", activity.getPackageName()));
        civIdCardNum=activity.findViewById(activity.getResources().getIdentifier("civ_idCardNum", "id", activity.getPackageName()));
        tvIdCardDate=activity.findViewById(activity.getResources().getIdentifier("tv_idCardDate", "id", activity.getPackageName()));
        layoutDriverCard=activity.findViewById(activity.getResources().getIdentifier("layout_driverCard", "id", activity.getPackageName()));
        ivDriverCard=activity.findViewById(activity.getResources().getIdentifier("iv_driver_card", "id", activity.getPackageName()));
        civDriverCardNum=activity.findViewById(activity.getResources().getIdentifier("civ_driverCardNum", "id", activity.getPackageName()));
        tvDriverCardType=activity.findViewById(activity.getResources().getIdentifier("tv_driverCardType", "id", activity.getPackageName()));
        civDriverJiguan=activity.findViewById(activity.getResources().getIdentifier("civ_driver_jiguan", "id", activity.getPackageName()));
        civDanganNum=activity.findViewById(activity.getResources().getIdentifier("civ_danganNum", "id", activity.getPackageName()));
        tvDriverCardDate=activity.findViewById(activity.getResources().getIdentifier("tv_driverCardDate", "id", activity.getPackageName()));
        layoutCy=activity.findViewById(activity.getResources().getIdentifier("layout_cy", "id", activity.getPackageName()));
        ivCy=activity.findViewById(activity.getResources().getIdentifier("iv_cy", "id", activity.getPackageName()));
        ivCyYear=activity.findViewById(activity.getResources().getIdentifier("iv_cy_year", "id", activity.getPackageName()));
        civCyCardNum=activity.findViewById(activity.getResources().getIdentifier("civ_cyCardNum", "id", activity.getPackageName()));
        tvCyDate=activity.findViewById(activity.getResources().getIdentifier("tv_cy_date", "id", activity.getPackageName()));
        tvOk=activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Fetched once so that all twenty-two lookups share one Context.
        Context context=view.getContext();
        layoutBack=view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView=view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvUserType=view.findViewById(context.getResources().getIdentifier("tv_userType", "id", context.getPackageName()));
        layoutIdCard=view.findViewById(context.getResources().getIdentifier("layout_idCard", "id", context.getPackageName()));
        ivIdCardFront=view.findViewById(context.getResources().getIdentifier("iv_id_card_front", "id", context.getPackageName()));
        ivIdCardBack=view.findViewById(context.getResources().getIdentifier("iv_id_card_back", "id", context.getPackageName()));
        civName=view.findViewById(context.getResources().getIdentifier("civ_name", "id", context.getPackageName()));
        civIdCardNum=view.findViewById(context.getResources().getIdentifier("civ_idCardNum", "id", context.getPackageName()));
        tvIdCardDate=view.findViewById(context.getResources().getIdentifier("tv_idCardDate", "id", context.getPackageName()));
        layoutDriverCard=view.findViewById(context.getResources().getIdentifier("layout_driverCard", "id", context.getPackageName()));
        ivDriverCard=view.findViewById(context.getResources().getIdentifier("iv_driver_card", "id", context.getPackageName()));
        civDriverCardNum=view.findViewById(context.getResources().getIdentifier("civ_driverCardNum", "id", context.getPackageName()));
        tvDriverCardType=view.findViewById(context.getResources().getIdentifier("tv_driverCardType", "id", context.getPackageName()));
        civDriverJiguan=view.findViewById(context.getResources().getIdentifier("civ_driver_jiguan", "id", context.getPackageName()));
        civDanganNum=view.findViewById(context.getResources().getIdentifier("civ_danganNum", "id", context.getPackageName()));
        tvDriverCardDate=view.findViewById(context.getResources().getIdentifier("tv_driverCardDate", "id", context.getPackageName()));
        layoutCy=view.findViewById(context.getResources().getIdentifier("layout_cy", "id", context.getPackageName()));
        ivCy=view.findViewById(context.getResources().getIdentifier("iv_cy", "id", context.getPackageName()));
        ivCyYear=view.findViewById(context.getResources().getIdentifier("iv_cy_year", "id", context.getPackageName()));
        civCyCardNum=view.findViewById(context.getResources().getIdentifier("civ_cyCardNum", "id", context.getPackageName()));
        tvCyDate=view.findViewById(context.getResources().getIdentifier("tv_cy_date", "id", context.getPackageName()));
        tvOk=view.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
