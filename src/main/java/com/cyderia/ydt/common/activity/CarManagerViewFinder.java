/*
 * Binds a screen's views into seventeen public fields by resolving each view id from its resource
 * name at runtime. They cover a header, number and state labels, six UploadImageView slots, a
 * bottom bar with an OK button, and a checkbox row. Each lookup is independent of the others, so
 * the statement order inside find is free and matches neither the declaration order nor any layout
 * order.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.UploadImageView;
import com.johan.view.finder.ViewFinder;

public class CarManagerViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * Looked up under the name tv_deleteCar; getIdentifier matches the exact string including the
     * capital C, so renaming the layout id means changing the string here too.
     */
    public TextView tvDeleteCar;
    /**
     * First of three UploadImageView slots, named iv_xs_front, iv_xs_back and iv_xs_year; callers
     * reach each slot only through these fields.
     */
    public UploadImageView ivXsFront;
    public UploadImageView ivXsBack;
    public UploadImageView ivXsYear;
    /**
     * Second group of three slots, named iv_road_front, iv_road_back and iv_road_year, bound the
     * same way as the first.
     */
    public UploadImageView ivRoadFront;
    public UploadImageView ivRoadBack;
    public UploadImageView ivRoadYear;
    public RelativeLayout layoutBottom;
    /**
     * Declared and cast as TextView despite its name, so the layout_top view must be a TextView or
     * both find methods throw ClassCastException.
     */
    public TextView layoutTop;
    public TextView tvOk;
    /**
     * The row and the CheckBox are bound as separate fields, so a caller can hide the row or read
     * the box without going through the other.
     */
    public LinearLayout layoutCheck;
    public CheckBox checkbox;
    /**
     * Bound from the bare name layout, so the layout id must be literally that string.
     */
    public LinearLayout layout;
    public TextView carNo;
    public TextView carState;

    /**
     * Resolves every name against the activity's package. getIdentifier returns 0 for a name that
     * does not exist, so a typo in any string here shows up only at runtime, not at compile time.
     */
    @Override
    public void find(Activity container) {
        this.layout = (LinearLayout) container.findViewById(container.getResources().getIdentifier("layout", "id", container.getPackageName()));
        this.layoutBack = (RelativeLayout) container.findViewById(container.getResources().getIdentifier("layout_back", "id", container.getPackageName()));
        this.titleView = (TextView) container.findViewById(container.getResources().getIdentifier("title_view", "id", container.getPackageName()));
        this.carNo = (TextView) container.findViewById(container.getResources().getIdentifier("car_no", "id", container.getPackageName()));
        this.tvDeleteCar = (TextView) container.findViewById(container.getResources().getIdentifier("tv_deleteCar", "id", container.getPackageName()));
        this.carState = (TextView) container.findViewById(container.getResources().getIdentifier("car_state", "id", container.getPackageName()));
        this.ivXsFront = (UploadImageView) container.findViewById(container.getResources().getIdentifier("iv_xs_front", "id", container.getPackageName()));
        this.ivXsBack = (UploadImageView) container.findViewById(container.getResources().getIdentifier("iv_xs_back", "id", container.getPackageName()));
        this.ivXsYear = (UploadImageView) container.findViewById(container.getResources().getIdentifier("iv_xs_year", "id", container.getPackageName()));
        this.ivRoadFront = (UploadImageView) container.findViewById(container.getResources().getIdentifier("iv_road_front", "id", container.getPackageName()));
        this.ivRoadBack = (UploadImageView) container.findViewById(container.getResources().getIdentifier("iv_road_back", "id", container.getPackageName()));
        this.ivRoadYear = (UploadImageView) container.findViewById(container.getResources().getIdentifier("iv_road_year", "id", container.getPackageName()));
        this.layoutBottom = (RelativeLayout) container.findViewById(container.getResources().getIdentifier("layout_bottom", "id", container.getPackageName()));
        this.layoutTop = (TextView) container.findViewById(container.getResources().getIdentifier("layout_top", "id", container.getPackageName()));
        this.tvOk = (TextView) container.findViewById(container.getResources().getIdentifier("tv_ok", "id", container.getPackageName()));
        this.layoutCheck = (LinearLayout) container.findViewById(container.getResources().getIdentifier("layout_check", "id", container.getPackageName()));
        this.checkbox = (CheckBox) container.findViewById(container.getResources().getIdentifier("checkbox", "id", container.getPackageName()));
    }

    /**
     * Mirrors the Activity version for a View root, taking resources and package from the view's
     * context. Both list the same seventeen names so either entry point fills every field, and a
     * new field must be added to both.
     */
    @Override
    public void find(View container) {
        Context context = container.getContext();
        this.layout = (LinearLayout) container.findViewById(context.getResources().getIdentifier("layout", "id", context.getPackageName()));
        this.layoutBack = (RelativeLayout) container.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        this.titleView = (TextView) container.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.carNo = (TextView) container.findViewById(context.getResources().getIdentifier("car_no", "id", context.getPackageName()));
        this.tvDeleteCar = (TextView) container.findViewById(context.getResources().getIdentifier("tv_deleteCar", "id", context.getPackageName()));
        this.carState = (TextView) container.findViewById(context.getResources().getIdentifier("car_state", "id", context.getPackageName()));
        this.ivXsFront = (UploadImageView) container.findViewById(context.getResources().getIdentifier("iv_xs_front", "id", context.getPackageName()));
        this.ivXsBack = (UploadImageView) container.findViewById(context.getResources().getIdentifier("iv_xs_back", "id", context.getPackageName()));
        this.ivXsYear = (UploadImageView) container.findViewById(context.getResources().getIdentifier("iv_xs_year", "id", context.getPackageName()));
        this.ivRoadFront = (UploadImageView) container.findViewById(context.getResources().getIdentifier("iv_road_front", "id", context.getPackageName()));
        this.ivRoadBack = (UploadImageView) container.findViewById(context.getResources().getIdentifier("iv_road_back", "id", context.getPackageName()));
        this.ivRoadYear = (UploadImageView) container.findViewById(context.getResources().getIdentifier("iv_road_year", "id", context.getPackageName()));
        this.layoutBottom = (RelativeLayout) container.findViewById(context.getResources().getIdentifier("layout_bottom", "id", context.getPackageName()));
        this.layoutTop = (TextView) container.findViewById(context.getResources().getIdentifier("layout_top", "id", context.getPackageName()));
        this.tvOk = (TextView) container.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
        this.layoutCheck = (LinearLayout) container.findViewById(context.getResources().getIdentifier("layout_check", "id", context.getPackageName()));
        this.checkbox = (CheckBox) container.findViewById(context.getResources().getIdentifier("checkbox", "id", context.getPackageName()));
    }

}
