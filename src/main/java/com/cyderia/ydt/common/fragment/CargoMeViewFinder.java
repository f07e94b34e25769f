/*
 * Holds direct references to the widgets of one screen's layout, each found at run time by its id
 * name. Both find overloads do the same work for every field: Resources.getIdentifier turns a
 * string name into an id in the app's package, then findViewById fetches the view and it is cast
 * to the field's type. One overload searches an Activity's window and the other searches the
 * subtree under a given view. Fields stay null until one of them runs, and each call overwrites
 * every field, so callers should read the fields only after find.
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
import com.johan.view.finder.ViewFinder;

public class CargoMeViewFinder implements ViewFinder {
    public LinearLayout locationLayout;
    public TextView locationView;
    public BaseScrollView scrollView;
    public RelativeLayout titleLayout;
    public RelativeLayout profileLayout;
    public ImageView headView;
    public TextView nameView;
    public TextView profileButton;
    public RelativeLayout layoutVip;
    public ImageView shipperIcon;
    /**
     * Three TextViews share one declaration. find sets typeNameView before dayView and vipView,
     * but each lookup stands alone, so the order within find carries no meaning.
     */
    public TextView dayView, vipView, typeNameView;
    public LinearLayout layoutoFaced;
    public LinearLayout setPwdLayout;
    public TextView titleView;
    public LinearLayout versionLayout;
    public TextView versionView, fontSizeView;
    public LinearLayout fontSizeLayout, layoutProtocol;
    public LinearLayout logoutLayout;
    /**
     * Kept as a plain View, so find assigns it without a cast and the layout may use any widget
     * type for background_view.
     */
    public View backgroundView;
    public LinearLayout moreLayout;
    public TextView tvLogout;
    public ImageView ivVip, ivDriverVip;

    /**
     * Searches the activity's whole window hierarchy, so it is only useful after the activity's
     * content view is set. Before that, each lookup finds nothing and the fields are left null.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no id resource has this name, so a renamed id fails quietly
        // with a null field instead of a build error. A view of the wrong class throws
        // ClassCastException here at run time.
        scrollView = (BaseScrollView) activity.findViewById(activity.getResources().getIdentifier("scroll_view", "id", activity.getPackageName()));
        profileLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("profile_layout", "id", activity.getPackageName()));
        headView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("head_view", "id", activity.getPackageName()));
        nameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        ivVip = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_vip", "id", activity.getPackageName()));
        ivDriverVip = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_driver_vip", "id", activity.getPackageName()));
        profileButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("profile_button", "id", activity.getPackageName()));
        layoutVip = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_vip", "id", activity.getPackageName()));
        shipperIcon = (ImageView) activity.findViewById(activity.getResources().getIdentifier("shipper_icon", "id", activity.getPackageName()));
        typeNameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("type_name_view", "id", activity.getPackageName()));
        dayView = (TextView) activity.findViewById(activity.getResources().getIdentifier("day_view", "id", activity.getPackageName()));
        vipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("vip_view", "id", activity.getPackageName()));
        // The string is looked up exactly as written, so layouto_faced must match the layout's id
        // character for character. The same holds for the mixed-case setPwd_layout below.
        layoutoFaced = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layouto_faced", "id", activity.getPackageName()));
        locationLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("location_layout", "id", activity.getPackageName()));
        locationView = (TextView) activity.findViewById(activity.getResources().getIdentifier("location_view", "id", activity.getPackageName()));
        setPwdLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("setPwd_layout", "id", activity.getPackageName()));
        versionLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("version_layout", "id", activity.getPackageName()));
        versionView = (TextView) activity.findViewById(activity.getResources().getIdentifier("version_view", "id", activity.getPackageName()));
        fontSizeLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("font_size_layout", "id", activity.getPackageName()));
        fontSizeView = (TextView) activity.findViewById(activity.getResources().getIdentifier("font_size_view", "id", activity.getPackageName()));
        layoutProtocol = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_protocol", "id", activity.getPackageName()));
        logoutLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("logout_layout", "id", activity.getPackageName()));
        moreLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("more_layout", "id", activity.getPackageName()));
        tvLogout = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_logout", "id", activity.getPackageName()));
        backgroundView = activity.findViewById(activity.getResources().getIdentifier("background_view", "id", activity.getPackageName()));
        titleLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));

    }

    /**
     * Searches only the given view and its descendants, so widgets outside that subtree stay null.
     * The Context used for the resource lookup comes from the view itself.
     */
    @Override
    public void find(View view) {
        // Named activity so the lines mirror find(Activity), but it is the view's Context, which
        // need not be an Activity. getPackageName still gives the application package used for the
        // id lookup.
        Context activity = view.getContext();
        scrollView = (BaseScrollView) view.findViewById(activity.getResources().getIdentifier("scroll_view", "id", activity.getPackageName()));
        profileLayout = (RelativeLayout) view.findViewById(activity.getResources().getIdentifier("profile_layout", "id", activity.getPackageName()));
        headView = (ImageView) view.findViewById(activity.getResources().getIdentifier("head_view", "id", activity.getPackageName()));
        nameView = (TextView) view.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        ivVip = (ImageView) view.findViewById(activity.getResources().getIdentifier("iv_vip", "id", activity.getPackageName()));
        ivDriverVip = (ImageView) view.findViewById(activity.getResources().getIdentifier("iv_driver_vip", "id", activity.getPackageName()));
        profileButton = (TextView) view.findViewById(activity.getResources().getIdentifier("profile_button", "id", activity.getPackageName()));
        layoutVip = (RelativeLayout) view.findViewById(activity.getResources().getIdentifier("layout_vip", "id", activity.getPackageName()));
        shipperIcon = (ImageView) view.findViewById(activity.getResources().getIdentifier("shipper_icon", "id", activity.getPackageName()));
        typeNameView = (TextView) view.findViewById(activity.getResources().getIdentifier("type_name_view", "id", activity.getPackageName()));
        dayView = (TextView) view.findViewById(activity.getResources().getIdentifier("day_view", "id", activity.getPackageName()));
        vipView = (TextView) view.findViewById(activity.getResources().getIdentifier("vip_view", "id", activity.getPackageName()));
        layoutoFaced = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("layouto_faced", "id", activity.getPackageName()));
        locationLayout = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("location_layout", "id", activity.getPackageName()));
        locationView = (TextView) view.findViewById(activity.getResources().getIdentifier("location_view", "id", activity.getPackageName()));
        setPwdLayout = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("setPwd_layout", "id", activity.getPackageName()));
        versionLayout = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("version_layout", "id", activity.getPackageName()));
        versionView = (TextView) view.findViewById(activity.getResources().getIdentifier("version_view", "id", activity.getPackageName()));
        fontSizeLayout = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("font_size_layout", "id", activity.getPackageName()));
        fontSizeView = (TextView) view.findViewById(activity.getResources().getIdentifier("font_size_view", "id", activity.getPackageName()));
        layoutProtocol = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("layout_protocol", "id", activity.getPackageName()));
        logoutLayout = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("logout_layout", "id", activity.getPackageName()));
        moreLayout = (LinearLayout) view.findViewById(activity.getResources().getIdentifier("more_layout", "id", activity.getPackageName()));
        tvLogout = (TextView) view.findViewById(activity.getResources().getIdentifier("tv_logout", "id", activity.getPackageName()));
        // Same lookup as in find(Activity), again without a cast. Both methods list the same 27
        // names in the same order, so adding or renaming a widget means editing both.
        backgroundView = view.findViewById(activity.getResources().getIdentifier("background_view", "id", activity.getPackageName()));
        titleLayout = (RelativeLayout) view.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        titleView = (TextView) view.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
    }
}
