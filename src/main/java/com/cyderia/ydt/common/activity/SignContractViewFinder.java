/*
 * Binds the agreement screen's eight widgets to public fields by resolving each id from its
 * resource name at run time. Either find overload fills the same fields from the same names.
 * SignContractActivity then sets the title, wires cancelTv and confirmTv to its click switch, and
 * writes tvTop, tvContent and tvBottom once the agreement arrives.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class SignContractViewFinder implements ViewFinder {
  public TextView tvContent;
  public TextView tvBottom;
  public TextView confirmTv;
  public TextView cancelTv;
  public TextView titleView;
  public RelativeLayout layoutBack;
  public TextView tvTop;
  public LinearLayout layoutDo;

  @Override
  public void find(Activity activity) {
    layoutBack = activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
    titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
    tvTop = activity.findViewById(activity.getResources().getIdentifier("tv_top", "id", activity.getPackageName()));
    tvContent = activity.findViewById(activity.getResources().getIdentifier("tv_content", "id", activity.getPackageName()));
    tvBottom = activity.findViewById(activity.getResources().getIdentifier("tv_bottom", "id", activity.getPackageName()));
    layoutDo = activity.findViewById(activity.getResources().getIdentifier("layout_do", "id", activity.getPackageName()));
    // The activity's onClick matches clicks against the generated R.id.cancel_tv and
    // R.id.confirm_tv, so the names looked up here must refer to those same resources for the
    // clicks to be recognised.
    cancelTv = activity.findViewById(activity.getResources().getIdentifier("cancel_tv", "id", activity.getPackageName()));
    confirmTv = activity.findViewById(activity.getResources().getIdentifier("confirm_tv", "id", activity.getPackageName()));
  }

  @Override
  public void find(View view) {
    // Names resolve against the view context's package, so both overloads bind the same ids when
    // the view comes from this app.
    Context context = view.getContext();
    layoutBack = view.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
    titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
    tvTop = view.findViewById(context.getResources().getIdentifier("tv_top", "id", context.getPackageName()));
    tvContent = view.findViewById(context.getResources().getIdentifier("tv_content", "id", context.getPackageName()));
    tvBottom = view.findViewById(context.getResources().getIdentifier("tv_bottom", "id", context.getPackageName()));
    layoutDo = view.findViewById(context.getResources().getIdentifier("layout_do", "id", context.getPackageName()));
    cancelTv = view.findViewById(context.getResources().getIdentifier("cancel_tv", "id", context.getPackageName()));
    confirmTv = view.findViewById(context.getResources().getIdentifier("confirm_tv", "id", context.getPackageName()));
  }
}
