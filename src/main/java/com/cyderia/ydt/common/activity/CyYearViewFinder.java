/*
 * Binds the views of the annual review screen to public fields, looking up each id by its resource
 * name in the app's package rather than through generated R.id constants. The two find methods do
 * the same lookups, one against an activity and one against a root view and its context.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class CyYearViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public ImageView iv;
    /**
     * Holds the date text that CyYearActivity both fills from the server and reads on confirm.
     */
    public TextView tvYearDate;
    public TextView tvOk;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 for a name that is not in the resources, so a renamed layout id
        // does not fail here; a view of a class other than the cast fails with ClassCastException.
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        iv = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName()));
        tvYearDate = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_yearDate", "id", activity.getPackageName()));
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));
    }

    @Override
    public void find(View root) {
        Context context = root.getContext();
        layoutBack = (RelativeLayout) root.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) root.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        iv = (ImageView) root.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName()));
        tvYearDate = (TextView) root.findViewById(context.getResources().getIdentifier("tv_yearDate", "id", context.getPackageName()));
        tvOk = (TextView) root.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
