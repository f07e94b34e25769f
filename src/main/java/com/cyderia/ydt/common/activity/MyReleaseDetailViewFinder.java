/*
 * Binds the views of one screen's layout to public fields by looking up each one through its id
 * name at runtime, so screen code can use the fields directly. One of the two find methods must
 * run before any field is read, either on an Activity whose content view is set or on an inflated
 * root View; until then every field is null. Both methods fill the same fields from the same id
 * names, so either entry point can be used. Names are resolved with Resources.getIdentifier
 * against the running package, so a renamed or removed id is not caught at compile time and only
 * shows up as a null field or a failed cast.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements the ViewFinder contract with two entry points, one for an Activity and one for a View
 * subtree; calling either again replaces every field with the views found in the new source.
 */
public class MyReleaseDetailViewFinder implements ViewFinder {
    /**
     * Resolved from the id name title_view and cast to TextView, so the layout element with that
     * id must be a TextView or a subclass of it.
     */
    public TextView titleView;
    /**
     * Found under the id name refresh_layout; the cast requires the layout XML to declare that id
     * on a SmartRefreshLayout or a subclass.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Looked up as tv_releaseTime; the mixed case is part of the resource name and must match the
     * XML exactly, since getIdentifier receives the name as given.
     */
    public TextView tvReleaseTime;
    /**
     * Cast to LinearLayout, so the cast fails if the XML uses a different container class for
     * layout_receive, such as a RelativeLayout.
     */
    public LinearLayout layoutReceive;
    public TextView tvReceiveName;
    /**
     * Read from layout_platNumber, with tvPlatNumber read from tv_platNumber; both ids keep the
     * camel-case tail in their names.
     */
    public LinearLayout layoutPlatNumber;
    public TextView tvPlatNumber;
    public TextView tvPayType;
    public TextView tvYunfei;
    public TextView tvRecorder;
    public TextView tvChangeFee;
    public LinearLayout layoutDo;
    /**
     * The tvYunfei fields map one to one onto ids with the tv_yunfei_ prefix (des, apply, refuse,
     * status), and tvFee comes from tv_fee; the lookup order between them has no effect because
     * each lookup stands alone.
     */
    public TextView tvYunfeiDes;
    public TextView tvFee;
    public TextView tvYunfeiApply;
    public TextView tvYunfeiRefuse;
    public TextView tvYunfeiStatus;
    /**
     * The tvTd fields map onto the tv_td_ ids in the same way, and tvRefuseOrder is read from
     * tv_refuse_order.
     */
    public TextView tvTdDes;
    public TextView tvRefuseOrder;
    public TextView tvTdApply;
    public TextView tvTdRefuse;
    public TextView tvTdStatus;
    public TextView tvStatus;
    public LinearLayout layoutPay;
    public TextView tvPayTime;
    /**
     * Like layoutTs and layoutBack, and unlike the other layout containers, this one is cast to
     * RelativeLayout, so its XML element must be a RelativeLayout.
     */
    public RelativeLayout layoutEvaluate;
    public TextView tvPjDes;
    public TextView tvEvaluate;
    public RelativeLayout layoutTs;
    public TextView tvTsDes;
    public TextView tvTs;
    public LinearLayout layoutGoChat;
    /**
     * The only ImageView field, read from iv_chat.
     */
    public ImageView ivChat;
    /**
     * The only EditText field, read from et_content; callers can read the typed text from it once
     * find has run.
     */
    public EditText etContent;
    public LinearLayout layoutUpdate;
    public TextView tvUpdate;
    public TextView tvCancel;
    /**
     * Declared last but looked up first in both methods; the order does not matter because no
     * lookup depends on another.
     */
    public RelativeLayout layoutBack;

    /**
     * Searches the whole window of the given Activity, so it only finds views after the layout has
     * been attached as content; each id is resolved by name through the activity's own resources
     * and package name, then the result is cast.
     */
    @Override
    public void find(Activity activity) {
        // findViewById returns null when no view carries the id, and the cast lets null through,
        // so a missing view only shows up at its first use, as a NullPointerException.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().getIdentifier("refresh_layout", "id", activity.getPackageName()));
        // getIdentifier takes the bare name, the resource type "id" and the package, and with
        // these three turns the name string used in the XML into the generated integer id.
        tvReleaseTime = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_releaseTime", "id", activity.getPackageName()));
        layoutReceive = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_receive", "id", activity.getPackageName()));
        tvReceiveName = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_receiveName", "id", activity.getPackageName()));
        layoutPlatNumber = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_platNumber", "id", activity.getPackageName()));
        tvPlatNumber = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_platNumber", "id", activity.getPackageName()));
        tvPayType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_payType", "id", activity.getPackageName()));
        tvYunfei = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_yunfei", "id", activity.getPackageName()));
        tvRecorder = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_recorder", "id", activity.getPackageName()));
        tvChangeFee = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_change_fee", "id", activity.getPackageName()));
        layoutDo = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_do", "id", activity.getPackageName()));
        tvYunfeiDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_yunfei_des", "id", activity.getPackageName()));
        tvFee = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_fee", "id", activity.getPackageName()));
        tvYunfeiApply = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_yunfei_apply", "id", activity.getPackageName()));
        tvYunfeiRefuse = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_yunfei_refuse", "id", activity.getPackageName()));
        tvYunfeiStatus = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_yunfei_status", "id", activity.getPackageName()));
        tvTdDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_td_des", "id", activity.getPackageName()));
        tvRefuseOrder = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_refuse_order", "id", activity.getPackageName()));
        tvTdApply = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_td_apply", "id", activity.getPackageName()));
        tvTdRefuse = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_td_refuse", "id", activity.getPackageName()));
        tvTdStatus = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_td_status", "id", activity.getPackageName()));
        tvStatus = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_status", "id", activity.getPackageName()));
        layoutPay = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_pay", "id", activity.getPackageName()));
        tvPayTime = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_payTime", "id", activity.getPackageName()));
        layoutEvaluate = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_evaluate", "id", activity.getPackageName()));
        tvPjDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_pj_des", "id", activity.getPackageName()));
        tvEvaluate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_evaluate", "id", activity.getPackageName()));
        layoutTs = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_ts", "id", activity.getPackageName()));
        tvTsDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ts_des", "id", activity.getPackageName()));
        tvTs = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ts", "id", activity.getPackageName()));
        layoutGoChat = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_go_chat", "id", activity.getPackageName()));
        ivChat = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_chat", "id", activity.getPackageName()));
        etContent = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_content", "id", activity.getPackageName()));
        layoutUpdate = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_update", "id", activity.getPackageName()));
        tvUpdate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_update", "id", activity.getPackageName()));
        tvCancel = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cancel", "id", activity.getPackageName()));
    }

    /**
     * Limits every lookup to the given view and its descendants and takes the Resources and
     * package name from that view's Context; this fits a layout that was inflated into a View
     * instead of being set as an Activity's content.
     */
    @Override
    public void find(View view) {
        // The context is fetched once and reused for every lookup; its package name decides which
        // id table getIdentifier searches.
        Context context = view.getContext();
        // Views outside this subtree are not found, even if they are on screen, and their fields
        // stay null.
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        refreshLayout = (SmartRefreshLayout) view.findViewById(context.getResources().getIdentifier("refresh_layout", "id", context.getPackageName()));
        tvReleaseTime = (TextView) view.findViewById(context.getResources().getIdentifier("tv_releaseTime", "id", context.getPackageName()));
        layoutReceive = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_receive", "id", context.getPackageName()));
        tvReceiveName = (TextView) view.findViewById(context.getResources().getIdentifier("tv_receiveName", "id", context.getPackageName()));
        layoutPlatNumber = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_platNumber", "id", context.getPackageName()));
        tvPlatNumber = (TextView) view.findViewById(context.getResources().getIdentifier("tv_platNumber", "id", context.getPackageName()));
        tvPayType = (TextView) view.findViewById(context.getResources().getIdentifier("tv_payType", "id", context.getPackageName()));
        tvYunfei = (TextView) view.findViewById(context.getResources().getIdentifier("tv_yunfei", "id", context.getPackageName()));
        tvRecorder = (TextView) view.findViewById(context.getResources().getIdentifier("tv_recorder", "id", context.getPackageName()));
        tvChangeFee = (TextView) view.findViewById(context.getResources().getIdentifier("tv_change_fee", "id", context.getPackageName()));
        layoutDo = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_do", "id", context.getPackageName()));
        tvYunfeiDes = (TextView) view.findViewById(context.getResources().getIdentifier("tv_yunfei_des", "id", context.getPackageName()));
        tvFee = (TextView) view.findViewById(context.getResources().getIdentifier("tv_fee", "id", context.getPackageName()));
        tvYunfeiApply = (TextView) view.findViewById(context.getResources().getIdentifier("tv_yunfei_apply", "id", context.getPackageName()));
        tvYunfeiRefuse = (TextView) view.findViewById(context.getResources().getIdentifier("tv_yunfei_refuse", "id", context.getPackageName()));
        tvYunfeiStatus = (TextView) view.findViewById(context.getResources().getIdentifier("tv_yunfei_status", "id", context.getPackageName()));
        tvTdDes = (TextView) view.findViewById(context.getResources().getIdentifier("tv_td_des", "id", context.getPackageName()));
        tvRefuseOrder = (TextView) view.findViewById(context.getResources().getIdentifier("tv_refuse_order", "id", context.getPackageName()));
        tvTdApply = (TextView) view.findViewById(context.getResources().getIdentifier("tv_td_apply", "id", context.getPackageName()));
        tvTdRefuse = (TextView) view.findViewById(context.getResources().getIdentifier("tv_td_refuse", "id", context.getPackageName()));
        tvTdStatus = (TextView) view.findViewById(context.getResources().getIdentifier("tv_td_status", "id", context.getPackageName()));
        tvStatus = (TextView) view.findViewById(context.getResources().getIdentifier("tv_status", "id", context.getPackageName()));
        layoutPay = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_pay", "id", context.getPackageName()));
        tvPayTime = (TextView) view.findViewById(context.getResources().getIdentifier("tv_payTime", "id", context.getPackageName()));
        layoutEvaluate = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_evaluate", "id", context.getPackageName()));
        tvPjDes = (TextView) view.findViewById(context.getResources().getIdentifier("tv_pj_des", "id", context.getPackageName()));
        tvEvaluate = (TextView) view.findViewById(context.getResources().getIdentifier("tv_evaluate", "id", context.getPackageName()));
        layoutTs = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_ts", "id", context.getPackageName()));
        tvTsDes = (TextView) view.findViewById(context.getResources().getIdentifier("tv_ts_des", "id", context.getPackageName()));
        tvTs = (TextView) view.findViewById(context.getResources().getIdentifier("tv_ts", "id", context.getPackageName()));
        layoutGoChat = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_go_chat", "id", context.getPackageName()));
        ivChat = (ImageView) view.findViewById(context.getResources().getIdentifier("iv_chat", "id", context.getPackageName()));
        etContent = (EditText) view.findViewById(context.getResources().getIdentifier("et_content", "id", context.getPackageName()));
        layoutUpdate = (LinearLayout) view.findViewById(context.getResources().getIdentifier("layout_update", "id", context.getPackageName()));
        tvUpdate = (TextView) view.findViewById(context.getResources().getIdentifier("tv_update", "id", context.getPackageName()));
        // The lookups match the Activity version in order and in names; a new field needs its
        // lookup added to both methods.
        tvCancel = (TextView) view.findViewById(context.getResources().getIdentifier("tv_cancel", "id", context.getPackageName()));
    }
}
