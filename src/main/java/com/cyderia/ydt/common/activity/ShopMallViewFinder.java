/*
 * Binds the mall screen's seven widgets to public fields by looking up each id from its resource
 * name at run time. Either find overload fills every field from the same names, from an Activity
 * or from an inflated root View. ShopMallActivity reads the fields right after that to set texts
 * and click listeners.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class ShopMallViewFinder implements ViewFinder {
  public LinearLayout layoutLuntai;
  public LinearLayout layoutAddOil;
  public LinearLayout layoutRecord;
  public LinearLayout layoutScan;
  public TextView lastOilCost;
  public RelativeLayout layoutBack;
  public TextView titleView;

  @Override
  public void find(Activity activity) {
    // A name absent from the resources yields id 0 and a null field, which the activity would only
    // notice as a NullPointerException when it wires that widget.
    layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
    titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
    lastOilCost = activity.findViewById(activity.getResources().getIdentifier("last_oil_cost", "id", activity.getPackageName()));
    layoutScan = activity.findViewById(activity.getResources().getIdentifier("layout_scan", "id", activity.getPackageName()));
    layoutRecord = activity.findViewById(activity.getResources().getIdentifier("layout_record", "id", activity.getPackageName()));
    layoutAddOil = activity.findViewById(activity.getResources().getIdentifier("layout_add_oil", "id", activity.getPackageName()));
    layoutLuntai = activity.findViewById(activity.getResources().getIdentifier("layout_luntai", "id", activity.getPackageName()));
  }

  @Override
  public void find(View view) {
    // Resolves names against the view's context package, the same lookup the Activity overload
    // does, so both overloads bind the same ids.
    Context context = view.getContext();
    layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
    titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
    lastOilCost = view.findViewById(context.getResources().getIdentifier("last_oil_cost", "id", context.getPackageName()));
    layoutScan = view.findViewById(context.getResources().getIdentifier("layout_scan", "id", context.getPackageName()));
    layoutRecord = view.findViewById(context.getResources().getIdentifier("layout_record", "id", context.getPackageName()));
    layoutAddOil = view.findViewById(context.getResources().getIdentifier("layout_add_oil", "id", context.getPackageName()));
    layoutLuntai = view.findViewById(context.getResources().getIdentifier("layout_luntai", "id", context.getPackageName()));
  }
}
