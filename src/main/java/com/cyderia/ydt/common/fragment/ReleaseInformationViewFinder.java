/*
 * Binds the fields of an information form screen, including text inputs, a phone-number
 * RecyclerView and a confirm control, by resolving fourteen view ids from their names at runtime.
 * Each find call performs fourteen name lookups and fourteen view searches, so it is best run once
 * per inflated layout rather than on every update. Both overloads assign the same fields from the
 * same names and must be changed together.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;

/**
 * Fields stay null until find runs, and a name absent from the layout leaves its field null.
 */
public class ReleaseInformationViewFinder implements ViewFinder {
    public RelativeLayout titleLayout;
    public TextView titleView;
    public TextView tvHistory;
    public TextView tvPx;
    public TextView tvSh;
    public TextView tvCy;
    public EditText etDes;
    public EditText tvBoxNum;
    public EditText tvPrice;
    public TextView tvPayType;
    public RecyclerView recyclerViewPhone;
    public TextView tvInterval;
    public TextView tvTime;
    public TextView tvCofirm;

    /**
     * Every cast is fixed by the field type: et_des, tv_box_num and tv_price must be EditText
     * views and recyclerView_phone an androidx RecyclerView, or the assignment throws
     * ClassCastException and the remaining fields are left unset.
     */
    @Override
    public void find(Activity activity) {
        this.titleLayout = activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        this.titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.tvHistory = activity.findViewById(activity.getResources().getIdentifier("tv_history", "id", activity.getPackageName()));
        this.tvPx = activity.findViewById(activity.getResources().getIdentifier("tv_px", "id", activity.getPackageName()));
        this.tvSh = activity.findViewById(activity.getResources().getIdentifier("tv_sh", "id", activity.getPackageName()));
        this.tvCy = activity.findViewById(activity.getResources().getIdentifier("tv_cy", "id", activity.getPackageName()));
        this.etDes = activity.findViewById(activity.getResources().getIdentifier("et_des", "id", activity.getPackageName()));
        this.tvBoxNum = activity.findViewById(activity.getResources().getIdentifier("tv_box_num", "id", activity.getPackageName()));
        this.tvPrice = activity.findViewById(activity.getResources().getIdentifier("tv_price", "id", activity.getPackageName()));
        // Names such as tv_payType and recyclerView_phone are matched case-sensitively against the
        // layout's ids.
        this.tvPayType = activity.findViewById(activity.getResources().getIdentifier("tv_payType", "id", activity.getPackageName()));
        this.recyclerViewPhone = activity.findViewById(activity.getResources().getIdentifier("recyclerView_phone", "id", activity.getPackageName()));
        this.tvInterval = activity.findViewById(activity.getResources().getIdentifier("tv_interval", "id", activity.getPackageName()));
        this.tvTime = activity.findViewById(activity.getResources().getIdentifier("tv_time", "id", activity.getPackageName()));
        this.tvCofirm = activity.findViewById(activity.getResources().getIdentifier("tv_cofirm", "id", activity.getPackageName()));
    }

    /**
     * Restricts each search to the given view's subtree and takes the package from that view's
     * context.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.titleLayout = view.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        this.titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.tvHistory = view.findViewById(context.getResources().getIdentifier("tv_history", "id", context.getPackageName()));
        this.tvPx = view.findViewById(context.getResources().getIdentifier("tv_px", "id", context.getPackageName()));
        this.tvSh = view.findViewById(context.getResources().getIdentifier("tv_sh", "id", context.getPackageName()));
        this.tvCy = view.findViewById(context.getResources().getIdentifier("tv_cy", "id", context.getPackageName()));
        this.etDes = view.findViewById(context.getResources().getIdentifier("et_des", "id", context.getPackageName()));
        this.tvBoxNum = view.findViewById(context.getResources().getIdentifier("tv_box_num", "id", context.getPackageName()));
        this.tvPrice = view.findViewById(context.getResources().getIdentifier("tv_price", "id", context.getPackageName()));
        this.tvPayType = view.findViewById(context.getResources().getIdentifier("tv_payType", "id", context.getPackageName()));
        this.recyclerViewPhone = view.findViewById(context.getResources().getIdentifier("recyclerView_phone", "id", context.getPackageName()));
        this.tvInterval = view.findViewById(context.getResources().getIdentifier("tv_interval", "id", context.getPackageName()));
        this.tvTime = view.findViewById(context.getResources().getIdentifier("tv_time", "id", context.getPackageName()));
        this.tvCofirm = view.findViewById(context.getResources().getIdentifier("tv_cofirm", "id", context.getPackageName()));
    }
}
