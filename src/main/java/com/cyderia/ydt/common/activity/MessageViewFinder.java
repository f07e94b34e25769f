/*
 * Binds the widgets of one screen layout to public fields, so other code can read and update them
 * without looking each one up. Two find overloads do the same work from different roots: one
 * searches an Activity's content and the other searches a given View and its children. Each lookup
 * turns a fixed id name into a numeric id at runtime through Resources.getIdentifier with the
 * caller's package name, then passes that id to findViewById and assigns the result to the field
 * of the matching type. The fields stay null until a find method has run, and every later call
 * overwrites them, so the layout must already be in place before calling.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerTextBlodView;
import com.cyderia.ydt.common.view.MyListView;
import com.johan.view.finder.ViewFinder;

/**
 * The public fields are the whole state and there is no constructor work, so a new instance has
 * every field null. Callers must run one of the find overloads before touching any widget.
 */
public class MessageViewFinder implements ViewFinder {

    // Title
    public RelativeLayout layoutBack;
    /**
     * Filled from the id named title_view. Together with layoutBack it covers the header marked
     * Title above.
     */
    public TextView titleView;

    /**
     * Bound to the id whose name is exactly layout. findViewById returns the first match in a
     * depth-first walk, so any element in the searched tree that reuses this plain name is the one
     * picked up.
     */
    public LinearLayout layout;

    public TextView tvTip;

    /**
     * The id string layout_ptdj_paypine is spelled exactly as written in find. Renaming the id in
     * the layout without changing both lookup strings leaves this field null.
     */
    public LinearLayout layoutPtdjPaypine;

    /**
     * Declared as RelativeLayout, so the element carrying layout_fdf_info must be that class or a
     * subclass. Otherwise the assignment in find throws ClassCastException.
     */
    public RelativeLayout layoutFdfInfo;// 发单方信息
    public TextView tvUserName;

    public TextView tvWeight;

    public ImageView ivEnterType;

    public ImageView ivPayType;

    /**
     * Maps to tv_doTime with a capital T. Resource names are matched case-sensitively, so an id
     * written tv_dotime or tv_do_time in the layout would not be found, and the field would stay
     * null.
     */
    public TextView tvDoTime;

    /**
     * From layoutBoxType1 to viewOrderStatus and from layoutBoxType2 to viewOrderStatus2 run two
     * parallel sets of fields. Each field of the second set reads the same id name with a 2 added,
     * for example viewTi reads view_ti and viewTi2 reads view_ti2.
     */
    public LinearLayout layoutBoxType1;

    public ImageView ivBox1Type;

    public TextView tvBox1Type;

    public TextView tvDoTime1;

    public LinearLayout layoutLeft;

    /**
     * CustomerTextBlodView is a project View type. Because the field is typed, the element named
     * view_ti must be of that class, or the generic findViewById result fails its cast at the
     * assignment.
     */
    public CustomerTextBlodView viewTi;

    public CustomerTextBlodView viewMen;

    public CustomerTextBlodView viewHuan;

    public CustomerTextBlodView viewWeizhi;

    public LinearLayout layoutRight;

    public CustomerTextBlodView viewOrderCost;

    public CustomerTextBlodView viewHz;

    public CustomerTextBlodView viewOrderStatus;

    /**
     * Read from tv_car_fee. Its counterpart tvCarFee2 reads tv_car_fee2 and sits inside the
     * separate layoutCarFee2 container lookup.
     */
    public TextView tvCarFee;

    public TextView tvMark;

    /**
     * This field has no first-set counterpart: there is no layout_box1 lookup, only
     * layout_boxType1 for the first set.
     */
    public LinearLayout layoutBox2;

    public LinearLayout layoutBoxType2;

    public ImageView ivBox2Type;

    public TextView tvBox2Type;

    public TextView tvDoTime2;

    public LinearLayout layoutLeft2;

    public CustomerTextBlodView viewTi2;

    public CustomerTextBlodView viewMen2;

    public CustomerTextBlodView viewHuan2;

    public CustomerTextBlodView viewWeizhi2;

    public LinearLayout layoutRight2;

    public CustomerTextBlodView viewOrderCost2;

    public CustomerTextBlodView viewHz2;

    public CustomerTextBlodView viewOrderStatus2;

    /**
     * Resolved from layout_car_san. The blank lines after it carry no meaning for the lookup
     * order.
     */
    public RelativeLayout layoutCarSan;


    public TextView tvHuoType;

    public TextView tvHuoName;

    public TextView tvCarFee2;

    public RelativeLayout layoutCarFee2;

    public TextView tvMyYunfei;

    public LinearLayout layoutTotalFei;

    /**
     * The id name is tv_fright exactly as spelled. A layout id spelled any other way leaves this
     * field null.
     */
    public TextView tvFright;

    public LinearLayout layoutInput;

    public TextView tvUser;

    public TextView tvPlatNumber;

    public TextView tvMark2;

    /**
     * Typed as ImageView, unlike the neighbouring agreement fields, which are TextViews.
     */
    public ImageView ivSelect;

    public TextView tvAgreement;

    public TextView tvYunshu;

    public TextView tvJiaoyi;

    public LinearLayout layoutOther;

    public TextView contentView;

    /**
     * Bound to time_view in both overloads, next to contentView, which reads content_view.
     */
    public TextView timeView; // 时间

    public LinearLayout layoutQiangdan;

    /**
     * The id is cancel_tv, with tv at the end rather than the tv_ prefix used by most other text
     * fields. The lookup string follows this exact name.
     */
    public TextView cancelTv;

    public TextView tvApplyOrder;

    /**
     * MyListView is a project View type read from tel_list_view. A layout element of another class
     * there makes the assignment throw ClassCastException.
     */
    public MyListView telListView;

    //发单人资料
    public LinearLayout userLayout;

    public ImageView headView;

    public TextView nameView;

    /**
     * Although paired by name, userCheckedView is an ImageView and userUncheckedView a TextView.
     * Code that toggles between them handles two different widget classes.
     */
    public ImageView userCheckedView;
    public TextView userUncheckedView;

    public TextView numberView;

    /**
     * The last field bound by both find overloads. Any field added after it must be added to each
     * overload, or it stays null on the path that lacks it.
     */
    public TextView addressView;

    /**
     * Searches the activity's window content, so it must run after setContentView; before that,
     * the lookups find nothing. Each line asks the activity's Resources for the id of a name in
     * the activity's own package and hands that id to findViewById. getIdentifier returns 0 when
     * no id of that name exists, and findViewById then finds no view and leaves the field null
     * without any error. For example, if tv_doTime is missing, tvDoTime is null and the problem
     * only shows where the field is later used.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier searches resources by name on every call, which costs more than reading a
        // compiled R.id constant. This method does one such search per field each time it runs.
        layoutBack = activity.findViewById(activity.getResources().getIdentifier(
                "layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier(
                "title_view", "id", activity.getPackageName()));
        // The plain name layout is looked up here; whatever element in the window has that id
        // becomes this LinearLayout field.
        layout = activity.findViewById(activity.getResources().getIdentifier(
                "layout", "id", activity.getPackageName()));
        tvTip = activity.findViewById(activity.getResources().getIdentifier(
                "tv_tip", "id", activity.getPackageName()));
        layoutPtdjPaypine = activity.findViewById(activity.getResources().getIdentifier(
                "layout_ptdj_paypine", "id", activity.getPackageName()));
        layoutFdfInfo = activity.findViewById(activity.getResources().getIdentifier(
                "layout_fdf_info", "id", activity.getPackageName()));
        tvUserName = activity.findViewById(activity.getResources().getIdentifier(
                "tv_user_name", "id", activity.getPackageName()));
        tvWeight = activity.findViewById(activity.getResources().getIdentifier(
                "tv_weight", "id", activity.getPackageName()));
        ivEnterType = activity.findViewById(activity.getResources().getIdentifier(
                "iv_enter_type", "id", activity.getPackageName()));
        ivPayType = activity.findViewById(activity.getResources().getIdentifier(
                "iv_pay_type", "id", activity.getPackageName()));

        // The lookups follow the field declaration order. Each assignment stands alone, so the
        // order does not affect the result, but keeping it matched to the View overload makes the
        // two lists easy to compare line by line.
        tvDoTime = activity.findViewById(activity.getResources().getIdentifier(
                "tv_doTime", "id", activity.getPackageName()));
        // layout_boxType1 keeps a capital T, like tv_doTime. The names use mixed case, so they
        // cannot be derived mechanically from the field names.
        layoutBoxType1 = activity.findViewById(activity.getResources().getIdentifier(
                "layout_boxType1", "id", activity.getPackageName()));
        ivBox1Type = activity.findViewById(activity.getResources().getIdentifier(
                "iv_box1_type", "id", activity.getPackageName()));
        tvBox1Type = activity.findViewById(activity.getResources().getIdentifier(
                "tv_box1_type", "id", activity.getPackageName()));
        tvDoTime1 = activity.findViewById(activity.getResources().getIdentifier(
                "tv_doTime1", "id", activity.getPackageName()));
        layoutLeft = activity.findViewById(activity.getResources().getIdentifier(
                "layout_left", "id", activity.getPackageName()));
        viewTi = activity.findViewById(activity.getResources().getIdentifier(
                "view_ti", "id", activity.getPackageName()));
        viewMen = activity.findViewById(activity.getResources().getIdentifier(
                "view_men", "id", activity.getPackageName()));
        viewHuan = activity.findViewById(activity.getResources().getIdentifier(
                "view_huan", "id", activity.getPackageName()));
        viewWeizhi = activity.findViewById(activity.getResources().getIdentifier(
                "view_weizhi", "id", activity.getPackageName()));
        layoutRight = activity.findViewById(activity.getResources().getIdentifier(
                "layout_right", "id", activity.getPackageName()));
        viewOrderCost = activity.findViewById(activity.getResources().getIdentifier(
                "view_orderCost", "id", activity.getPackageName()));
        viewHz = activity.findViewById(activity.getResources().getIdentifier(
                "view_hz", "id", activity.getPackageName()));
        viewOrderStatus = activity.findViewById(activity.getResources().getIdentifier(
                "view_orderStatus", "id", activity.getPackageName()));
        tvCarFee = activity.findViewById(activity.getResources().getIdentifier(
                "tv_car_fee", "id", activity.getPackageName()));
        tvMark = activity.findViewById(activity.getResources().getIdentifier(
                "tv_mark", "id", activity.getPackageName()));
        // The second set begins here, with layout_box2 as its container; the next lookups add a 2
        // to each first-set id name.
        layoutBox2 = activity.findViewById(activity.getResources().getIdentifier(
                "layout_box2", "id", activity.getPackageName()));
        layoutBoxType2 = activity.findViewById(activity.getResources().getIdentifier(
                "layout_boxType2", "id", activity.getPackageName()));
        ivBox2Type = activity.findViewById(activity.getResources().getIdentifier(
                "iv_box2_type", "id", activity.getPackageName()));
        tvBox2Type = activity.findViewById(activity.getResources().getIdentifier(
                "tv_box2_type", "id", activity.getPackageName()));
        tvDoTime2 = activity.findViewById(activity.getResources().getIdentifier(
                "tv_doTime2", "id", activity.getPackageName()));
        layoutLeft2 = activity.findViewById(activity.getResources().getIdentifier(
                "layout_left2", "id", activity.getPackageName()));
        viewTi2 = activity.findViewById(activity.getResources().getIdentifier(
                "view_ti2", "id", activity.getPackageName()));
        viewMen2 = activity.findViewById(activity.getResources().getIdentifier(
                "view_men2", "id", activity.getPackageName()));
        viewHuan2 = activity.findViewById(activity.getResources().getIdentifier(
                "view_huan2", "id", activity.getPackageName()));
        viewWeizhi2 = activity.findViewById(activity.getResources().getIdentifier(
                "view_weizhi2", "id", activity.getPackageName()));
        layoutRight2 = activity.findViewById(activity.getResources().getIdentifier(
                "layout_right2", "id", activity.getPackageName()));
        viewOrderCost2 = activity.findViewById(activity.getResources().getIdentifier(
                "view_orderCost2", "id", activity.getPackageName()));
        viewHz2 = activity.findViewById(activity.getResources().getIdentifier(
                "view_hz2", "id", activity.getPackageName()));
        viewOrderStatus2 = activity.findViewById(activity.getResources().getIdentifier(
                "view_orderStatus2", "id", activity.getPackageName()));
        // From layout_car_san through tv_jiaoyi, the lookups fill fields that have no numbered
        // twin. Each id name appears only once.
        layoutCarSan = activity.findViewById(activity.getResources().getIdentifier(
                "layout_car_san", "id", activity.getPackageName()));
        tvHuoType = activity.findViewById(activity.getResources().getIdentifier(
                "tv_huoType", "id", activity.getPackageName()));
        tvHuoName = activity.findViewById(activity.getResources().getIdentifier(
                "tv_huoName", "id", activity.getPackageName()));
        tvCarFee2 = activity.findViewById(activity.getResources().getIdentifier(
                "tv_car_fee2", "id", activity.getPackageName()));
        layoutCarFee2 = activity.findViewById(activity.getResources().getIdentifier(
                "layout_car_fee2", "id", activity.getPackageName()));
        tvMyYunfei = activity.findViewById(activity.getResources().getIdentifier(
                "tv_myYunfei", "id", activity.getPackageName()));
        layoutTotalFei = activity.findViewById(activity.getResources().getIdentifier(
                "layout_totalFei", "id", activity.getPackageName()));
        // tv_fright must match the layout's spelling exactly for tvFright to be set.
        tvFright = activity.findViewById(activity.getResources().getIdentifier(
                "tv_fright", "id", activity.getPackageName()));
        layoutInput = activity.findViewById(activity.getResources().getIdentifier(
                "layout_input", "id", activity.getPackageName()));
        tvUser = activity.findViewById(activity.getResources().getIdentifier(
                "tv_user", "id", activity.getPackageName()));
        tvPlatNumber = activity.findViewById(activity.getResources().getIdentifier(
                "tv_platNumber", "id", activity.getPackageName()));
        tvMark2 = activity.findViewById(activity.getResources().getIdentifier(
                "tv_mark2", "id", activity.getPackageName()));
        ivSelect = activity.findViewById(activity.getResources().getIdentifier(
                "iv_select", "id", activity.getPackageName()));
        tvAgreement = activity.findViewById(activity.getResources().getIdentifier(
                "tv_agreement", "id", activity.getPackageName()));
        tvYunshu = activity.findViewById(activity.getResources().getIdentifier(
                "tv_yunshu", "id", activity.getPackageName()));
        tvJiaoyi = activity.findViewById(activity.getResources().getIdentifier(
                "tv_jiaoyi", "id", activity.getPackageName()));
        layoutOther = activity.findViewById(activity.getResources().getIdentifier(
                "layout_other", "id", activity.getPackageName()));
        contentView = activity.findViewById(activity.getResources().getIdentifier(
                "content_view", "id", activity.getPackageName()));
        timeView = activity.findViewById(activity.getResources().getIdentifier(
                "time_view", "id", activity.getPackageName()));
        layoutQiangdan = activity.findViewById(activity.getResources().getIdentifier(
                "layout_qiangdan", "id", activity.getPackageName()));
        // cancel_tv breaks the tv_ prefix pattern, so searching the layout for tv_cancel would not
        // find the element this line binds.
        cancelTv = activity.findViewById(activity.getResources().getIdentifier(
                "cancel_tv", "id", activity.getPackageName()));
        tvApplyOrder = activity.findViewById(activity.getResources().getIdentifier(
                "tv_apply_order", "id", activity.getPackageName()));
        // tel_list_view must be a MyListView in the layout, or the assignment throws
        // ClassCastException.
        telListView = activity.findViewById(activity.getResources().getIdentifier(
                "tel_list_view", "id", activity.getPackageName()));
        userLayout = activity.findViewById(activity.getResources().getIdentifier(
                "user_layout", "id", activity.getPackageName()));
        headView = activity.findViewById(activity.getResources().getIdentifier(
                "head_view", "id", activity.getPackageName()));
        nameView = activity.findViewById(activity.getResources().getIdentifier(
                "name_view", "id", activity.getPackageName()));
        // userCheckedView and userUncheckedView resolve to different widget classes, an ImageView
        // and a TextView, so each id must sit on an element of the matching class.
        userCheckedView = activity.findViewById(activity.getResources().getIdentifier(
                "user_checked_view", "id", activity.getPackageName()));
        userUncheckedView = activity.findViewById(activity.getResources().getIdentifier(
                "user_unchecked_view", "id", activity.getPackageName()));
        numberView = activity.findViewById(activity.getResources().getIdentifier(
                "number_view", "id", activity.getPackageName()));
        // The final lookup; after it, every field has been overwritten, with null for any name the
        // layout does not define.
        addressView = activity.findViewById(activity.getResources().getIdentifier(
                "address_view", "id", activity.getPackageName()));
    }

    /**
     * Fills the same fields from the same id names as the Activity overload, but the search starts
     * at the given view and covers only that view and its descendants. A separately inflated view
     * can therefore be bound whether or not it is attached to a window. Every name must appear in
     * both overloads; a lookup added to one and not the other leaves that field null on the other
     * path.
     */
    @Override
    public void find(View activity) {
        // Read once from the view and reused for every getIdentifier call. Its Resources and
        // package name decide which numeric id each name maps to, the same pair the Activity
        // overload takes from the activity.
        Context mContext = activity.getContext();

        // View.findViewById checks the view itself before its children, so if the root passed in
        // carries one of these ids, it is the view returned for that field.
        layoutBack = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_back", "id", mContext.getPackageName()));
        titleView = activity.findViewById(mContext.getResources().getIdentifier(
                "title_view", "id", mContext.getPackageName()));
        // As in the Activity overload, the plain name layout binds whichever element under this
        // root carries that id first.
        layout = activity.findViewById(mContext.getResources().getIdentifier(
                "layout", "id", mContext.getPackageName()));
        tvTip = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_tip", "id", mContext.getPackageName()));
        layoutPtdjPaypine = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_ptdj_paypine", "id", mContext.getPackageName()));
        layoutFdfInfo = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_fdf_info", "id", mContext.getPackageName()));
        tvUserName = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_user_name", "id", mContext.getPackageName()));
        tvWeight = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_weight", "id", mContext.getPackageName()));
        ivEnterType = activity.findViewById(mContext.getResources().getIdentifier(
                "iv_enter_type", "id", mContext.getPackageName()));
        ivPayType = activity.findViewById(mContext.getResources().getIdentifier(
                "iv_pay_type", "id", mContext.getPackageName()));

        // Same case-sensitive name tv_doTime as in the Activity overload. A mismatch in either
        // copy binds one path and not the other.
        tvDoTime = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_doTime", "id", mContext.getPackageName()));
        layoutBoxType1 = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_boxType1", "id", mContext.getPackageName()));
        ivBox1Type = activity.findViewById(mContext.getResources().getIdentifier(
                "iv_box1_type", "id", mContext.getPackageName()));
        tvBox1Type = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_box1_type", "id", mContext.getPackageName()));
        tvDoTime1 = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_doTime1", "id", mContext.getPackageName()));
        layoutLeft = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_left", "id", mContext.getPackageName()));
        viewTi = activity.findViewById(mContext.getResources().getIdentifier(
                "view_ti", "id", mContext.getPackageName()));
        viewMen = activity.findViewById(mContext.getResources().getIdentifier(
                "view_men", "id", mContext.getPackageName()));
        viewHuan = activity.findViewById(mContext.getResources().getIdentifier(
                "view_huan", "id", mContext.getPackageName()));
        viewWeizhi = activity.findViewById(mContext.getResources().getIdentifier(
                "view_weizhi", "id", mContext.getPackageName()));
        layoutRight = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_right", "id", mContext.getPackageName()));
        viewOrderCost = activity.findViewById(mContext.getResources().getIdentifier(
                "view_orderCost", "id", mContext.getPackageName()));
        viewHz = activity.findViewById(mContext.getResources().getIdentifier(
                "view_hz", "id", mContext.getPackageName()));
        viewOrderStatus = activity.findViewById(mContext.getResources().getIdentifier(
                "view_orderStatus", "id", mContext.getPackageName()));
        tvCarFee = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_car_fee", "id", mContext.getPackageName()));
        tvMark = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_mark", "id", mContext.getPackageName()));
        // Start of the second set under this root: layout_box2, then the names with a 2 added.
        layoutBox2 = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_box2", "id", mContext.getPackageName()));
        layoutBoxType2 = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_boxType2", "id", mContext.getPackageName()));
        ivBox2Type = activity.findViewById(mContext.getResources().getIdentifier(
                "iv_box2_type", "id", mContext.getPackageName()));
        tvBox2Type = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_box2_type", "id", mContext.getPackageName()));
        tvDoTime2 = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_doTime2", "id", mContext.getPackageName()));
        layoutLeft2 = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_left2", "id", mContext.getPackageName()));
        viewTi2 = activity.findViewById(mContext.getResources().getIdentifier(
                "view_ti2", "id", mContext.getPackageName()));
        viewMen2 = activity.findViewById(mContext.getResources().getIdentifier(
                "view_men2", "id", mContext.getPackageName()));
        viewHuan2 = activity.findViewById(mContext.getResources().getIdentifier(
                "view_huan2", "id", mContext.getPackageName()));
        viewWeizhi2 = activity.findViewById(mContext.getResources().getIdentifier(
                "view_weizhi2", "id", mContext.getPackageName()));
        layoutRight2 = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_right2", "id", mContext.getPackageName()));
        viewOrderCost2 = activity.findViewById(mContext.getResources().getIdentifier(
                "view_orderCost2", "id", mContext.getPackageName()));
        viewHz2 = activity.findViewById(mContext.getResources().getIdentifier(
                "view_hz2", "id", mContext.getPackageName()));
        viewOrderStatus2 = activity.findViewById(mContext.getResources().getIdentifier(
                "view_orderStatus2", "id", mContext.getPackageName()));
        // The fields without a numbered twin begin here, in the same order as in the Activity
        // overload.
        layoutCarSan = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_car_san", "id", mContext.getPackageName()));
        tvHuoType = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_huoType", "id", mContext.getPackageName()));
        tvHuoName = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_huoName", "id", mContext.getPackageName()));
        tvCarFee2 = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_car_fee2", "id", mContext.getPackageName()));
        layoutCarFee2 = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_car_fee2", "id", mContext.getPackageName()));
        tvMyYunfei = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_myYunfei", "id", mContext.getPackageName()));
        layoutTotalFei = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_totalFei", "id", mContext.getPackageName()));
        tvFright = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_fright", "id", mContext.getPackageName()));
        layoutInput = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_input", "id", mContext.getPackageName()));
        tvUser = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_user", "id", mContext.getPackageName()));
        // tv_platNumber keeps its capital N; a layout id in all lower case would leave
        // tvPlatNumber null here.
        tvPlatNumber = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_platNumber", "id", mContext.getPackageName()));
        tvMark2 = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_mark2", "id", mContext.getPackageName()));
        ivSelect = activity.findViewById(mContext.getResources().getIdentifier(
                "iv_select", "id", mContext.getPackageName()));
        tvAgreement = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_agreement", "id", mContext.getPackageName()));
        tvYunshu = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_yunshu", "id", mContext.getPackageName()));
        tvJiaoyi = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_jiaoyi", "id", mContext.getPackageName()));
        layoutOther = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_other", "id", mContext.getPackageName()));
        contentView = activity.findViewById(mContext.getResources().getIdentifier(
                "content_view", "id", mContext.getPackageName()));
        timeView = activity.findViewById(mContext.getResources().getIdentifier(
                "time_view", "id", mContext.getPackageName()));
        layoutQiangdan = activity.findViewById(mContext.getResources().getIdentifier(
                "layout_qiangdan", "id", mContext.getPackageName()));
        // cancel_tv again, spelled identically to the Activity overload so both paths bind the
        // same element.
        cancelTv = activity.findViewById(mContext.getResources().getIdentifier(
                "cancel_tv", "id", mContext.getPackageName()));
        tvApplyOrder = activity.findViewById(mContext.getResources().getIdentifier(
                "tv_apply_order", "id", mContext.getPackageName()));
        // If the view under this root with id tel_list_view is not a MyListView, the assignment
        // throws ClassCastException.
        telListView = activity.findViewById(mContext.getResources().getIdentifier(
                "tel_list_view", "id", mContext.getPackageName()));
        userLayout = activity.findViewById(mContext.getResources().getIdentifier(
                "user_layout", "id", mContext.getPackageName()));
        headView = activity.findViewById(mContext.getResources().getIdentifier(
                "head_view", "id", mContext.getPackageName()));
        nameView = activity.findViewById(mContext.getResources().getIdentifier(
                "name_view", "id", mContext.getPackageName()));
        // The checked and unchecked user views are looked up separately. Either may be null on its
        // own if only one id exists in the inflated layout.
        userCheckedView = activity.findViewById(mContext.getResources().getIdentifier(
                "user_checked_view", "id", mContext.getPackageName()));
        userUncheckedView = activity.findViewById(mContext.getResources().getIdentifier(
                "user_unchecked_view", "id", mContext.getPackageName()));
        numberView = activity.findViewById(mContext.getResources().getIdentifier(
                "number_view", "id", mContext.getPackageName()));
        // Last lookup under this root. When no view named address_view exists beneath it,
        // addressView is reset to null even if an earlier call had set it.
        addressView = activity.findViewById(mContext.getResources().getIdentifier(
                "address_view", "id", mContext.getPackageName()));
    }
}
