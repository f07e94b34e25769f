/*
 * Binds the eight views of the fueling-result layout to public fields, resolving each id name at
 * runtime with getIdentifier and then calling findViewById. find(Activity) searches the activity's
 * content. find(View) searches only below the given view, taking Resources and the package name
 * from that view's Context. AddStationOilResultActivity reads these fields to fill in the text and
 * to attach the back and OK click handlers.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class AddStationOilResultViewFinder implements ViewFinder {
    public TextView titleView;
    public RelativeLayout layoutBack;
    public TextView tvStation;
    public TextView tvOilType;
    public TextView tvOilAmount;
    public TextView tvPlatNumber;
    public TextView tvAddOilTime;
    public TextView tvOk;


    @Override
    public void find(Activity activity) {
        // Each lookup is independent, so their order does not matter. The name strings must match
        // the layout exactly even though they mix styles, for example "tvStation" with no
        // underscore next to "tv_oilType".
        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvStation = (TextView) activity.findViewById(activity.getResources().getIdentifier("tvStation", "id", activity.getPackageName()));
        tvOilType = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_oilType", "id", activity.getPackageName()));
        tvOilAmount = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_oilAmount", "id", activity.getPackageName()));
        tvPlatNumber = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_platNumber", "id", activity.getPackageName()));
        tvAddOilTime = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_addOilTime", "id", activity.getPackageName()));
        // The OK control is cast to TextView, so the cast throws ClassCastException if the layout
        // uses a type that is not a TextView or a subclass of it.
        tvOk = (TextView) activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));

    }

    @Override
    public void find(View view) {
        // Uses the view's Context instead of an Activity, so this overload also works on a view
        // inflated outside any activity.
        Context context = view.getContext();
        layoutBack = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvStation = (TextView) view.findViewById(context.getResources().getIdentifier("tvStation", "id", context.getPackageName()));
        tvOilType = (TextView) view.findViewById(context.getResources().getIdentifier("tv_oilType", "id", context.getPackageName()));
        tvOilAmount = (TextView) view.findViewById(context.getResources().getIdentifier("tv_oilAmount", "id", context.getPackageName()));
        tvPlatNumber = (TextView) view.findViewById(context.getResources().getIdentifier("tv_platNumber", "id", context.getPackageName()));
        tvAddOilTime = (TextView) view.findViewById(context.getResources().getIdentifier("tv_addOilTime", "id", context.getPackageName()));
        tvOk = (TextView) view.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));
    }
}
