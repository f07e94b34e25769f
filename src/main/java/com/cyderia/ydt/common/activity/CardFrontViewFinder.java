/*
 * Looks up the views of the card front screen and stores them in public fields for the activity to
 * use. Both find overloads resolve each view by its resource name at runtime through
 * getIdentifier, not through generated R ids. One searches the activity's window and the other
 * searches a given view's subtree. The fields stay null until one of the find methods has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.common.view.CustomerInputView;
import com.johan.view.finder.ViewFinder;

public class CardFrontViewFinder implements ViewFinder {

    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView ivCardBack;
    public CustomerInputView cvName;
    public CustomerInputView cvSex;
    public CustomerInputView cvMz;
    public CustomerInputView cvAddress;
    public CustomerInputView cvIdCard;
    public TextView tvOk;

    /**
     * Uses the activity's own resources and package name. When a name is missing, getIdentifier
     * returns 0, no view is found, and that field is left null.
     */
    @Override
    public void find(Activity activity) {
         layoutBack = (RelativeLayout) activity.findViewById(activity.getResources()
                 .getIdentifier("layout_back", "id", activity.getPackageName()));
         titleView = (TextView) activity.findViewById(activity.getResources()
                 .getIdentifier("title_view", "id", activity.getPackageName()));
         // Each cast must match the element type in the layout. A different type throws
         // ClassCastException here at lookup, not on first use.
         ivCardBack = (ImageView) activity.findViewById(activity.getResources()
                 .getIdentifier("iv_card_back", "id", activity.getPackageName()));
         cvName = (CustomerInputView) activity.findViewById(activity.getResources()
                 .getIdentifier("cv_name", "id", activity.getPackageName()));
         cvSex = (CustomerInputView) activity.findViewById(activity.getResources()
                 .getIdentifier("cv_sex", "id", activity.getPackageName()));
         cvMz = (CustomerInputView) activity.findViewById(activity.getResources()
                 .getIdentifier("cv_mz", "id", activity.getPackageName()));
         cvIdCard = (CustomerInputView) activity.findViewById(activity.getResources()
                 .getIdentifier("cv_id_card", "id", activity.getPackageName()));
         cvAddress = (CustomerInputView) activity.findViewById(activity.getResources()
                 .getIdentifier("cv_address", "id", activity.getPackageName()));
         tvOk = (TextView) activity.findViewById(activity.getResources()
                 .getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    /**
     * Does the same lookups as the activity version, but scoped to the given view and its
     * descendants, with resources taken from the view's context. Both overloads must keep the same
     * names and fields in step, or the screen behaves differently depending on which one was used.
     */
    @Override
    public void find(View view) {
         Context context = view.getContext();
         layoutBack = (RelativeLayout) view.findViewById(context.getResources()
                 .getIdentifier("layout_back", "id", context.getPackageName()));
         titleView = (TextView) view.findViewById(context.getResources()
                 .getIdentifier("title_view", "id", context.getPackageName()));
         ivCardBack = (ImageView) view.findViewById(context.getResources()
                 .getIdentifier("iv_card_back", "id", context.getPackageName()));
         cvName = (CustomerInputView) view.findViewById(context.getResources()
                 .getIdentifier("cv_name", "id", context.getPackageName()));
         cvSex = (CustomerInputView) view.findViewById(context.getResources()
                 .getIdentifier("cv_sex", "id", context.getPackageName()));
         cvMz = (CustomerInputView) view.findViewById(context.getResources()
                 .getIdentifier("cv_mz", "id", context.getPackageName()));
         cvIdCard = (CustomerInputView) view.findViewById(context.getResources()
                 .getIdentifier("cv_id_card", "id", context.getPackageName()));
         cvAddress = (CustomerInputView) view.findViewById(context.getResources()
                 .getIdentifier("cv_address", "id", context.getPackageName()));
         tvOk = (TextView) view.findViewById(context.getResources()
                 .getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
