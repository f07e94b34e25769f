/*
 * Binds the ten widgets of a pay-password screen to public fields by resolving each id from its
 * resource name at run time rather than through generated R constants. One of the two find
 * overloads is called once the layout exists, either from an Activity or from an inflated root
 * View, and both fill the same fields from the same names; callers then read the fields directly.
 * A name that is missing from the package makes getIdentifier return 0, which matches no view, so
 * the matching field is left null instead of failing the build.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Fields stay null until a find overload has run, and calling either overload again overwrites all
 * ten from the new root.
 */
public class SetPayPwdViewFinder implements ViewFinder {
  public EditText etPayPwdAgain;
  public EditText etPayPwd;
  public TextView tvSend;
  public EditText etSmsCode;
  public TextView tvCode;
  public TextView tvUserPhone;
  public TextView tvPhone;
  public TextView tvNext;
  public RelativeLayout layoutBack;
  public TextView titleView;

  @Override
  public void find(Activity activity) {
    // If a name is used twice in the activity's hierarchy, the first matching view is the one
    // bound.
    layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
    titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
    tvPhone = activity.findViewById(activity.getResources().getIdentifier("tv_phone", "id", activity.getPackageName()));
    tvUserPhone = activity.findViewById(activity.getResources().getIdentifier("tv_userPhone", "id", activity.getPackageName()));
    tvCode = activity.findViewById(activity.getResources().getIdentifier("tv_code", "id", activity.getPackageName()));
    etSmsCode = activity.findViewById(activity.getResources().getIdentifier("et_sms_code", "id", activity.getPackageName()));
    tvSend = activity.findViewById(activity.getResources().getIdentifier("tv_send", "id", activity.getPackageName()));
    etPayPwd = activity.findViewById(activity.getResources().getIdentifier("et_pay_pwd", "id", activity.getPackageName()));
    etPayPwdAgain = activity.findViewById(activity.getResources().getIdentifier("et_pay_pwd_again", "id", activity.getPackageName()));
    tvNext = activity.findViewById(activity.getResources().getIdentifier("tv_next", "id", activity.getPackageName()));
  }

  @Override
  public void find(View view) {
    // The package name and resources come from the view's own context, so the view must belong to
    // a context in this app's package for the names to resolve.
    Context context = view.getContext();
    layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
    titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
    tvPhone = view.findViewById(context.getResources().getIdentifier("tv_phone", "id", context.getPackageName()));
    tvUserPhone = view.findViewById(context.getResources().getIdentifier("tv_userPhone", "id", context.getPackageName()));
    tvCode = view.findViewById(context.getResources().getIdentifier("tv_code", "id", context.getPackageName()));
    etSmsCode = view.findViewById(context.getResources().getIdentifier("et_sms_code", "id", context.getPackageName()));
    tvSend = view.findViewById(context.getResources().getIdentifier("tv_send", "id", context.getPackageName()));
    etPayPwd = view.findViewById(context.getResources().getIdentifier("et_pay_pwd", "id", context.getPackageName()));
    etPayPwdAgain = view.findViewById(context.getResources().getIdentifier("et_pay_pwd_again", "id", context.getPackageName()));
    tvNext = view.findViewById(context.getResources().getIdentifier("tv_next", "id", context.getPackageName()));
  }
}
