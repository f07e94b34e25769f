/*
 * Binds the driver profile screen's widgets to public fields by looking up each id by its resource
 * name at run time. The lookup runs either over an activity's content or over a given view
 * subtree. Both find methods fill the same eighteen fields in the same order, and the activity
 * then reads those fields directly. Because the lookups use name strings rather than generated
 * constants, renaming an id in the layout still compiles, and the mismatch only shows up at run
 * time.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Every field stays null until one of the find methods has run.
 */
public class DriverInfoViewFinder implements ViewFinder {

    /**
     * Header title, and the remove control's layout, which the activity hides in identity mode.
     */
    public TextView titleView;
    public RelativeLayout removeLayout;

    /**
     * Avatar, name, and the real-name verification icon and text, filled from either a detail
     * record or a familiar-driver record.
     */
    public ImageView headView;
    public TextView nameView;
    public ImageView userStateView;
    public TextView userStateTextView;

    /**
     * Vehicle plate, type, length and load text, each given a "-" or unit suffix by the activity.
     */
    public TextView carNoView;
    public TextView carNameView;
    public TextView carLengthView;
    public TextView carLoadView;

    /**
     * Remark row; hidden in identity mode and rewritten after a remark is saved.
     */
    public LinearLayout remarkLayout;
    public TextView remarkView;

    /**
     * Evaluation section; its web view's height is reset from the page script through the
     * activity.
     */
    public LinearLayout evaluationLayout;
    public WebView webView;

    /**
     * Last-known location section, holding the time and the geocoded address.
     */
    public LinearLayout locationLayout;
    public TextView lastLocTimeView;
    public TextView lastLocView;

    /**
     * Made visible only when the activity has no driver key to use.
     */
    public TextView invitationButton;

    /**
     * Searches the activity's content, so it must run after the layout has been set; otherwise the
     * lookups find no views.
     */
    @Override
    public void find(Activity activity) {
        // Each name is resolved to an id in the app's own package and then cast, so a view of a
        // different type under that id throws ClassCastException.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        removeLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("remove_layout", "id", activity.getPackageName()));
        headView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("head_view", "id", activity.getPackageName()));
        nameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("name_view", "id", activity.getPackageName()));
        userStateView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("user_state_view", "id", activity.getPackageName()));
        userStateTextView = (TextView) activity.findViewById(activity.getResources().getIdentifier("user_state_text_view", "id", activity.getPackageName()));
        carNoView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_no_view", "id", activity.getPackageName()));
        carNameView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_name_view", "id", activity.getPackageName()));
        carLengthView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_length_view", "id", activity.getPackageName()));
        carLoadView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_load_view", "id", activity.getPackageName()));
        remarkLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("remark_layout", "id", activity.getPackageName()));
        remarkView = (TextView) activity.findViewById(activity.getResources().getIdentifier("remark_view", "id", activity.getPackageName()));
        evaluationLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("evaluation_layout", "id", activity.getPackageName()));
        webView = (WebView) activity.findViewById(activity.getResources().getIdentifier("web_view", "id", activity.getPackageName()));
        locationLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("location_layout", "id", activity.getPackageName()));
        lastLocTimeView = (TextView) activity.findViewById(activity.getResources().getIdentifier("last_loc_time_view", "id", activity.getPackageName()));
        lastLocView = (TextView) activity.findViewById(activity.getResources().getIdentifier("last_loc_view", "id", activity.getPackageName()));
        invitationButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("invitation_button", "id", activity.getPackageName()));
    }

    /**
     * Runs the same lookups inside one view's subtree, for layouts that are not an activity's
     * content.
     */
    @Override
    public void find(View view) {
        // Resources and package name come from the view's own context, so no activity is needed
        // for this variant.
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        removeLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("remove_layout", "id", context.getPackageName()));
        headView = (ImageView) view.findViewById(context.getResources().getIdentifier("head_view", "id", context.getPackageName()));
        nameView = (TextView) view.findViewById(context.getResources().getIdentifier("name_view", "id", context.getPackageName()));
        userStateView = (ImageView) view.findViewById(context.getResources().getIdentifier("user_state_view", "id", context.getPackageName()));
        userStateTextView = (TextView) view.findViewById(context.getResources().getIdentifier("user_state_text_view", "id", context.getPackageName()));
        carNoView = (TextView) view.findViewById(context.getResources().getIdentifier("car_no_view", "id", context.getPackageName()));
        carNameView = (TextView) view.findViewById(context.getResources().getIdentifier("car_name_view", "id", context.getPackageName()));
        carLengthView = (TextView) view.findViewById(context.getResources().getIdentifier("car_length_view", "id", context.getPackageName()));
        carLoadView = (TextView) view.findViewById(context.getResources().getIdentifier("car_load_view", "id", context.getPackageName()));
        remarkLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("remark_layout", "id", context.getPackageName()));
        remarkView = (TextView) view.findViewById(context.getResources().getIdentifier("remark_view", "id", context.getPackageName()));
        evaluationLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("evaluation_layout", "id", context.getPackageName()));
        webView = (WebView) view.findViewById(context.getResources().getIdentifier("web_view", "id", context.getPackageName()));
        locationLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("location_layout", "id", context.getPackageName()));
        lastLocTimeView = (TextView) view.findViewById(context.getResources().getIdentifier("last_loc_time_view", "id", context.getPackageName()));
        lastLocView = (TextView) view.findViewById(context.getResources().getIdentifier("last_loc_view", "id", context.getPackageName()));
        invitationButton = (TextView) view.findViewById(context.getResources().getIdentifier("invitation_button", "id", context.getPackageName()));
    }
}
