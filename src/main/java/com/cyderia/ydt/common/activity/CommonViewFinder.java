/*
 * Binds the back layout, title and two comment menu rows of the review layout by resource name.
 * Each lookup resolves the name with getIdentifier (type "id", app package) and then calls
 * findViewById. The Activity overload searches the window; the View overload searches only beneath
 * the parent and takes resources from its context.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class CommonViewFinder implements ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    /**
     * Row that CommonActivity wires to MyCommentActivity.
     */
    public LinearLayout layoutMyCommon;
    /**
     * Row that CommonActivity wires to SystemCommentActivity.
     */
    public LinearLayout layoutSysCommon;

    @Override
    public void find(Activity activity) {
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        // The names layout_my_common and layout_sys_common are looked up verbatim; getIdentifier
        // returns 0 for a name missing from the app's resources.
        layoutMyCommon = activity.findViewById(activity.getResources().getIdentifier("layout_my_common", "id", activity.getPackageName()));
        layoutSysCommon = activity.findViewById(activity.getResources().getIdentifier("layout_sys_common", "id", activity.getPackageName()));
    }

    @Override
    public void find(View parentView) {
        Context activity = parentView.getContext();
        layoutBack = parentView.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = parentView.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        layoutMyCommon = parentView.findViewById(activity.getResources().getIdentifier("layout_my_common", "id", activity.getPackageName()));
        layoutSysCommon = parentView.findViewById(activity.getResources().getIdentifier("layout_sys_common", "id", activity.getPackageName()));
    }

}
