/*
 * Binds the views of the consignor cargo screen into public fields by resolving each id name to a
 * resource id at runtime, either across a whole activity or inside one given view. Both find
 * methods fill the same eight fields from the same names, so a name added to one must be added to
 * the other; fields stay null until one of them runs.
 */
package com.cyderia.ydt.consignor;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cyderia.ydt.common.view.NoTouchViewPager;
import com.johan.view.finder.ViewFinder;

/**
 * Views of CargoActivity (activity_cargo): the five bottom tabs (the middle one is the center
 * publish button), the pager holding the tab fragments, the message tab's badge target and the
 * root layout that popup windows are shown on. Each id is looked up by name at runtime.
 */
public class CargoViewFinder implements ViewFinder {
    public View containerLayout;
    /**
     * findViewById's result is cast on assignment, so a view with this id that is not a
     * NoTouchViewPager throws ClassCastException inside find.
     */
    public NoTouchViewPager viewpager;
    public View searchTab;
    public View serviceTab;
    public View centerTab;
    public View msgTab;
    /**
     * msg_tab and layout_msg are separate ids, so the tap target and the badge target are two
     * views.
     */
    public View layoutMsg;
    public View meTab;

    @Override
    public void find(Activity activity) {
        // Each lookup asks Resources for the id by name, and getIdentifier returns 0 for a name
        // that is not in the package.
        containerLayout = activity.findViewById(activity.getResources().getIdentifier("container_layout", "id", activity.getPackageName()));
        viewpager = activity.findViewById(activity.getResources().getIdentifier("viewpager", "id", activity.getPackageName()));
        searchTab = activity.findViewById(activity.getResources().getIdentifier("search_tab", "id", activity.getPackageName()));
        serviceTab = activity.findViewById(activity.getResources().getIdentifier("service_tab", "id", activity.getPackageName()));
        centerTab = activity.findViewById(activity.getResources().getIdentifier("center_tab", "id", activity.getPackageName()));
        msgTab = activity.findViewById(activity.getResources().getIdentifier("msg_tab", "id", activity.getPackageName()));
        layoutMsg = activity.findViewById(activity.getResources().getIdentifier("layout_msg", "id", activity.getPackageName()));
        meTab = activity.findViewById(activity.getResources().getIdentifier("me_tab", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Names resolve against the view's own context package, and the search covers only that
        // view's subtree.
        Context context = view.getContext();
        containerLayout = view.findViewById(context.getResources().getIdentifier("container_layout", "id", context.getPackageName()));
        viewpager = view.findViewById(context.getResources().getIdentifier("viewpager", "id", context.getPackageName()));
        searchTab = view.findViewById(context.getResources().getIdentifier("search_tab", "id", context.getPackageName()));
        serviceTab = view.findViewById(context.getResources().getIdentifier("service_tab", "id", context.getPackageName()));
        centerTab = view.findViewById(context.getResources().getIdentifier("center_tab", "id", context.getPackageName()));
        msgTab = view.findViewById(context.getResources().getIdentifier("msg_tab", "id", context.getPackageName()));
        layoutMsg = view.findViewById(context.getResources().getIdentifier("layout_msg", "id", context.getPackageName()));
        meTab = view.findViewById(context.getResources().getIdentifier("me_tab", "id", context.getPackageName()));
    }
}
