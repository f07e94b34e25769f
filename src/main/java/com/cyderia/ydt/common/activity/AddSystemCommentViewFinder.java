/*
 * Binds the widgets of a comment-entry layout to public fields so a screen can use them without
 * looking up ids itself. Each widget is found by its id name as a string: Resources.getIdentifier
 * turns the name into an id using the app's package name, then findViewById fetches the view and
 * the result is cast to the field's type. There are two ways in: find(Activity) searches the
 * activity's window and find(View) searches below a given root. Both fill the same fields from the
 * same names, and the fields stay null until one of them has run.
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

public class AddSystemCommentViewFinder implements ViewFinder {
    /**
     * Fields are public so the owning screen can read them directly once find has run.
     */
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView ivLowties;
    public ImageView ivStart1;
    public ImageView ivLower;
    public LinearLayout layoutStartLower;
    /**
     * The image and container fields come in pairs (ivGood with layoutGood, and so on), matching
     * ids whose names share a suffix.
     */
    public ImageView ivGood;
    public LinearLayout layoutGood;
    public ImageView ivBetter;
    public LinearLayout layoutBetter;
    public ImageView ivBest;
    public LinearLayout layoutBest;
    public EditText etDes;
    /**
     * The field name and its id "tv_cofirm" keep this spelling, and the layout must use exactly
     * that id name.
     */
    public TextView tvCofirm;
    @Override
    public void find(Activity activity) {
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back","id",activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view","id",activity.getPackageName()));
        ivLowties = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_lowties","id",activity.getPackageName()));
        ivStart1 = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_start_1","id",activity.getPackageName()));
        ivLower = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_lower","id",activity.getPackageName()));
        layoutStartLower = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_start_lower","id",activity.getPackageName()));
        ivGood = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_good","id",activity.getPackageName()));
        layoutGood = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_good","id",activity.getPackageName()));
        ivBetter = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_better","id",activity.getPackageName()));
        layoutBetter = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_better","id",activity.getPackageName()));
        ivBest = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_best","id",activity.getPackageName()));
        layoutBest = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("layout_best","id",activity.getPackageName()));
        etDes = (EditText) activity.findViewById(activity.getResources().getIdentifier("et_des","id",activity.getPackageName()));
        tvCofirm = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_cofirm","id",activity.getPackageName()));

    }

    @Override
    public void find(View root) {
        // The root's context supplies both the resources and the package name, so this works for
        // an inflated view that is not attached to an activity.
        Context context=root.getContext();
        layoutBack = (RelativeLayout) root.findViewById(context.getResources().getIdentifier("layout_back","id",context.getPackageName()));
        titleView = (TextView) root.findViewById(context.getResources().getIdentifier("title_view","id",context.getPackageName()));
        ivLowties = (ImageView) root.findViewById(context.getResources().getIdentifier("iv_lowties","id",context.getPackageName()));
        ivStart1 = (ImageView) root.findViewById(context.getResources().getIdentifier("iv_start_1","id",context.getPackageName()));
        ivLower = (ImageView) root.findViewById(context.getResources().getIdentifier("iv_lower","id",context.getPackageName()));
        layoutStartLower = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layout_start_lower","id",context.getPackageName()));
        ivGood = (ImageView) root.findViewById(context.getResources().getIdentifier("iv_good","id",context.getPackageName()));
        layoutGood = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layout_good","id",context.getPackageName()));
        ivBetter = (ImageView) root.findViewById(context.getResources().getIdentifier("iv_better","id",context.getPackageName()));
        layoutBetter = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layout_better","id",context.getPackageName()));
        ivBest = (ImageView) root.findViewById(context.getResources().getIdentifier("iv_best","id",context.getPackageName()));
        layoutBest = (LinearLayout) root.findViewById(context.getResources().getIdentifier("layout_best","id",context.getPackageName()));
        etDes = (EditText) root.findViewById(context.getResources().getIdentifier("et_des","id",context.getPackageName()));
        tvCofirm = (TextView) root.findViewById(context.getResources().getIdentifier("tv_cofirm","id",context.getPackageName()));

    }
}
