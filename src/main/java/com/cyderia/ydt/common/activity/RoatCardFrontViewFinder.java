/*
 * Binds the widgets of one layout to public fields, looking up each view id by its resource name
 * at runtime with getIdentifier instead of generated R constants. The two find methods do the same
 * sixteen lookups: find(Activity) searches the activity's content, and find(View) searches below a
 * given root and resolves names through that view's context. The fields stay null until one of the
 * find methods has run, so callers read them only after lookup. The fields are public and not
 * final, so any code that holds the finder can read or reassign them.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.johan.view.finder.ViewFinder;

public class RoatCardFrontViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView iv;
    /**
     * Twelve CustomerInputView fields follow, from cvNum to cvHeight; each id must resolve to a
     * CustomerInputView in the layout, or the cast in find throws ClassCastException.
     */
    public CustomerInputView cvNum;
    public CustomerInputView cvName;
    public CustomerInputView cvAddress;
    public CustomerInputView cvPlatNumber;
    public CustomerInputView cvPlatColor;
    public CustomerInputView cvLinceNo;
    public CustomerInputView cvJjType;
    public CustomerInputView cvCarType;
    public CustomerInputView cvWeight;
    public CustomerInputView cvWidth;
    public CustomerInputView cvKuan;
    public CustomerInputView cvHeight;
    public TextView tvOk;

    /**
     * Resolves each name in the activity's own package. getIdentifier returns 0 when no id of that
     * name exists, so an id that is renamed or removed in the layout is not caught at compile time
     * and shows up only when this runs.
     */
    @Override
    public void find(Activity activity){
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back","id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view","id", activity.getPackageName()));
        iv = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv","id", activity.getPackageName()));
        cvNum = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_num","id", activity.getPackageName()));
        cvName = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_name","id", activity.getPackageName()));
        cvAddress = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_address","id", activity.getPackageName()));
        // Id names mix styles (cv_platNumber, cv_plat_color, cv_linceNo) and must match the
        // layout's ids exactly, case included.
        cvPlatNumber = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_platNumber","id", activity.getPackageName()));
        cvPlatColor = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_plat_color","id", activity.getPackageName()));
        cvLinceNo = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_linceNo","id", activity.getPackageName()));
        cvJjType = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_jjType","id", activity.getPackageName()));
        cvCarType = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_car_type","id", activity.getPackageName()));
        cvWeight = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_weight","id", activity.getPackageName()));
        cvWidth = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_width","id", activity.getPackageName()));
        cvKuan = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_kuan","id", activity.getPackageName()));
        cvHeight = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_height","id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok","id", activity.getPackageName()));
    }

    /**
     * Does the same lookups as find(Activity), limited to the subtree under view; a name added to
     * or changed in one list must also be changed in the other, or the two entry points leave
     * different fields set.
     */
    @Override
    public void find(View view) {
        // The context is fetched once and reused for every name lookup, so ids resolve in the
        // package of the view's context.
        Context mContext = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(mContext.getResources().getIdentifier("layout_back","id", mContext.getPackageName()));
        titleView = (TextView) view.findViewById(mContext.getResources().getIdentifier("title_view","id", mContext.getPackageName()));
        iv = (ImageView) view.findViewById(mContext.getResources().getIdentifier("iv","id", mContext.getPackageName()));
        cvNum = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_num","id", mContext.getPackageName()));
        cvName = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_name","id", mContext.getPackageName()));
        cvAddress = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_address","id", mContext.getPackageName()));
        cvPlatNumber = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_platNumber","id", mContext.getPackageName()));
        cvPlatColor = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_plat_color","id", mContext.getPackageName()));
        cvLinceNo = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_linceNo","id", mContext.getPackageName()));
        cvJjType = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_jjType","id", mContext.getPackageName()));
        cvCarType = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_car_type","id", mContext.getPackageName()));
        cvWeight = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_weight","id", mContext.getPackageName()));
        cvWidth = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_width","id", mContext.getPackageName()));
        cvKuan = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_kuan","id", mContext.getPackageName()));
        cvHeight = (CustomerInputView) view.findViewById(mContext.getResources().getIdentifier("cv_height","id", mContext.getPackageName()));
        tvOk = (TextView) view.findViewById(mContext.getResources().getIdentifier("tv_ok","id", mContext.getPackageName()));
    }
}
