/*
 * Binds fifteen view references for a release-info screen. Each view id is resolved from its
 * resource name at runtime, and the view found is stored in a public field. One find overload
 * searches an Activity and takes the package name from it. The other searches below a given View
 * and takes the package from that view's Context. The fields are null until one overload runs, and
 * each call reassigns all fifteen. Because the lookup is by string, a renamed layout id is not
 * caught at compile time.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

public class ReleaseInfoViewFinder implements ViewFinder {
    public TextView tvCy;
    public TextView tvPx;
    public TextView tvSh;
    public EditText etDes;
    /**
     * tvBoxNum and tvPrice are typed EditText, so the views with ids tv_box_num and tv_price must
     * be EditText views or the assignment throws a ClassCastException.
     */
    public EditText tvBoxNum;
    public EditText tvPrice;
    public ImageView ivBack;
    public TextView tvTime;
    public TextView titleView;
    public TextView tvCofirm;
    public TextView tvHistory;
    public TextView tvPayType;
    public TextView tvInterval;
    /**
     * Holds the list view whose id is recyclerView_phone; the mixed-case name must match the
     * layout id exactly, because getIdentifier compares names as given.
     */
    public RecyclerView recyclerViewPhone;
    public RelativeLayout titleLayout;

    /**
     * Resources.getIdentifier returns 0 when no id of that name exists in the package, so a
     * misspelled name surfaces only at runtime, not at build time. Each lookup is independent, so
     * the order of these lines does not matter.
     */
    @Override
    public void find(Activity activity) {
        titleLayout = activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        ivBack = activity.findViewById(activity.getResources().getIdentifier("iv_back", "id", activity.getPackageName()));
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvHistory = activity.findViewById(activity.getResources().getIdentifier("tv_history", "id", activity.getPackageName()));
        tvPx = activity.findViewById(activity.getResources().getIdentifier("tv_px", "id", activity.getPackageName()));
        tvSh = activity.findViewById(activity.getResources().getIdentifier("tv_sh", "id", activity.getPackageName()));
        tvCy = activity.findViewById(activity.getResources().getIdentifier("tv_cy", "id", activity.getPackageName()));
        etDes = activity.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
        tvBoxNum = activity.findViewById(activity.getResources().getIdentifier("tv_box_num", "id", activity.getPackageName()));
        tvPrice = activity.findViewById(activity.getResources().getIdentifier("tv_price", "id", activity.getPackageName()));
        // tv_payType keeps its mixed case and must be spelled the same way in the layout.
        tvPayType = activity.findViewById(activity.getResources().getIdentifier("tv_payType", "id", activity.getPackageName()));
        recyclerViewPhone = activity.findViewById(activity.getResources().getIdentifier("recyclerView_phone", "id", activity.getPackageName()));
        tvInterval = activity.findViewById(activity.getResources().getIdentifier("tv_interval", "id", activity.getPackageName()));
        tvTime = activity.findViewById(activity.getResources().getIdentifier("tv_time", "id", activity.getPackageName()));
        tvCofirm = activity.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
    }

    /**
     * Runs the same lookups as the Activity overload, but only inside the subtree of the given
     * view. Resources and package name come from the view's Context, so the ids must exist in that
     * context's package.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        titleLayout = view.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        ivBack = view.findViewById(context.getResources().getIdentifier("iv_back", "id", context.getPackageName()));
        titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvHistory = view.findViewById(context.getResources().getIdentifier("tv_history", "id", context.getPackageName()));
        tvPx = view.findViewById(context.getResources().getIdentifier("tv_px", "id", context.getPackageName()));
        tvSh = view.findViewById(context.getResources().getIdentifier("tv_sh", "id", context.getPackageName()));
        tvCy = view.findViewById(context.getResources().getIdentifier("tv_cy", "id", context.getPackageName()));
        etDes = view.findViewById(context.getResources().getIdentifier("et_des", "id", context.getPackageName()));
        tvBoxNum = view.findViewById(context.getResources().getIdentifier("tv_box_num", "id", context.getPackageName()));
        tvPrice = view.findViewById(context.getResources().getIdentifier("tv_price", "id", context.getPackageName()));
        tvPayType = view.findViewById(context.getResources().getIdentifier("tv_payType", "id", context.getPackageName()));
        recyclerViewPhone = view.findViewById(context.getResources().getIdentifier("recyclerView_phone", "id", context.getPackageName()));
        tvInterval = view.findViewById(context.getResources().getIdentifier("tv_interval", "id", context.getPackageName()));
        tvTime = view.findViewById(context.getResources().getIdentifier("tv_time", "id", context.getPackageName()));
        tvCofirm = view.findViewById(context.getResources().getIdentifier("tv_cofirm", "id", context.getPackageName()));
    }
}
