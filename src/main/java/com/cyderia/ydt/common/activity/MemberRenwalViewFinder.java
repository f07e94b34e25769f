/*
 * Holds the views of the membership renewal screen and fills them by looking up each id by name at
 * run time. Both find overloads fill the same sixteen fields from the same id names; one searches
 * an Activity, the other a View using the resources of that view's context. MemberRenwalActivity
 * reads these fields as viewFinder, so they must be filled by find before use. getIdentifier
 * returns 0 for a name it cannot find in the given package.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class MemberRenwalViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public TextView tvRenwalRecorder;
    public ImageView headView;
    /**
     * Set to the text from LoginModel.getUns() when the activity starts.
     */
    public TextView nameView;
    /**
     * Shows the member tip from the first MemberInfo returned by the member request.
     */
    public TextView userDate;
    public RelativeLayout layoutChoose;
    /**
     * Shows the chosen term label and, when tapped, opens the year picker.
     */
    public TextView tvChoose;
    public View lineTop;
    /**
     * Shows the total, unit price times years followed by 元.
     */
    public TextView tvMoney;
    public RelativeLayout layoutAlipay;
    /**
     * The activity swaps the selected and unselected drawables between ivAliChoose and
     * ivWchatChoose, so only one channel appears chosen.
     */
    public ImageView ivAliChoose;
    public View line;
    public RelativeLayout layoutWechatPay;
    public ImageView ivWchatChoose;
    /**
     * Pressing this creates the order for the chosen channel and term.
     */
    public TextView tvPay;

    /**
     * Ids are resolved by name through the activity's own resources and package name, so each
     * lookup needs only the id's string name.
     */
    @Override
    public void find(Activity rootView) {
        layoutBack = rootView.findViewById(rootView.getResources().getIdentifier("layout_back","id",rootView.getPackageName()));
        titleView = rootView.findViewById(rootView.getResources().getIdentifier("title_view","id",rootView.getPackageName()));
        tvRenwalRecorder = rootView.findViewById(rootView.getResources().getIdentifier("tv_renwal_recorder","id",rootView.getPackageName()));
        headView = rootView.findViewById(rootView.getResources().getIdentifier("head_view","id",rootView.getPackageName()));
        nameView = rootView.findViewById(rootView.getResources().getIdentifier("name_view","id",rootView.getPackageName()));
        userDate = rootView.findViewById(rootView.getResources().getIdentifier("user_date","id",rootView.getPackageName()));
        layoutChoose = rootView.findViewById(rootView.getResources().getIdentifier("layout_choose","id",rootView.getPackageName()));
        tvChoose = rootView.findViewById(rootView.getResources().getIdentifier("tv_choose","id",rootView.getPackageName()));
        lineTop = rootView.findViewById(rootView.getResources().getIdentifier("line_top","id",rootView.getPackageName()));
        tvMoney = rootView.findViewById(rootView.getResources().getIdentifier("tv_money","id",rootView.getPackageName()));
        layoutAlipay = rootView.findViewById(rootView.getResources().getIdentifier("layout_alipay","id",rootView.getPackageName()));
        ivAliChoose = rootView.findViewById(rootView.getResources().getIdentifier("iv_ali_choose","id",rootView.getPackageName()));
        line = rootView.findViewById(rootView.getResources().getIdentifier("line","id",rootView.getPackageName()));
        layoutWechatPay = rootView.findViewById(rootView.getResources().getIdentifier("layout_wechat_pay","id",rootView.getPackageName()));
        ivWchatChoose = rootView.findViewById(rootView.getResources().getIdentifier("iv_wchat_choose","id",rootView.getPackageName()));
        tvPay = rootView.findViewById(rootView.getResources().getIdentifier("tv_pay","id",rootView.getPackageName()));
    }

    /**
     * Same lookups for a view tree: resources and package name come from the view's context, and
     * the search covers only rootView and its children.
     */
    @Override
    public void find(View rootView) {
        Context context = rootView.getContext();
        layoutBack = rootView.findViewById(context.getResources().getIdentifier("layout_back","id",context.getPackageName()));
        titleView = rootView.findViewById(context.getResources().getIdentifier("title_view","id",context.getPackageName()));
        tvRenwalRecorder = rootView.findViewById(context.getResources().getIdentifier("tv_renwal_recorder","id",context.getPackageName()));
        headView = rootView.findViewById(context.getResources().getIdentifier("head_view","id",context.getPackageName()));
        nameView = rootView.findViewById(context.getResources().getIdentifier("name_view","id",context.getPackageName()));
        userDate = rootView.findViewById(context.getResources().getIdentifier("user_date","id",context.getPackageName()));
        layoutChoose = rootView.findViewById(context.getResources().getIdentifier("layout_choose","id",context.getPackageName()));
        tvChoose = rootView.findViewById(context.getResources().getIdentifier("tv_choose","id",context.getPackageName()));
        lineTop = rootView.findViewById(context.getResources().getIdentifier("line_top","id",context.getPackageName()));
        tvMoney = rootView.findViewById(context.getResources().getIdentifier("tv_money","id",context.getPackageName()));
        layoutAlipay = rootView.findViewById(context.getResources().getIdentifier("layout_alipay","id",context.getPackageName()));
        ivAliChoose = rootView.findViewById(context.getResources().getIdentifier("iv_ali_choose","id",context.getPackageName()));
        line = rootView.findViewById(context.getResources().getIdentifier("line","id",context.getPackageName()));
        layoutWechatPay = rootView.findViewById(context.getResources().getIdentifier("layout_wechat_pay","id",context.getPackageName()));
        ivWchatChoose = rootView.findViewById(context.getResources().getIdentifier("iv_wchat_choose","id",context.getPackageName()));
        tvPay = rootView.findViewById(context.getResources().getIdentifier("tv_pay","id",context.getPackageName()));
    }
}
