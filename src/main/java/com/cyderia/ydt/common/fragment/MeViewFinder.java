/*
 * Binds the views of one screen layout to public fields by resolving each view id from its
 * resource name at run time, so callers read the views straight off this holder. Both find
 * overloads resolve the same 32 names into the same fields. The Activity variant searches the
 * activity's window, and the View variant searches one view subtree, such as an inflated fragment
 * layout. The layout must already be in place when find runs. Each later call overwrites every
 * field with whatever the new search returns.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.BaseScrollView;
import com.cyderia.ydt.common.view.ScrollGridView;
import com.johan.view.finder.ViewFinder;

public class MeViewFinder implements  ViewFinder {
	
	/**
	 * Every field is null until a find call runs. A field also ends up null when its name matches
	 * no id resource or no view in the searched tree, so callers reading a row that is absent from
	 * a given layout must expect null.
	 */
	public BaseScrollView scrollView;
    public RelativeLayout profileLayout;
    public ImageView headView;
    public TextView nameView;
    public ImageView ivVip;
    public ImageView ivDriverVip;
    public TextView profileButton;
    public RelativeLayout layoutVip;
    public ImageView shipperIcon;
    public TextView typeNameView;
    public TextView dayView;
    public TextView vipView;
    /**
     * The two grid fields require the project's ScrollGridView class at these ids. A plain
     * GridView in the layout would fail the cast in find.
     */
    public ScrollGridView moneyView;
    public ScrollGridView serviceView;
    public LinearLayout moreLayout;
    public LinearLayout layoutTsPhone;
    /**
     * The field is spelled layoutoFaced and the resource name is layouto_faced. Renaming either
     * side alone breaks nothing at compile time, but the field silently stays null.
     */
    public LinearLayout layoutoFaced;
    public LinearLayout shopmallLayout;
    public LinearLayout locationLayout;
    public TextView locationView;
    /**
     * Resource names are case-sensitive, so the layout id must be exactly setPwd_layout with the
     * capital P for this lookup to match.
     */
    public LinearLayout setPwdLayout;
    public LinearLayout versionLayout;
    public TextView versionView;
    public LinearLayout fontSizeLayout;
    public TextView fontSizeView;
    public LinearLayout layoutProtocol;
    public LinearLayout logoutLayout;
    public  LinearLayout signContractLayout;
    public  TextView tvLogout;

    /**
     * These three fields are resolved last in both find methods. If any earlier cast throws, they
     * keep their previous values.
     */
    public View backgroundView;
    public RelativeLayout titleLayout;
    public TextView titleView;
	
	@Override
	public void find(Activity activity) {
		// Each cast checks the found view's class at run time. For example, if head_view were a
		// TextView, the headView line would throw ClassCastException. Then nameView and every
		// field after it would keep its old value, or null on a first call.
		scrollView=(BaseScrollView)activity.findViewById(activity.getResources().getIdentifier("scroll_view", "id", activity.getPackageName()));
		profileLayout=(RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("profile_layout", "id", activity.getPackageName()));
		headView=(ImageView)activity.findViewById(activity.getResources().getIdentifier("head_view", "id", activity.getPackageName()));
		nameView=(TextView)activity.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        ivVip=(ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_vip", "id", activity.getPackageName()));
        ivDriverVip=(ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_driver_vip", "id", activity.getPackageName()));
        profileButton=(TextView)activity.findViewById(activity.getResources().getIdentifier("profile_button", "id", activity.getPackageName()));
        layoutVip=(RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_vip", "id", activity.getPackageName()));
        shipperIcon=(ImageView)activity.findViewById(activity.getResources().getIdentifier("shipper_icon", "id", activity.getPackageName()));
        typeNameView=(TextView)activity.findViewById(activity.getResources().getIdentifier("type_name_view", "id", activity.getPackageName()));
        dayView=(TextView)activity.findViewById(activity.getResources().getIdentifier("day_view", "id", activity.getPackageName()));
        vipView=(TextView)activity.findViewById(activity.getResources().getIdentifier("vip_view", "id", activity.getPackageName()));
        moneyView=(ScrollGridView)activity.findViewById(activity.getResources().getIdentifier("money_view", "id", activity.getPackageName()));
        serviceView=(ScrollGridView)activity.findViewById(activity.getResources().getIdentifier("service_view", "id", activity.getPackageName()));
        moreLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("more_layout", "id", activity.getPackageName()));
        layoutTsPhone=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_ts_phone", "id", activity.getPackageName()));
        layoutoFaced=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layouto_faced", "id", activity.getPackageName()));
        shopmallLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("shopmall_layout", "id", activity.getPackageName()));
        locationLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("location_layout", "id", activity.getPackageName()));
        locationView=(TextView)activity.findViewById(activity.getResources().getIdentifier("location_view", "id", activity.getPackageName()));
        setPwdLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("setPwd_layout", "id", activity.getPackageName()));
        versionLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("version_layout", "id", activity.getPackageName()));
        versionView=(TextView)activity.findViewById(activity.getResources().getIdentifier("version_view", "id", activity.getPackageName()));
        fontSizeLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("font_size_layout", "id", activity.getPackageName()));
        fontSizeView=(TextView)activity.findViewById(activity.getResources().getIdentifier("font_size_view", "id", activity.getPackageName()));
        layoutProtocol=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_protocol", "id", activity.getPackageName()));
        logoutLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("logout_layout", "id", activity.getPackageName()));
        signContractLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("sign_contract_layout", "id", activity.getPackageName()));
        tvLogout=(TextView)activity.findViewById(activity.getResources().getIdentifier("tv_logout", "id", activity.getPackageName()));
		// This cast cannot fail, because findViewById already returns a View. Any widget class at
		// background_view is accepted.
		backgroundView=(View)activity.findViewById(activity.getResources().getIdentifier("background_view", "id", activity.getPackageName()));
		titleLayout=(RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        titleView=(TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
	}

	@Override
	public void find(View parent) {
		// The parent's context supplies both the Resources and the package name that every lookup
		// below uses.
		Context context=parent.getContext();
		// These lines follow the same order as the Activity variant. When adding a view, add it to
		// both lists; otherwise one entry path leaves the new field null.
		scrollView=(BaseScrollView)parent.findViewById(context.getResources().getIdentifier("scroll_view", "id", context.getPackageName()));
		profileLayout=(RelativeLayout)parent.findViewById(context.getResources().getIdentifier("profile_layout", "id", context.getPackageName()));
		headView=(ImageView)parent.findViewById(context.getResources().getIdentifier("head_view", "id", context.getPackageName()));
		nameView=(TextView)parent.findViewById(context.getResources().getIdentifier("name_view", "id", context.getPackageName()));
        ivVip=(ImageView)parent.findViewById(context.getResources().getIdentifier("iv_vip", "id", context.getPackageName()));
        ivDriverVip=(ImageView)parent.findViewById(context.getResources().getIdentifier("iv_driver_vip", "id", context.getPackageName()));
        profileButton=(TextView)parent.findViewById(context.getResources().getIdentifier("profile_button", "id", context.getPackageName()));
        layoutVip=(RelativeLayout)parent.findViewById(context.getResources().getIdentifier("layout_vip", "id", context.getPackageName()));
        shipperIcon=(ImageView)parent.findViewById(context.getResources().getIdentifier("shipper_icon", "id", context.getPackageName()));
        typeNameView=(TextView)parent.findViewById(context.getResources().getIdentifier("type_name_view", "id", context.getPackageName()));
        dayView=(TextView)parent.findViewById(context.getResources().getIdentifier("day_view", "id", context.getPackageName()));
        vipView=(TextView)parent.findViewById(context.getResources().getIdentifier("vip_view", "id", context.getPackageName()));
        moneyView=(ScrollGridView)parent.findViewById(context.getResources().getIdentifier("money_view", "id", context.getPackageName()));
        serviceView=(ScrollGridView)parent.findViewById(context.getResources().getIdentifier("service_view", "id", context.getPackageName()));
        moreLayout=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("more_layout", "id", context.getPackageName()));
        layoutTsPhone=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("layout_ts_phone", "id", context.getPackageName()));
        layoutoFaced=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("layouto_faced", "id", context.getPackageName()));
        shopmallLayout=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("shopmall_layout", "id", context.getPackageName()));
        locationLayout=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("location_layout", "id", context.getPackageName()));
        locationView=(TextView)parent.findViewById(context.getResources().getIdentifier("location_view", "id", context.getPackageName()));
        setPwdLayout=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("setPwd_layout", "id", context.getPackageName()));
        versionLayout=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("version_layout", "id", context.getPackageName()));
        versionView=(TextView)parent.findViewById(context.getResources().getIdentifier("version_view", "id", context.getPackageName()));
        fontSizeLayout=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("font_size_layout", "id", context.getPackageName()));
        fontSizeView=(TextView)parent.findViewById(context.getResources().getIdentifier("font_size_view", "id", context.getPackageName()));
        layoutProtocol=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("layout_protocol", "id", context.getPackageName()));
        logoutLayout=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("logout_layout", "id", context.getPackageName()));
        signContractLayout=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("sign_contract_layout", "id", context.getPackageName()));
        tvLogout=(TextView)parent.findViewById(context.getResources().getIdentifier("tv_logout", "id", context.getPackageName()));
        backgroundView=(View)parent.findViewById(context.getResources().getIdentifier("background_view", "id", context.getPackageName()));
        titleLayout=(RelativeLayout)parent.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        titleView=(TextView)parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
	}

}
