/*
 * Binds the views of the vehicle detail screen into public fields, once from an Activity and once
 * from an inflated View. Each of the two find overloads looks up every view by its resource name
 * at runtime through getIdentifier and the caller's package name, then casts the result to the
 * field's type. The two overloads bind the same 25 names into the same fields, so any layout
 * rename or new view has to be made in both. CarCerDetailActivity reads these fields to fill text,
 * attach listeners and toggle visibility.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerTextView;
import com.cyderia.ydt.common.view.CustomerUploadImageView;
import com.johan.view.finder.ViewFinder;

/**
 * Implements ViewFinder so the activity's base class can hold it as viewFinder; the fields are
 * filled only after one of the find methods runs.
 */
public class CarCerDetailViewFinder implements ViewFinder {
    /**
     * layoutBack is bound like the other views, but no code shown here reads it.
     */
    public RelativeLayout layoutBack;
    /**
     * CarCerDetailActivity sets this title text in onCreate.
     */
    public TextView titleView;
    /**
     * The three license image views are given click positions 1, 5 and 2 in setupViews; those
     * positions select the cached image shown on tap.
     */
    public CustomerUploadImageView cuiXsMain;
    public CustomerUploadImageView cuiXsBack;
    public CustomerUploadImageView cuiXsYear;
    /**
     * These text rows receive license values through setRightText in xszListener, except
     * ctvCarColor, which roadListener fills from the road record.
     */
    public CustomerTextView ctvPlatNumber;
    public CustomerTextView ctvCarColor;
    public CustomerTextView ctvChizhengName;
    public CustomerTextView ctvChizhengArea;
    public CustomerTextView ctvSendJiguan;
    public CustomerTextView ctvCarSBCode;
    public CustomerTextView ctvHzWeight;
    public CustomerTextView ctvTotalWeight;
    /**
     * This row shows the label looked up in energyNames, so it can receive null for an unknown
     * code.
     */
    public CustomerTextView ctvNyType;
    public CustomerTextView ctvCarType;
    public CustomerTextView ctvXsDate;
    /**
     * Revealed on the first tap of tvLookDetail; its starting visibility comes from the layout.
     */
    public LinearLayout layoutBottom;
    /**
     * The road images use click positions 3 and 4, and cuiGuakao uses 6.
     */
    public CustomerUploadImageView cuiRoadMain;
    public CustomerUploadImageView cuiRoadYear;
    public CustomerTextView ctvRoadNum;
    public CustomerTextView ctvRoadAlllowNum;
    public CustomerTextView ctvRoadDate;
    public CustomerUploadImageView cuiGuakao;
    /**
     * The activity changes this button's text, color and background on the first tap and uses a
     * second tap to close.
     */
    public TextView tvLookDetail;
    /**
     * Its visibility is set only in roadListener, from the two display flags and the "cer" extra.
     */
    public TextView tvGoCer;

    @Override
    public void find(Activity activity) {
        // The cast runs on whatever findViewById returns, so a view of a different class under the
        // same id throws ClassCastException.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back","id",activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view","id",activity.getPackageName()));
        cuiXsMain = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_xs_main","id",activity.getPackageName()));
        cuiXsBack = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_xs_back","id",activity.getPackageName()));
        cuiXsYear = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_xs_year","id",activity.getPackageName()));
        // Names are matched exactly as resource names, mixed case included, so "ctv_platNumber"
        // must match the layout id letter for letter.
        ctvPlatNumber = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_platNumber","id",activity.getPackageName()));
        ctvCarColor = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_carColor","id",activity.getPackageName()));
        ctvChizhengName = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_chizhengName","id",activity.getPackageName()));
        ctvChizhengArea = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_chizhengArea","id",activity.getPackageName()));
        ctvSendJiguan = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_send_jiguan","id",activity.getPackageName()));
        ctvCarSBCode = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_carSBCode","id",activity.getPackageName()));
        ctvHzWeight = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_hzWeight","id",activity.getPackageName()));
        ctvTotalWeight = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_totalWeight","id",activity.getPackageName()));
        ctvNyType = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_nyType","id",activity.getPackageName()));
        ctvCarType = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_carType","id",activity.getPackageName()));
        ctvXsDate = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_xs_date","id",activity.getPackageName()));
        layoutBottom = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_bottom","id",activity.getPackageName()));
        cuiRoadMain = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_road_main","id",activity.getPackageName()));
        cuiRoadYear = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_road_year","id",activity.getPackageName()));
        ctvRoadNum = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_roadNum","id",activity.getPackageName()));
        ctvRoadAlllowNum = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_road_alllowNum","id",activity.getPackageName()));
        // The capital letter in "ctv_road_Date" and the triple l in "ctv_road_alllowNum" are part
        // of the resource names and must stay as written.
        ctvRoadDate = (CustomerTextView) activity.findViewById(activity.getResources().getIdentifier("ctv_road_Date","id",activity.getPackageName()));
        cuiGuakao = (CustomerUploadImageView) activity.findViewById(activity.getResources().getIdentifier("cui_guakao","id",activity.getPackageName()));
        tvLookDetail = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_look_detail","id",activity.getPackageName()));
        tvGoCer = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_go_cer","id",activity.getPackageName()));
    }

    @Override
    public void find(View contentView) {
        // Resources and the package name come from the view's own context, which lets this
        // overload run without an Activity.
        Context context = contentView.getContext();
        // Each line repeats the name used in find(Activity); a name changed in only one overload
        // leaves the two ways of binding out of step.
        layoutBack = (RelativeLayout) contentView.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) contentView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        cuiXsMain = (CustomerUploadImageView) contentView.findViewById(context.getResources().getIdentifier("cui_xs_main", "id", context.getPackageName()));
        cuiXsBack = (CustomerUploadImageView) contentView.findViewById(context.getResources().getIdentifier("cui_xs_back", "id", context.getPackageName()));
        cuiXsYear = (CustomerUploadImageView) contentView.findViewById(context.getResources().getIdentifier("cui_xs_year", "id", context.getPackageName()));
        ctvPlatNumber = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_platNumber", "id", context.getPackageName()));
        ctvCarColor = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_carColor", "id", context.getPackageName()));
        ctvChizhengName = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_chizhengName", "id", context.getPackageName()));
        ctvChizhengArea = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_chizhengArea", "id", context.getPackageName()));
        ctvSendJiguan = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_send_jiguan", "id", context.getPackageName()));
        ctvCarSBCode = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_carSBCode", "id", context.getPackageName()));
        ctvHzWeight = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_hzWeight", "id", context.getPackageName()));
        ctvTotalWeight = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_totalWeight", "id", context.getPackageName()));
        ctvNyType = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_nyType", "id", context.getPackageName()));
        ctvCarType = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_carType", "id", context.getPackageName()));
        ctvXsDate = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_xs_date", "id", context.getPackageName()));
        layoutBottom = (LinearLayout) contentView.findViewById(context.getResources().getIdentifier("layout_bottom", "id", context.getPackageName()));
        cuiRoadMain = (CustomerUploadImageView) contentView.findViewById(context.getResources().getIdentifier("cui_road_main", "id", context.getPackageName()));
        cuiRoadYear = (CustomerUploadImageView) contentView.findViewById(context.getResources().getIdentifier("cui_road_year", "id", context.getPackageName()));
        ctvRoadNum = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_roadNum", "id", context.getPackageName()));
        ctvRoadAlllowNum = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_road_alllowNum", "id", context.getPackageName()));
        ctvRoadDate = (CustomerTextView) contentView.findViewById(context.getResources().getIdentifier("ctv_road_Date", "id", context.getPackageName()));
        cuiGuakao = (CustomerUploadImageView) contentView.findViewById(context.getResources().getIdentifier("cui_guakao", "id", context.getPackageName()));
        tvLookDetail = (TextView) contentView.findViewById(context.getResources().getIdentifier("tv_look_detail", "id", context.getPackageName()));
        // tvGoCer is the last binding in both overloads; the activity attaches listeners to it and
        // tvLookDetail only after binding is done.
        tvGoCer = (TextView) contentView.findViewById(context.getResources().getIdentifier("tv_go_cer", "id", context.getPackageName()));
    }
}
