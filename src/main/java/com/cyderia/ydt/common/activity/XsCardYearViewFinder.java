/*
 * Binds the annual review layout's views into public fields, looking each id up by resource name
 * at run time with getIdentifier rather than through R constants. find(Activity) searches the
 * activity's window. find(View) searches the given root's subtree and takes resources and package
 * name from that root's context. Both assign the same six fields from the same six names.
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

public class XsCardYearViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView iv;
    public CustomerInputView cvPlatNumber;
    public TextView tvDate;
    public TextView tvOk;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 for a name absent from the resources. If the layout holds a view
        // of a different class under a name, the cast throws ClassCastException.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        iv = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName()));
        // cv_platNumber keeps its mixed case; the name must match the layout id exactly.
        cvPlatNumber = (CustomerInputView) activity.findViewById(activity.getResources().getIdentifier("cv_platNumber", "id", activity.getPackageName()));
        tvDate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_date", "id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    @Override
    public void find(View root) {
        // The root's context supplies resources and package, so no Activity is needed for this
        // overload.
        Context context = root.getContext();
        layoutBack = (RelativeLayout) root.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) root.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        iv = (ImageView) root.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName()));
        cvPlatNumber = (CustomerInputView) root.findViewById(context.getResources().getIdentifier("cv_platNumber", "id", context.getPackageName()));
        tvDate = (TextView) root.findViewById(context.getResources().getIdentifier("tv_date", "id", context.getPackageName()));
        tvOk = (TextView) root.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
