/*
 * Binds the eight views that RoatCardBackActivity uses, including two inputs and two date text
 * fields. Ids are looked up by resource name with getIdentifier in the app's package, and each
 * found view is cast to its field type. The Activity overload searches the activity's content. The
 * View overload searches only inside the given view and resolves names through that view's
 * context. Both assign the same fields.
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

public class RoatCardBackViewFinder implements ViewFinder {
  public  RelativeLayout layoutBack;
  public  TextView titleView;
  public  ImageView iv;
  public  CustomerInputView cvJf;
  public  CustomerInputView cvMark;
  public  TextView tvSendDate;
  public  TextView tvExpDate;
  public  TextView tvOk;


  @Override
  public void find(Activity activity) {
    
    // An unknown name resolves to 0. A missing view leaves the field null, and the null shows up
    // only when the activity first uses it.
    layoutBack = (RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
    titleView = (TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
    iv = (ImageView)activity.findViewById(activity.getResources().getIdentifier("iv", "id", activity.getPackageName()));
    // The cast requires the layout view to be a CustomerInputView; any other class throws
    // ClassCastException.
    cvJf = (CustomerInputView)activity.findViewById(activity.getResources().getIdentifier("cv_jf", "id", activity.getPackageName()));
    cvMark = (CustomerInputView)activity.findViewById(activity.getResources().getIdentifier("cv_mark", "id", activity.getPackageName()));
    tvSendDate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_send_date", "id", activity.getPackageName()));
    tvExpDate = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_exp_date", "id", activity.getPackageName()));
    tvOk = (TextView)activity.findViewById(activity.getResources().getIdentifier("tv_ok", "id", activity.getPackageName()));

  }

  @Override
  public void find(View v) {
    // Resources and package come from the view's context, so the names resolve in whichever app
    // package that context belongs to.
    Context context = v.getContext();
    
    layoutBack = (RelativeLayout)v.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
    titleView = (TextView)v.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
    iv = (ImageView)v.findViewById(context.getResources().getIdentifier("iv", "id", context.getPackageName()));
    cvJf = (CustomerInputView)v.findViewById(context.getResources().getIdentifier("cv_jf", "id", context.getPackageName()));
    cvMark = (CustomerInputView)v.findViewById(context.getResources().getIdentifier("cv_mark", "id", context.getPackageName()));
    tvSendDate = (TextView)v.findViewById(context.getResources().getIdentifier("tv_send_date", "id", context.getPackageName()));
    tvExpDate = (TextView)v.findViewById(context.getResources().getIdentifier("tv_exp_date", "id", context.getPackageName()));
    tvOk = (TextView)v.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName()));

  }

}
