/*
 * Binds the views of a box publishing screen to public fields so calling code can read and update
 * them without its own lookups. Both find overloads resolve the same set of id names through
 * Resources.getIdentifier against the app package, cast each match to the field's declared type
 * and store it. find(Activity) searches the activity's current content view, while find(View)
 * searches the subtree of the given view and takes resources from that view's Context. A caller
 * must run one of the find methods after the layout is inflated and before reading any field,
 * since every field starts out null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Implements the ViewFinder contract with one public field per looked-up view. Fields are
 * overwritten on each find call, so calling find again with a different root rebinds every field
 * to the views under that root.
 */
public class PublishBoxViewFinder implements ViewFinder {
	/**
	 * Four sibling text views resolved from type1_view to type4_view, each bound independently.
	 */
	public TextView type1View;
	public TextView type2View;
	public TextView type3View;
	public TextView type4View;
	/**
	 * Each of the time, from, to and take groups is a container layout, a tip text view and a
	 * value text view, bound from names sharing one prefix.
	 */
	public LinearLayout timeLayout;
	public TextView timeTipView;
	public TextView timeView;
	public LinearLayout fromLayout;
	public TextView fromTipView;
	public TextView fromView;
	public LinearLayout toLayout;
	public TextView toTipView;
	public TextView toView;
	public LinearLayout takeLayout;
	public TextView takeTipView;
	public TextView takeView;
	/**
	 * subTimeLayout and subTimeView pair with subTimeLine below, and takeLine pairs with the take
	 * group above.
	 */
	public LinearLayout subTimeLayout;
	public TextView subTimeView;
	public TextView boxView;
	public TextView freightView;
	/**
	 * The two line fields are typed as plain View, so their lookups need no cast and accept any
	 * view class in the layout.
	 */
	public View subTimeLine;
	public View takeLine;
	public TextView loadView;
	public TextView remarkView;
	/**
	 * The auto and often publish groups are each a RelativeLayout holding an ImageView.
	 */
	public RelativeLayout autoPublishLayout;
	public ImageView autoPublishView;
	public RelativeLayout oftenPublishLayout;
	public ImageView oftenPublishView;
	public TextView okButton;
	/**
	 * Looks each name up with the activity's own Resources and package name. If a name has no
	 * matching id resource, getIdentifier returns 0. Id names are plain strings checked only at
	 * runtime, so renaming an id in the layout without changing the string here is not caught by
	 * the compiler.
	 */
	@Override
	public void find(Activity activity) {
		// Each cast must match the widget class declared in the layout for that id, otherwise the
		// assignment throws ClassCastException and the later lookups in this method do not run.
		type1View=(TextView)activity.findViewById(activity.getResources().getIdentifier("type1_view", "id", activity.getPackageName()));
		type2View=(TextView)activity.findViewById(activity.getResources().getIdentifier("type2_view", "id", activity.getPackageName()));
		type3View=(TextView)activity.findViewById(activity.getResources().getIdentifier("type3_view", "id", activity.getPackageName()));
		type4View=(TextView)activity.findViewById(activity.getResources().getIdentifier("type4_view", "id", activity.getPackageName()));
		timeLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("time_layout", "id", activity.getPackageName()));
		timeTipView=(TextView)activity.findViewById(activity.getResources().getIdentifier("time_tip_view", "id", activity.getPackageName()));
		timeView=(TextView)activity.findViewById(activity.getResources().getIdentifier("time_view", "id", activity.getPackageName()));
		fromLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("from_layout", "id", activity.getPackageName()));
		fromTipView=(TextView)activity.findViewById(activity.getResources().getIdentifier("from_tip_view", "id", activity.getPackageName()));
		fromView=(TextView)activity.findViewById(activity.getResources().getIdentifier("from_view", "id", activity.getPackageName()));
		toLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("to_layout", "id", activity.getPackageName()));
		toTipView=(TextView)activity.findViewById(activity.getResources().getIdentifier("to_tip_view", "id", activity.getPackageName()));
		toView=(TextView)activity.findViewById(activity.getResources().getIdentifier("to_view", "id", activity.getPackageName()));
		takeLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("take_layout", "id", activity.getPackageName()));
		takeTipView=(TextView)activity.findViewById(activity.getResources().getIdentifier("take_tip_view", "id", activity.getPackageName()));
		takeView=(TextView)activity.findViewById(activity.getResources().getIdentifier("take_view", "id", activity.getPackageName()));
		// takeLine is resolved after takeView rather than in field order. Each lookup is
		// independent of the others, so the order of these statements does not change the result.
		takeLine=activity.findViewById(activity.getResources().getIdentifier("take_line", "id", activity.getPackageName()));
		subTimeLayout=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("sub_time_layout", "id", activity.getPackageName()));
		subTimeView=(TextView)activity.findViewById(activity.getResources().getIdentifier("sub_time_view", "id", activity.getPackageName()));
		boxView=(TextView)activity.findViewById(activity.getResources().getIdentifier("box_view", "id", activity.getPackageName()));
		// Uncast, like takeLine, because the field is a plain View.
		subTimeLine=activity.findViewById(activity.getResources().getIdentifier("sub_time_line", "id", activity.getPackageName()));
		freightView=(TextView)activity.findViewById(activity.getResources().getIdentifier("freight_view", "id", activity.getPackageName()));
		loadView=(TextView)activity.findViewById(activity.getResources().getIdentifier("load_view", "id", activity.getPackageName()));
		remarkView=(TextView)activity.findViewById(activity.getResources().getIdentifier("remark_view", "id", activity.getPackageName()));
		// Declared as RelativeLayout, so the layout must use that class, or a subclass of it, for
		// auto_publish_layout.
		autoPublishLayout=(RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("auto_publish_layout", "id", activity.getPackageName()));
		
		autoPublishView=(ImageView)activity.findViewById(activity.getResources().getIdentifier("auto_publish_view", "id", activity.getPackageName()));
		oftenPublishLayout=(RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("often_publish_layout", "id", activity.getPackageName()));
		
		oftenPublishView=(ImageView)activity.findViewById(activity.getResources().getIdentifier("often_publish_view", "id", activity.getPackageName()));
		// ok_button is stored as a TextView, so any widget extending TextView works here,
		// including a Button.
		okButton=(TextView)activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
	}

	/**
	 * Same names, casts and field assignments as find(Activity), but the search is limited to the
	 * descendants of the given view, for example an inflated dialog or fragment layout.
	 */
	@Override
	public void find(View view) {
		// The package name and Resources come from the view's Context, so the lookup works without
		// an Activity.
		Context context=view.getContext();
		type1View=(TextView)view.findViewById(context.getResources().getIdentifier("type1_view", "id", context.getPackageName()));
		type2View=(TextView)view.findViewById(context.getResources().getIdentifier("type2_view", "id", context.getPackageName()));
		type3View=(TextView)view.findViewById(context.getResources().getIdentifier("type3_view", "id", context.getPackageName()));
		type4View=(TextView)view.findViewById(context.getResources().getIdentifier("type4_view", "id", context.getPackageName()));
		timeLayout=(LinearLayout)view.findViewById(context.getResources().getIdentifier("time_layout", "id", context.getPackageName()));
		timeTipView=(TextView)view.findViewById(context.getResources().getIdentifier("time_tip_view", "id", context.getPackageName()));
		timeView=(TextView)view.findViewById(context.getResources().getIdentifier("time_view", "id", context.getPackageName()));
		fromLayout=(LinearLayout)view.findViewById(context.getResources().getIdentifier("from_layout", "id", context.getPackageName()));
		fromTipView=(TextView)view.findViewById(context.getResources().getIdentifier("from_tip_view", "id", context.getPackageName()));
		fromView=(TextView)view.findViewById(context.getResources().getIdentifier("from_view", "id", context.getPackageName()));
		toLayout=(LinearLayout)view.findViewById(context.getResources().getIdentifier("to_layout", "id", context.getPackageName()));
		toTipView=(TextView)view.findViewById(context.getResources().getIdentifier("to_tip_view", "id", context.getPackageName()));
		toView=(TextView)view.findViewById(context.getResources().getIdentifier("to_view", "id", context.getPackageName()));
		takeLayout=(LinearLayout)view.findViewById(context.getResources().getIdentifier("take_layout", "id", context.getPackageName()));
		takeTipView=(TextView)view.findViewById(context.getResources().getIdentifier("take_tip_view", "id", context.getPackageName()));
		takeView=(TextView)view.findViewById(context.getResources().getIdentifier("take_view", "id", context.getPackageName()));
		// The two overloads must be kept in step: a name added to or changed in one method but not
		// the other leaves that field null or wrong when the other overload is used.
		takeLine=view.findViewById(context.getResources().getIdentifier("take_line", "id", context.getPackageName()));
		subTimeLayout=(LinearLayout)view.findViewById(context.getResources().getIdentifier("sub_time_layout", "id", context.getPackageName()));
		subTimeView=(TextView)view.findViewById(context.getResources().getIdentifier("sub_time_view", "id", context.getPackageName()));
		boxView=(TextView)view.findViewById(context.getResources().getIdentifier("box_view", "id", context.getPackageName()));
		subTimeLine=view.findViewById(context.getResources().getIdentifier("sub_time_line", "id", context.getPackageName()));
		freightView=(TextView)view.findViewById(context.getResources().getIdentifier("freight_view", "id", context.getPackageName()));
		loadView=(TextView)view.findViewById(context.getResources().getIdentifier("load_view", "id", context.getPackageName()));
		remarkView=(TextView)view.findViewById(context.getResources().getIdentifier("remark_view", "id", context.getPackageName()));
		autoPublishLayout=(RelativeLayout)view.findViewById(context.getResources().getIdentifier("auto_publish_layout", "id", context.getPackageName()));
		
		autoPublishView=(ImageView)view.findViewById(context.getResources().getIdentifier("auto_publish_view", "id", context.getPackageName()));
		oftenPublishLayout=(RelativeLayout)view.findViewById(context.getResources().getIdentifier("often_publish_layout", "id", context.getPackageName()));
		
		oftenPublishView=(ImageView)view.findViewById(context.getResources().getIdentifier("often_publish_view", "id", context.getPackageName()));
		// Last lookup. After it returns, every field has been reassigned from this view's subtree.
		okButton=(TextView)view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
	}

}
