/*
 * Binds every public view field by resource name: for each field it turns a string such as
 * "tv_total_evaluate" into an id with getIdentifier (type "id", the app's package) and then looks
 * that id up. One find overload searches an Activity's content, the other searches a View and its
 * children; both bind the same fields from the same names, so a field added to one must be added
 * to the other or that path leaves it unset. Because ids are resolved at runtime by name, a
 * renamed or missing id is not caught at compile time.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class LookReceiveCommenViewFinder implements ViewFinder {
    /**
     * Public and non-final so callers read the views directly and each find call reassigns them.
     */
    public RelativeLayout layoutBack ;
    public TextView titleView;

    /**
     * tvTotalDes, layoutStartlevel and tvTotalEvaluate form one block: a label, a LinearLayout
     * that can receive star images and a text for the verbal grade; the blocks below repeat that
     * label, container and grade pattern.
     */
    public   TextView tvTotalDes ;

    public LinearLayout layoutStartlevel;
    public   TextView tvTotalEvaluate ;

    public   TextView tvGzDes ;

    public LinearLayout  layoutGz ;
    public   TextView tvGzEvaluate ;

    public   TextView tvZsDes ;
    public LinearLayout   layoutZs;
    public   TextView tvZsEvaluate ;

    /**
     * These label fields are bound from the ids tv_td, tv_xy and tv_aq, without the _des suffix
     * the earlier labels use.
     */
    public   TextView tvTd ;
    public LinearLayout   layoutTd ;
    public   TextView tvTdEvaluate ;

    public   TextView tvXy ;
    public LinearLayout  layoutXy;
    public   TextView tvXyEvaluate ;

    public   TextView tvAq;
    public LinearLayout   layoutAq;
    public   TextView tvAqEvaluate ;

    /**
     * Standalone texts bound from tv_des and tv_anmous, not paired with any star container.
     */
    public   TextView tvDes ;
    public   TextView tvAnmous ;

    /**
     * Searches the activity's current content view, so it must be called after the layout has been
     * set, or none of the lookups find anything.
     */
    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when no id of that name exists, and then the intended view is
        // not found; if the layout uses a different widget class for this id, the cast throws
        // ClassCastException here.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back","id",activity.getPackageName()));

        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view","id",activity.getPackageName()));

        tvTotalDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_total_des","id",activity.getPackageName()));

        // Bound as LinearLayout, so the layout must declare layout_startlevel as a LinearLayout
        // (or subclass) for the cast to pass.
        layoutStartlevel = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_startlevel","id",activity.getPackageName()));
        tvTotalEvaluate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_total_evaluate","id",activity.getPackageName()));

        tvGzDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_gz_des","id",activity.getPackageName()));

        layoutGz = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_gz","id",activity.getPackageName()));
        tvGzEvaluate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_gz_evaluate","id",activity.getPackageName()));

        tvZsDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_zs_des","id",activity.getPackageName()));

        layoutZs = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_zs","id",activity.getPackageName()));
        tvZsEvaluate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_zs_evaluate","id",activity.getPackageName()));

        // The casts to TextView and LinearLayout follow the same rule for every field: the
        // declared field type must match the widget in the layout.
        tvTd = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_td","id",activity.getPackageName()));

        layoutTd = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_td","id",activity.getPackageName()));
        tvTdEvaluate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_td_evaluate","id",activity.getPackageName()));

        tvXy = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_xy","id",activity.getPackageName()));

        layoutXy = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_xy","id",activity.getPackageName()));
        tvXyEvaluate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_xy_evaluate","id",activity.getPackageName()));

        tvAq = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_aq","id",activity.getPackageName()));

        layoutAq = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_aq","id",activity.getPackageName()));
        tvAqEvaluate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_aq_evaluate","id",activity.getPackageName()));

        tvDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_des","id",activity.getPackageName()));

        tvAnmous = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_anmous","id",activity.getPackageName()));



    }

    /**
     * The parameter is a View despite its name; the lookup is confined to that view and its
     * descendants, which suits an inflated layout not tied to this activity's content.
     */
    @Override
    public void find(View activity) {
        // The Resources and package name used to resolve each id come from this Context, so the
        // names resolve against the same app package as in the Activity overload.
        Context context = activity.getContext();
        layoutBack = (RelativeLayout) activity.findViewById(context.getResources().getIdentifier("layout_back","id",context.getPackageName()));

        titleView = (TextView) activity.findViewById(context.getResources().getIdentifier("title_view","id",context.getPackageName()));

        tvTotalDes = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_total_des","id",context.getPackageName()));

        layoutStartlevel = (LinearLayout) activity.findViewById(context.getResources().getIdentifier("layout_startlevel","id",context.getPackageName()));
        tvTotalEvaluate = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_total_evaluate","id",context.getPackageName()));

        tvGzDes = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_gz_des","id",context.getPackageName()));

        layoutGz = (LinearLayout) activity.findViewById(context.getResources().getIdentifier("layout_gz","id",context.getPackageName()));
        tvGzEvaluate = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_gz_evaluate","id",context.getPackageName()));

        tvZsDes = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_zs_des","id",context.getPackageName()));

        layoutZs = (LinearLayout) activity.findViewById(context.getResources().getIdentifier("layout_zs","id",context.getPackageName()));
        tvZsEvaluate = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_zs_evaluate","id",context.getPackageName()));

        tvTd = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_td","id",context.getPackageName()));

        layoutTd = (LinearLayout) activity.findViewById(context.getResources().getIdentifier("layout_td","id",context.getPackageName()));
        tvTdEvaluate = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_td_evaluate","id",context.getPackageName()));

        tvXy = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_xy","id",context.getPackageName()));

        layoutXy = (LinearLayout) activity.findViewById(context.getResources().getIdentifier("layout_xy","id",context.getPackageName()));
        tvXyEvaluate = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_xy_evaluate","id",context.getPackageName()));

        tvAq = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_aq","id",context.getPackageName()));

        layoutAq = (LinearLayout) activity.findViewById(context.getResources().getIdentifier("layout_aq","id",context.getPackageName()));
        tvAqEvaluate = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_aq_evaluate","id",context.getPackageName()));

        tvDes = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_des","id",context.getPackageName()));

        // Last lookup; after this every field points at whatever this view tree holds for its
        // name.
        tvAnmous = (TextView) activity.findViewById(context.getResources().getIdentifier("tv_anmous","id",context.getPackageName()));

    }
}
