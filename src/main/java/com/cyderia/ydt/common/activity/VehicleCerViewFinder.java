/*
 * Binds 23 views of a form screen to public fields: seven TextViews, a RelativeLayout, a
 * LinearLayout, four UploadImageView and ten CustomerInputView instances. Each id is obtained by
 * name through getIdentifier and then found with findViewById. One overload searches an Activity's
 * content and the other searches beneath a root View. The two overloads list the same 23 names,
 * and because each lookup is independent their order does not matter. Fields are null until a find
 * call runs.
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

public class VehicleCerViewFinder implements ViewFinder {
    /**
     * layout_back and title_view are the same resource names used by the other finders in this
     * package.
     */
    public RelativeLayout layoutBack;
    public TextView titleView;
    public LinearLayout layoutXsz;
    /**
     * The four UploadImageView fields come in two pairs, ivXsz/ivXszYear and ivRoad/ivRoadYear,
     * resolved from ids that differ only by the "_year" suffix.
     */
    public UploadImageView ivXsz;
    public UploadImageView ivXszYear;
    /**
     * The resource names here mix snake_case and camelCase (civ_carPlatNumber, tv_carOilType,
     * tv_endDate, tv_carPlateColor). getIdentifier matches names exactly, so each string must keep
     * the layout's spelling and case.
     */
    public CustomerInputView civCarPlatNumber;
    public CustomerInputView civUser;
    public TextView tvArea;
    public CustomerInputView civJiguan;
    public CustomerInputView civCarNumber;
    public CustomerInputView civCarHzWeight;
    public CustomerInputView civCarTotalWeight;
    public CustomerInputView civCarType;
    public TextView tvCarOilType;
    public TextView tvEndDate;
    public UploadImageView ivRoad;
    public UploadImageView ivRoadYear;
    public TextView tvCarPlateColor;
    public CustomerInputView civYhName;
    public CustomerInputView civRoadNumber;
    /**
     * Only the string "civ_road_allow_umber" is looked up, so it must stay exactly as the layout
     * spells it; the field name is not part of the match.
     */
    public CustomerInputView civRoadAllowUmber;
    public TextView tvRoadDate;
    public TextView tvOk;

    // Views are resolved by resource name at runtime
    @Override
    public void find(Activity activity) {
        // Each result is cast explicitly to the field's type. For UploadImageView and
        // CustomerInputView, the layout must declare that class or a subclass under the id,
        // otherwise the cast throws ClassCastException here.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        layoutXsz = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_xsz", "id", activity.getPackageName()));
        ivXsz = (UploadImageView) activity.findViewById(activity.getResources().getIdentifier("iv_xsz", "id", activity.getPackageName()));
        ivXszYear = (UploadImageView) activity.findViewById(activity.getResources().getIdentifier("iv_xsz_year", "id", activity.getPackageName()));
        civCarPlatNumber = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_carPlatNumber", "id", activity.getPackageName()));
        civUser = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_user", "id", activity.getPackageName()));
        tvArea = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_area", "id", activity.getPackageName()));
        civJiguan = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_jiguan", "id", activity.getPackageName()));
        civCarNumber = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_car_number", "id", activity.getPackageName()));
        civCarHzWeight = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_car_hz_weight", "id", activity.getPackageName()));
        civCarTotalWeight = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_car_total_weight", "id", activity.getPackageName()));
        civCarType = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_car_type", "id", activity.getPackageName()));
        tvCarOilType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_carOilType", "id", activity.getPackageName()));
        tvEndDate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_endDate", "id", activity.getPackageName()));
        ivRoad = (UploadImageView) activity.findViewById(activity.getResources().getIdentifier("iv_road", "id", activity.getPackageName()));
        ivRoadYear = (UploadImageView) activity.findViewById(activity.getResources().getIdentifier("iv_road_year", "id", activity.getPackageName()));
        tvCarPlateColor = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_carPlateColor", "id", activity.getPackageName()));
        civYhName = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_yh_name", "id", activity.getPackageName()));
        civRoadNumber = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_road_number", "id", activity.getPackageName()));
        civRoadAllowUmber = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("civ_road_allow_umber", "id", activity.getPackageName()));
        tvRoadDate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_road_date", "id", activity.getPackageName()));
        // This is the last of the 23 lookups. find(View) below repeats the same list, so adding a
        // view means adding a field and a line to both methods.
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * findViewById on a View searches only that view and its descendants, so the layout must
     * already be inflated under this root.
     */
    @Override
    public void find(View fragment) {
        // The package name comes from the root view's context, so names resolve in that context's
        // package. The generic findViewById returns the field's type, and the cast is checked at
        // each assignment.
        Context context = fragment.getContext();
        layoutBack = fragment.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = fragment.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        layoutXsz = fragment.findViewById(context.getResources().getIdentifier("layout_xsz", "id", context.getPackageName()));
        ivXsz = fragment.findViewById(context.getResources().getIdentifier("iv_xsz", "id", context.getPackageName()));
        ivXszYear = fragment.findViewById(context.getResources().getIdentifier("iv_xsz_year", "id", context.getPackageName()));
        civCarPlatNumber = fragment.findViewById(context.getResources().getIdentifier("civ_carPlatNumber", "id", context.getPackageName()));
        civUser = fragment.findViewById(context.getResources().getIdentifier("civ_user", "id", context.getPackageName()));
        tvArea = fragment.findViewById(context.getResources().getIdentifier("tv_area", "id", context.getPackageName()));
        civJiguan = fragment.findViewById(context.getResources().getIdentifier("civ_jiguan", "id", context.getPackageName()));
        civCarNumber = fragment.findViewById(context.getResources().getIdentifier("civ_car_number", "id", context.getPackageName()));
        civCarHzWeight = fragment.findViewById(context.getResources().getIdentifier("civ_car_hz_weight", "id", context.getPackageName()));
        civCarTotalWeight = fragment.findViewById(context.getResources().getIdentifier("civ_car_total_weight", "id", context.getPackageName()));
        civCarType = fragment.findViewById(context.getResources().getIdentifier("civ_car_type", "id", context.getPackageName()));
        tvCarOilType = fragment.findViewById(context.getResources().getIdentifier("tv_carOilType", "id", context.getPackageName()));
        tvEndDate = fragment.findViewById(context.getResources().getIdentifier("tv_endDate", "id", context.getPackageName()));
        ivRoad = fragment.findViewById(context.getResources().getIdentifier("iv_road", "id", context.getPackageName()));
        ivRoadYear = fragment.findViewById(context.getResources().getIdentifier("iv_road_year", "id", context.getPackageName()));
        tvCarPlateColor = fragment.findViewById(context.getResources().getIdentifier("tv_carPlateColor", "id", context.getPackageName()));
        civYhName = fragment.findViewById(context.getResources().getIdentifier("civ_yh_name", "id", context.getPackageName()));
        civRoadNumber = fragment.findViewById(context.getResources().getIdentifier("civ_road_number", "id", context.getPackageName()));
        civRoadAllowUmber = fragment.findViewById(context.getResources().getIdentifier("civ_road_allow_umber", "id", context.getPackageName()));
        tvRoadDate = fragment.findViewById(context.getResources().getIdentifier("tv_road_date", "id", context.getPackageName()));
        tvOk = fragment.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
