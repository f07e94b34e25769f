/*
 * Binds the views of an evaluation screen to public fields so calling code can reach them without
 * repeating lookups. Each of the two find methods resolves every view id by its resource name at
 * runtime, then casts the found view to the field's widget type. Both methods assign the same
 * nineteen fields from the same names, so they must be kept in step. The fields hold nothing until
 * one of the find methods has run, and they hold whatever the last call found.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

/**
 * Implements the ViewFinder contract with two entry points: an Activity whose content holds the
 * layout, or a View inflated elsewhere, such as a dialog or list item.
 */
public class SenderEvaluateViewFinder implements ViewFinder {
    /**
     * Each field is filled only by find and stays null until then; a field also ends up null when
     * the layout has no view with the matching id name.
     */
    public RelativeLayout layoutBack;
    public TextView titleView;
    public RecyclerView recyclerZonghe;
    public TextView tvEvaluateZonghe;
    /**
     * The Zs and Gz groups each pair a LinearLayout container with a RecyclerView and a
     * description TextView, so callers can hide a whole group through the layout field.
     */
    public LinearLayout layoutZs;
    public RecyclerView recycleZs;
    public TextView tvZsDes;
    public LinearLayout layoutGz;
    public RecyclerView recyclerGz;
    public TextView tvGzDes;
    /**
     * Numbered slots 1 to 3 mirror each other: each RecyclerView has its own description TextView,
     * and the lookup names carry the same suffix.
     */
    public RecyclerView recycler1;
    public TextView tvEvaluateDes1;
    public RecyclerView recycler2;
    public TextView tvEvaluateDes2;
    public RecyclerView recycler3;
    public TextView tvEvaluateDes3;
    public EditText etDes;
    public CheckBox checkbox;
    public TextView tvCofirm;

    @Override
    public void find(Activity activity) {
        // getIdentifier maps the name to an id in the app's package and returns 0 when no such id
        // exists. A view found under the name but of another widget class throws
        // ClassCastException at this cast.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        recyclerZonghe = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler_zonghe", "id", activity.getPackageName()));
        tvEvaluateZonghe = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_evaluate_zonghe", "id", activity.getPackageName()));
        layoutZs = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_zs", "id", activity.getPackageName()));
        recycleZs = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycle_zs", "id", activity.getPackageName()));
        tvZsDes = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_zs_des", "id", activity.getPackageName()));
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

    @Override
    public void find(View v) {
        // The resources and package name come from the view's own context. The id names therefore
        // resolve against the same package as in the Activity variant.
        Context context = v.getContext();
        layoutBack = (RelativeLayout) v.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) v.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        recyclerZonghe = (RecyclerView) v.findViewById(context.getResources().getIdentifier("recycler_zonghe", "id", context.getPackageName()));
        tvEvaluateZonghe = (TextView) v.findViewById(context.getResources().getIdentifier("tv_evaluate_zonghe", "id", context.getPackageName()));
        layoutZs = (LinearLayout) v.findViewById(context.getResources().getIdentifier("layout_zs", "id", context.getPackageName()));
        recycleZs = (RecyclerView) v.findViewById(context.getResources().getIdentifier("recycle_zs", "id", context.getPackageName()));
        tvZsDes = (TextView) v.findViewById(context.getResources().getIdentifier("tv_zs_des", "id", context.getPackageName()));
        layoutGz = (LinearLayout) v.findViewById(context.getResources().getIdentifier("layout_gz", "id", context.getPackageName()));
        recyclerGz = (RecyclerView) v.findViewById(context.getResources().getIdentifier("recycler_gz", "id", context.getPackageName()));
        tvGzDes = (TextView) v.findViewById(context.getResources().getIdentifier("tv_gz_des", "id", context.getPackageName()));
        recycler1 = (RecyclerView) v.findViewById(context.getResources().getIdentifier("recycler1", "id", context.getPackageName()));
        tvEvaluateDes1 = (TextView) v.findViewById(context.getResources().getIdentifier("tv_evaluate_des1", "id", context.getPackageName()));
        recycler2 = (RecyclerView) v.findViewById(context.getResources().getIdentifier("recycler2", "id", context.getPackageName()));
        tvEvaluateDes2 = (TextView) v.findViewById(context.getResources().getIdentifier("tv_evaluate_des2", "id", context.getPackageName()));
        recycler3 = (RecyclerView) v.findViewById(context.getResources().getIdentifier("recycler3", "id", context.getPackageName()));
        tvEvaluateDes3 = (TextView) v.findViewById(context.getResources().getIdentifier("tv_evaluate_des3", "id", context.getPackageName()));
        etDes = (EditText) v.findViewById(context.getResources().getIdentifier("et_des", "id", context.getPackageName()));
        checkbox = (CheckBox) v.findViewById(context.getResources().getIdentifier("checkbox", "id", context.getPackageName()));
        tvCofirm = (TextView) v.findViewById(context.getResources().getIdentifier("tv_cofirm", "id", context.getPackageName()));
    }
}
