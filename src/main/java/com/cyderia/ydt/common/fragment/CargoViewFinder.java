/*
 * Binds the widgets of one screen layout to public fields by looking up each id from its resource
 * name at run time with Resources.getIdentifier, instead of using compiled R constants. Both find
 * overloads fill the same twenty fields from the same names: one searches a given view's subtree,
 * the other searches the activity's content. Callers read the fields directly, so find must run
 * after the layout is inflated or set and before any field is used. Until then every field is
 * null, and calling find again replaces every field with a fresh lookup.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ToggleButton;
import com.johan.view.finder.ViewFinder;

public class CargoViewFinder implements ViewFinder {

    /**
     * Title bar widgets. The names title_layout and title_view are also looked up by other finders
     * in this package, so layouts that share these ids resolve them the same way.
     */
    public RelativeLayout titleLayout;
    public TextView titleView;
    public ImageView shareIcon;

    /**
     * Tip panel widgets. addRouteButton (add_route_button) and addRoutesButton (add_routes_button,
     * further down) differ by one letter and resolve to different ids, so mixing them up wires
     * code to the wrong button.
     */
    public RelativeLayout tipLayout;
    public TextView tipView;
    public ImageView tipRingIcon;
    public TextView tipRingText1;
    public TextView tipRingText2;
    public ImageView tipRouteIcon;
    public TextView tipRouteText1;
    public TextView tipRouteText2;
    public Button addRouteButton;

    public LinearLayout contentLayout;
    public TextView pushSoundStateView;
    public TextView pushSoundTipView;
    /**
     * ToggleButton is the project's own com.cyderia.ydt.common.view type, not
     * android.widget.ToggleButton, so the layout must declare that class or the cast in find
     * throws.
     */
    public ToggleButton pushSoundStateButton;

    public TextView routeTipView;
    public TextView routeEditView;
    public ListView routeListView;
    public Button addRoutesButton;

    @Override
    public void find(View view) {
        // The context supplies both the Resources that hold the names and the package name to
        // search. getIdentifier returns 0 when no id of that name exists, so a renamed or missing
        // id does not fail here. It normally leaves the field null, and the fault only shows when
        // the field is used.
        Context context = view.getContext();
        // Searches only view and its descendants, so view must be the inflated root that contains
        // all of these ids.
        titleLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        shareIcon = (ImageView) view.findViewById(context.getResources().getIdentifier("share_icon", "id", context.getPackageName()));

        tipLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("tip_layout", "id", context.getPackageName()));
        tipView = (TextView) view.findViewById(context.getResources().getIdentifier("tip_view", "id", context.getPackageName()));
        tipRingIcon = (ImageView) view.findViewById(context.getResources().getIdentifier("tip_ring_icon", "id", context.getPackageName()));
        tipRingText1 = (TextView) view.findViewById(context.getResources().getIdentifier("tip_ring_text_1", "id", context.getPackageName()));
        tipRingText2 = (TextView) view.findViewById(context.getResources().getIdentifier("tip_ring_text_2", "id", context.getPackageName()));
        tipRouteIcon = (ImageView) view.findViewById(context.getResources().getIdentifier("tip_route_icon", "id", context.getPackageName()));
        tipRouteText1 = (TextView) view.findViewById(context.getResources().getIdentifier("tip_route_text_1", "id", context.getPackageName()));
        tipRouteText2 = (TextView) view.findViewById(context.getResources().getIdentifier("tip_route_text_2", "id", context.getPackageName()));
        addRouteButton = (Button) view.findViewById(context.getResources().getIdentifier("add_route_button", "id", context.getPackageName()));

        contentLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("content_layout", "id", context.getPackageName()));
        pushSoundStateView = (TextView) view.findViewById(context.getResources().getIdentifier("push_sound_state_view", "id", context.getPackageName()));
        pushSoundTipView = (TextView) view.findViewById(context.getResources().getIdentifier("push_sound_tip_view", "id", context.getPackageName()));
        // A ClassCastException here, if push_sound_state_button is some other class, leaves the
        // fields above holding their new values and the fields below holding whatever they held
        // before.
        pushSoundStateButton = (ToggleButton) view.findViewById(context.getResources().getIdentifier("push_sound_state_button", "id", context.getPackageName()));

        routeTipView = (TextView) view.findViewById(context.getResources().getIdentifier("route_tip_view", "id", context.getPackageName()));
        routeEditView = (TextView) view.findViewById(context.getResources().getIdentifier("route_edit_view", "id", context.getPackageName()));
        // The cast accepts a ListView or any subclass declared under route_list_view.
        routeListView = (ListView) view.findViewById(context.getResources().getIdentifier("route_list_view", "id", context.getPackageName()));
        addRoutesButton = (Button) view.findViewById(context.getResources().getIdentifier("add_routes_button", "id", context.getPackageName()));
    }

    @Override
    public void find(Activity activity) {
        // Searches the activity's window content, so this overload only finds the views after
        // setContentView has run. The activity itself serves as the Context for the name lookup.
        titleLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        shareIcon = (ImageView) activity.findViewById(activity.getResources().getIdentifier("share_icon", "id", activity.getPackageName()));

        tipLayout = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("tip_layout", "id", activity.getPackageName()));
        tipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("tip_view", "id", activity.getPackageName()));
        tipRingIcon = (ImageView) activity.findViewById(activity.getResources().getIdentifier("tip_ring_icon", "id", activity.getPackageName()));
        tipRingText1 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tip_ring_text_1", "id", activity.getPackageName()));
        tipRingText2 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tip_ring_text_2", "id", activity.getPackageName()));
        tipRouteIcon = (ImageView) activity.findViewById(activity.getResources().getIdentifier("tip_route_icon", "id", activity.getPackageName()));
        tipRouteText1 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tip_route_text_1", "id", activity.getPackageName()));
        tipRouteText2 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tip_route_text_2", "id", activity.getPackageName()));
        addRouteButton = (Button) activity.findViewById(activity.getResources().getIdentifier("add_route_button", "id", activity.getPackageName()));

        contentLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("content_layout", "id", activity.getPackageName()));
        pushSoundStateView = (TextView) activity.findViewById(activity.getResources().getIdentifier("push_sound_state_view", "id", activity.getPackageName()));
        pushSoundTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("push_sound_tip_view", "id", activity.getPackageName()));
        // The same project ToggleButton cast as in find(View) applies, with the same
        // partial-update effect if it fails.
        pushSoundStateButton = (ToggleButton) activity.findViewById(activity.getResources().getIdentifier("push_sound_state_button", "id", activity.getPackageName()));

        routeTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("route_tip_view", "id", activity.getPackageName()));
        routeEditView = (TextView) activity.findViewById(activity.getResources().getIdentifier("route_edit_view", "id", activity.getPackageName()));
        routeListView = (ListView) activity.findViewById(activity.getResources().getIdentifier("route_list_view", "id", activity.getPackageName()));
        addRoutesButton = (Button) activity.findViewById(activity.getResources().getIdentifier("add_routes_button", "id", activity.getPackageName()));
    }
}
