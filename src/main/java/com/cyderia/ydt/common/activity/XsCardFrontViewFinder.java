/*
 * Holds references to the views of the licence-front layout and fills them by resource name. One
 * lookup path searches an activity's window and the other searches inside a given view. The
 * activity reads and writes the form only through these fields, so a field must be found before
 * the activity uses it. Each lookup turns an id name such as "cv_platNumber" into a resource id in
 * the app's package at runtime and casts the result to the field's declared type.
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

/**
 * The fields are public and are assigned only by the two find methods. Both methods look up the
 * same sixteen names, so the two paths fill an identical set of fields.
 */
public class XsCardFrontViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * Displays the licence photo decoded from the loaded record.
     */
    public ImageView iv;
    public CustomerInputView cvPlatNumber;//车牌号
    public CustomerInputView cvCareType;//车的类型
    public CustomerInputView cvSyPerson;//所有人
    public CustomerInputView cvFzJg;//发证机关
    /**
     * Uses a plain TextView rather than an input view because its text is set from the area picker
     * or the stored area, not typed.
     */
    public TextView tvArea;//地区选择
    public CustomerInputView cvAddress;//地址
    public CustomerInputView cvSyType;//使用性质
    public CustomerInputView cvPpType;//品牌型号
    public CustomerInputView cvCarNum;//车架号
    public CustomerInputView cvFdNum;//车发动机号
    /**
     * Both date fields are TextViews filled by the date picker or the loaded record, and the
     * activity reads their text back as the submitted dates.
     */
    public TextView tvRegistDate;//车注册时间
    public TextView tvFzDate;//车发证时间


    /**
     * Its click submits the form. The activity registers itself as the click listener for this
     * view and the three other clickable fields.
     */
    public TextView tvOk;


    /**
     * Resolves each name against the activity's own package and searches the activity's window.
     * Because names are resolved at runtime, a renamed layout id or a changed view type is not
     * caught when compiling. Such a mismatch surfaces only when this method runs or a field is
     * used.
     */
    @Override
    public void find(Activity activity) {
        this.layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.iv = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName()));
        this.cvPlatNumber = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_platNumber", "id", activity.getPackageName()));
        this.cvCareType = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_care_type", "id", activity.getPackageName()));
        this.cvSyPerson = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_sy_person", "id", activity.getPackageName()));
        this.cvFzJg = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_fz_jg", "id", activity.getPackageName()));
        this.tvArea = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_area", "id", activity.getPackageName()));
        this.cvAddress = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_address", "id", activity.getPackageName()));
        this.cvSyType = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_sy_type", "id", activity.getPackageName()));
        this.cvPpType = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_pp_type", "id", activity.getPackageName()));
        this.cvCarNum = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_car_num", "id", activity.getPackageName()));
        this.cvFdNum = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_fd_num", "id", activity.getPackageName()));
        this.tvRegistDate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_registDate", "id", activity.getPackageName()));
        this.tvFzDate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_fzDate", "id", activity.getPackageName()));
        this.tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * Same lookups as the activity version, but the ids come from the view's context and the
     * search stays inside that view's subtree. This suits a layout inflated on its own rather than
     * set as the activity's content.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        this.titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.iv = (ImageView) view.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName()));
        this.cvPlatNumber = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_platNumber", "id", context.getPackageName()));
        this.cvCareType = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_care_type", "id", context.getPackageName()));
        this.cvSyPerson = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_sy_person", "id", context.getPackageName()));
        this.cvFzJg = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_fz_jg", "id", context.getPackageName()));
        this.tvArea = (TextView) view.findViewById(context.getResources().getIdentifier("tv_area", "id", context.getPackageName()));
        this.cvAddress = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_address", "id", context.getPackageName()));
        this.cvSyType = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_sy_type", "id", context.getPackageName()));
        this.cvPpType = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_pp_type", "id", context.getPackageName()));
        this.cvCarNum = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_car_num", "id", context.getPackageName()));
        this.cvFdNum = (CustomerInputView) view.findViewById(context.getResources().getIdentifier("cv_fd_num", "id", context.getPackageName()));
        this.tvRegistDate = (TextView) view.findViewById(context.getResources().getIdentifier("tv_registDate", "id", context.getPackageName()));
        this.tvFzDate = (TextView) view.findViewById(context.getResources().getIdentifier("tv_fzDate", "id", context.getPackageName()));
        this.tvOk = (TextView) view.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
