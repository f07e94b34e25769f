/*
 * Binds the six views that RoadCardYearActivity reads and writes, storing each in a public field.
 * Each id is resolved from its resource name at run time with getIdentifier in the app's own
 * package; the view is then found and cast. Both find methods fill the same fields. One searches
 * the activity's content, and the other searches only the given view and its descendants.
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

public class RoadCardYearViewFinder implements ViewFinder {
  public  RelativeLayout layoutBack;
  public  TextView titleView;
  public  ImageView iv;
  public  CustomerInputView cvPlatNumber;
  public  TextView tvYearDate;
  public  TextView tvOk;


  @Override
  public void find(Activity activity) {
    
    // getIdentifier returns 0 for an unknown name. If no view with the resolved id is found,
    // findViewById gives null and the field is set to null. A view of another class makes the cast
    // throw ClassCastException.
    layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
    titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
    iv = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName()));
    cvPlatNumber = (CustomerInputView)activity.findViewById(activity.getResources().getIdentifier("cv_platNumber", "id", activity.getPackageName()));
    tvYearDate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_year_date", "id", activity.getPackageName()));
    tvOk = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));

  }

  @Override
  public void find(View v) {
    // The view's context supplies the resources and package name used to resolve each name. The
    // search is limited to v's own subtree.
    Context context = v.getContext();
    
    layoutBack = (RelativeLayout)v.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
    titleView = (TextView)v.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
    iv = (ImageView)v.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName()));
    cvPlatNumber = (CustomerInputView)v.findViewById(context.getResources().getIdentifier("cv_platNumber", "id", context.getPackageName()));
    tvYearDate = (TextView)v.findViewById(context.getResources().getIdentifier("tv_year_date", "id", context.getPackageName()));
    tvOk = (TextView)v.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));

  }

}
