/*
 * Binds the fields of a rating screen to views by looking up each view id through its resource
 * name at runtime, instead of through compiled R.id constants. It offers two lookups: one from an
 * Activity, and one from a root View that uses the root's context for resources and package name.
 * Both lookups assign the same nineteen fields from the same names. Every field stays null until
 * one of them has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

/**
 * Fields are public and written only by find. Callers read them directly after calling either find
 * overload.
 */
public class ReceiveEvaluateViewFinder implements ViewFinder {
    public TextView titleView;
    /**
     * The zs group: its container, its list of rating items, and its text label.
     */
    public LinearLayout layoutZs;
    public RecyclerView recycleZs;
    public TextView tvZsDes;
    /**
     * The things group: its container, the first rating list, and its text label.
     */
    public LinearLayout layoutThings;
    public RecyclerView recycler;
    public TextView tvEvaluateDes;
    /**
     * The gz group: container, list and label, found the same way as the others.
     */
    public LinearLayout layoutGz;
    public RecyclerView recyclerGz;
    public TextView tvGzDes;
    /**
     * Three more list and label pairs, numbered 1 to 3, each resolved from its own name.
     */
    public RecyclerView recycler1;
    public TextView tvEvaluateDes1;
    public RecyclerView recycler2;
    public TextView tvEvaluateDes2;
    public RecyclerView recycler3;
    public TextView tvEvaluateDes3;
    /**
     * The text input, the checkbox, and the confirm text view.
     */
    public EditText etDes;
    public CheckBox checkbox;
    public TextView tvCofirm;


    /**
     * Each line resolves a name with getIdentifier, then finds the view in the activity's content
     * and casts it. getIdentifier returns 0 when no id of that name exists in the activity's
     * package. If a layout id is renamed, the matching string here must change too, because the
     * compiler cannot check it.
     */
    @Override
    public void find(Activity activity) {
        // The cast is checked at runtime, so a view of another type under this name throws
        // ClassCastException when find runs, not later.
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        layoutZs = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_zs", "id", activity.getPackageName()));
        recycleZs = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycle_zs", "id", activity.getPackageName()));
        tvZsDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_zs_des", "id", activity.getPackageName()));
        layoutThings = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_things", "id", activity.getPackageName()));
        recycler = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
        tvEvaluateDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_evaluate_des", "id", activity.getPackageName()));
        layoutGz = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_gz", "id", activity.getPackageName()));
        recyclerGz = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_gz", "id", activity.getPackageName()));
        tvGzDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_gz_des", "id", activity.getPackageName()));
        recycler1 = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler1", "id", activity.getPackageName()));
        tvEvaluateDes1 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_evaluate_des1", "id", activity.getPackageName()));
        recycler2 = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler2", "id", activity.getPackageName()));
        tvEvaluateDes2 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_evaluate_des2", "id", activity.getPackageName()));
        recycler3 = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler3", "id", activity.getPackageName()));
        tvEvaluateDes3 = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_evaluate_des3", "id", activity.getPackageName()));
        etDes = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
        checkbox = (CheckBox) activity.findViewById(activity.getResources().getIdentifier("checkbox", "id", activity.getPackageName()));
        tvCofirm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
    }

    /**
     * The same lookups as the Activity overload, but searched only under root. The root's own
     * context supplies the resources and package name, so views outside that subtree are not
     * found.
     */
    @Override
    public void find(View root) {
        Context applicationContext = root.getContext();
        // Every name and cast here must match the Activity overload, so that either entry point
        // fills the fields the same way.
        titleView = (TextView) root.findViewById(applicationContext.getResources().getIdentifier("title_view", "id", applicationContext.getPackageName()));
        layoutZs = (LinearLayout) root.findViewById(applicationContext.getResources().getIdentifier("layout_zs", "id", applicationContext.getPackageName()));
        recycleZs = (RecyclerView) root.findViewById(applicationContext.getResources().getIdentifier("recycle_zs", "id", applicationContext.getPackageName()));
        tvZsDes = (TextView) root.findViewById(applicationContext.getResources().getIdentifier("tv_zs_des", "id", applicationContext.getPackageName()));
        layoutThings = (LinearLayout) root.findViewById(applicationContext.getResources().getIdentifier("layout_things", "id", applicationContext.getPackageName()));
        recycler = (RecyclerView) root.findViewById(applicationContext.getResources().getIdentifier("recycler", "id", applicationContext.getPackageName()));
        tvEvaluateDes = (TextView) root.findViewById(applicationContext.getResources().getIdentifier("tv_evaluate_des", "id", applicationContext.getPackageName()));
        layoutGz = (LinearLayout) root.findViewById(applicationContext.getResources().getIdentifier("layout_gz", "id", applicationContext.getPackageName()));
        recyclerGz = (RecyclerView) root.findViewById(applicationContext.getResources().getIdentifier("recycler_gz", "id", applicationContext.getPackageName()));
        tvGzDes = (TextView) root.findViewById(applicationContext.getResources().getIdentifier("tv_gz_des", "id", applicationContext.getPackageName()));
        recycler1 = (RecyclerView) root.findViewById(applicationContext.getResources().getIdentifier("recycler1", "id", applicationContext.getPackageName()));
        tvEvaluateDes1 = (TextView) root.findViewById(applicationContext.getResources().getIdentifier("tv_evaluate_des1", "id", applicationContext.getPackageName()));
        recycler2 = (RecyclerView) root.findViewById(applicationContext.getResources().getIdentifier("recycler2", "id", applicationContext.getPackageName()));
        tvEvaluateDes2 = (TextView) root.findViewById(applicationContext.getResources().getIdentifier("tv_evaluate_des2", "id", applicationContext.getPackageName()));
        recycler3 = (RecyclerView) root.findViewById(applicationContext.getResources().getIdentifier("recycler3", "id", applicationContext.getPackageName()));
        tvEvaluateDes3 = (TextView) root.findViewById(applicationContext.getResources().getIdentifier("tv_evaluate_des3", "id", applicationContext.getPackageName()));
        etDes = (EditText) root.findViewById(applicationContext.getResources().getIdentifier("et_des", "id", applicationContext.getPackageName()));
        checkbox = (CheckBox) root.findViewById(applicationContext.getResources().getIdentifier("checkbox", "id", applicationContext.getPackageName()));
        tvCofirm = (TextView) root.findViewById(applicationContext.getResources().getIdentifier("tv_cofirm", "id", applicationContext.getPackageName()));
    }
}
