/*
 * Binds the seven views of the pay layout to public fields used by PayActivity: title, item
 * content, the amount and remark inputs, the payee text and the two pay-type checkboxes. Each id
 * is resolved by name at run time through getIdentifier in the caller's package and cast to its
 * widget type. A renamed id or a changed widget type therefore shows up only at run time, as an
 * identifier of 0 or a ClassCastException. find(Activity) searches the activity window and
 * find(View) the subtree of one view.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class PayViewFinder implements ViewFinder {
    public TextView titleView;
    public TextView contentView;
    public EditText moneyView;
    public TextView userView;
    public EditText remarkView;
    public CheckBox payTypeWechat;
    public CheckBox payTypeMoney;

    /**
     * Names resolve against the activity's package. The casts fix the widget types the layout must
     * use: EditText for money_view and remark_view, CheckBox for the two pay_type ids.
     */
    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        contentView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("content_view", "id", activity.getPackageName()));
        moneyView = (EditText) activity.findViewById(
                activity.getResources().getIdentifier("money_view", "id", activity.getPackageName()));
        userView = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("user_view", "id", activity.getPackageName()));
        remarkView = (EditText) activity.findViewById(
                activity.getResources().getIdentifier("remark_view", "id", activity.getPackageName()));
        payTypeWechat = (CheckBox) activity.findViewById(
                activity.getResources().getIdentifier("pay_type_wechat", "id", activity.getPackageName()));
        payTypeMoney = (CheckBox) activity.findViewById(
                activity.getResources().getIdentifier("pay_type_money", "id", activity.getPackageName()));
    }

    /**
     * Same lookups limited to the given view's subtree, using its context for resources and
     * package name.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(
                context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        contentView = (TextView) view.findViewById(
                context.getResources().getIdentifier("content_view", "id", context.getPackageName()));
        moneyView = (EditText) view.findViewById(
                context.getResources().getIdentifier("money_view", "id", context.getPackageName()));
        userView = (TextView) view.findViewById(
                context.getResources().getIdentifier("user_view", "id", context.getPackageName()));
        remarkView = (EditText) view.findViewById(
                context.getResources().getIdentifier("remark_view", "id", context.getPackageName()));
        payTypeWechat = (CheckBox) view.findViewById(
                context.getResources().getIdentifier("pay_type_wechat", "id", context.getPackageName()));
        payTypeMoney = (CheckBox) view.findViewById(
                context.getResources().getIdentifier("pay_type_money", "id", context.getPackageName()));
    }
}
