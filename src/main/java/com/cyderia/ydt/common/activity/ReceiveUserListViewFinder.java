/*
 * Binds the four views used by the applicant list screen, looking up each id by its resource name
 * at run time through getIdentifier rather than through generated R constants. Both find overloads
 * resolve the same four names. The Activity overload searches the activity's content, and the View
 * overload searches under the given root, using that view's context for resources and package
 * name.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReceiveUserListViewFinder implements com.johan.view.finder.ViewFinder {
    public RelativeLayout layoutBack;
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerview;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when the package has no id resource with the given name, so each
        // lookup depends on the layout keeping these exact names.
        layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back","id",activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view","id",activity.getPackageName()));
        refreshLayout = activity.findViewById(activity.getResources().getIdentifier("refresh_layout","id",activity.getPackageName()));
        recyclerview = activity.findViewById(activity.getResources().getIdentifier("recyclerview","id",activity.getPackageName()));
    }

    @Override
    public void find(View activity) {
        Context context = activity.getContext();
        layoutBack = activity.findViewById(context.getResources().getIdentifier("layout_back","id",context.getPackageName()));
        titleView = activity.findViewById(context.getResources().getIdentifier("title_view","id",context.getPackageName()));
        refreshLayout = activity.findViewById(context.getResources().getIdentifier("refresh_layout","id",context.getPackageName()));
        recyclerview = activity.findViewById(context.getResources().getIdentifier("recyclerview","id",context.getPackageName()));
    }
}
