/*
 * Holds direct references to the views of a fuel-related screen, finding each one by turning its
 * resource name into an id at runtime with getIdentifier and then calling findViewById.
 * find(Activity) searches the activity's whole content. find(View) searches only the subtree under
 * the given view and resolves names through that view's Context. Both methods fill the same ten
 * public fields, so the fields stay null until one of them runs, and the later call overwrites the
 * earlier one. Callers read the fields directly after binding.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

/**
 * Each cast assumes the layout gives the named id to a view of the declared type. A Button under
 * "tv_oil" would pass, since Button extends TextView, but an ImageView under that name would throw
 * ClassCastException.
 */
public class AddOilViewFinder implements ViewFinder {
    public TextView titleView;
    public ImageView ivHead;
    public TextView tvPhone;
    public TextView tvPlatNumber;
    public ImageView ivRight;
    public TextView tvOil;
    public RecyclerView recycler;
    public TextView tv;
    public TextView tvOrderDetail;
    public RelativeLayout layoutScan;

    @Override
    public void find(Activity activity) {
        // Names are looked up in the activity's own package, so the layout must use exactly these
        // spellings, including the mixed case of "tv_platNumber".
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        ivHead = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_head", "id", activity.getPackageName()));
        tvPhone = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_phone", "id", activity.getPackageName()));
        tvPlatNumber = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_platNumber", "id", activity.getPackageName()));
        ivRight = (ImageView) activity.findViewById(activity.getResources().getIdentifier("iv_right", "id", activity.getPackageName()));
        tvOil = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_oil", "id", activity.getPackageName()));
        tv = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv", "id", activity.getPackageName()));
        tvOrderDetail = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_order_detail", "id", activity.getPackageName()));
        recycler = (RecyclerView) activity.findViewById(activity.getResources().getIdentifier("recycler", "id", activity.getPackageName()));
        layoutScan = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_scan", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // The view's Context supplies both the Resources and the package name, so this overload
        // needs no Activity reference to resolve the names.
        Context context = view.getContext();
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        ivHead = (ImageView) view.findViewById(context.getResources().getIdentifier("iv_head", "id", context.getPackageName()));
        tvPhone = (TextView) view.findViewById(context.getResources().getIdentifier("tv_phone", "id", context.getPackageName()));
        tvPlatNumber = (TextView) view.findViewById(context.getResources().getIdentifier("tv_platNumber", "id", context.getPackageName()));
        ivRight = (ImageView) view.findViewById(context.getResources().getIdentifier("iv_right", "id", context.getPackageName()));
        tvOil = (TextView) view.findViewById(context.getResources().getIdentifier("tv_oil", "id", context.getPackageName()));
        tv = (TextView) view.findViewById(context.getResources().getIdentifier("tv", "id", context.getPackageName()));
        tvOrderDetail = (TextView) view.findViewById(context.getResources().getIdentifier("tv_order_detail", "id", context.getPackageName()));
        recycler = (RecyclerView) view.findViewById(context.getResources().getIdentifier("recycler", "id", context.getPackageName()));
        layoutScan = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_scan", "id", context.getPackageName()));
    }
}
