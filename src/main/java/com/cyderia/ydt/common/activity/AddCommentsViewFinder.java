/*
 * Binds the widgets of the add-comments layout to public fields that AddCommentsActivity reads
 * directly. Each field is found by resolving its resource name to an id at runtime with
 * getIdentifier and then casting the view returned by findViewById. The two find methods assign
 * the same fourteen fields from the same names. One searches an Activity's content and the other
 * searches a View's subtree, using that view's context. The fields stay null until one of the two
 * methods has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AddCommentsViewFinder implements com.johan.view.finder.ViewFinder {
    public TextView titleView;
    /**
     * The five rating faces are ivLowties, ivLower, ivGood, ivBetter and ivBest; each is paired
     * with the marker declared right after it, which the activity shows only for the selected
     * face.
     */
    public ImageView ivLowties;
    /**
     * The lowest face's marker is a single ImageView, while the other four markers are
     * LinearLayouts; the casts in find must match these types or a ClassCastException is thrown.
     */
    public ImageView ivStart1;
    public ImageView ivLower;
    public LinearLayout layoutStartLower;
    public ImageView ivGood;
    public LinearLayout layoutGood;
    public ImageView ivBetter;
    public LinearLayout layoutBetter;
    public ImageView ivBest;
    public LinearLayout layoutBest;
    /**
     * Review text; the activity trims it and checks it for emptiness before submitting.
     */
    public EditText etDes;
    /**
     * Its checked state decides the anonymity flag that the activity sends.
     */
    public CheckBox checkbox;
    /**
     * Confirm button whose click triggers the submit.
     */
    public TextView tvCofirm;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 for a name it cannot find, so renaming an id in the layout is
        // not caught at compile time, and the field will not get the intended view.
        titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        ivLowties = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_lowties", "id", activity.getPackageName()));
        ivStart1 = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_start_1", "id", activity.getPackageName()));
        ivLower = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_lower", "id", activity.getPackageName()));
        layoutStartLower = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_start_lower", "id", activity.getPackageName()));
        ivGood = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_good", "id", activity.getPackageName()));
        layoutGood = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_good", "id", activity.getPackageName()));
        ivBetter = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_better", "id", activity.getPackageName()));
        layoutBetter = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_better", "id", activity.getPackageName()));
        ivBest = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_best", "id", activity.getPackageName()));
        layoutBest = (LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_best", "id", activity.getPackageName()));
        etDes = (EditText)activity.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
        checkbox = (CheckBox)activity.findViewById(activity.getResources().getIdentifier("checkbox", "id", activity.getPackageName()));
        tvCofirm = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Resources and the package name come from the view's own context, because no Activity is
        // available in this variant.
        Context context = view.getContext();
        // Uses the same names and order as find(Activity); any change to one method has to be
        // repeated in the other to keep both bindings equal.
        titleView = (TextView)view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        ivLowties = (ImageView)view.findViewById(context.getResources().getIdentifier("iv_lowties", "id", context.getPackageName()));
        ivStart1 = (ImageView)view.findViewById(context.getResources().getIdentifier("iv_start_1", "id", context.getPackageName()));
        ivLower = (ImageView)view.findViewById(context.getResources().getIdentifier("iv_lower", "id", context.getPackageName()));
        layoutStartLower = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_start_lower", "id", context.getPackageName()));
        ivGood = (ImageView)view.findViewById(context.getResources().getIdentifier("iv_good", "id", context.getPackageName()));
        layoutGood = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_good", "id", context.getPackageName()));
        ivBetter = (ImageView)view.findViewById(context.getResources().getIdentifier("iv_better", "id", context.getPackageName()));
        layoutBetter = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_better", "id", context.getPackageName()));
        ivBest = (ImageView)view.findViewById(context.getResources().getIdentifier("iv_best", "id", context.getPackageName()));
        layoutBest = (LinearLayout)view.findViewById(context.getResources().getIdentifier("layout_best", "id", context.getPackageName()));
        etDes = (EditText)view.findViewById(context.getResources().getIdentifier("et_des", "id", context.getPackageName()));
        checkbox = (CheckBox)view.findViewById(context.getResources().getIdentifier("checkbox", "id", context.getPackageName()));
        tvCofirm = (TextView)view.findViewById(context.getResources().getIdentifier("tv_cofirm", "id", context.getPackageName()));
    }
}
