/*
 * Binds the title, reason list, free-text reason field and refund checkbox of the order
 * cancellation screen by resolving ids from resource names. The activity overload searches the
 * activity's content. The View overload searches a container and uses its context's package. An
 * unresolved name gives id 0, and the field is left null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ScrollListView;

public class CancelMoneyOrderViewFinder implements com.johan.view.finder.ViewFinder {
	
	public TextView titleView;
	
	public ScrollListView reasonListView;
	
	public EditText otherReasonView;
	
	public CheckBox refundCheckBox;
	
	@Override
	public void find(Activity activity) {
		this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
		// The list is cast to ScrollListView, so the layout must use that class under this id.
		this.reasonListView = (ScrollListView) activity.findViewById(activity.getResources().getIdentifier("reason_list_view", "id", activity.getPackageName()));
		this.otherReasonView = (EditText) activity.findViewById(activity.getResources().getIdentifier("other_reason_view", "id", activity.getPackageName()));
		this.refundCheckBox = (CheckBox) activity.findViewById(activity.getResources().getIdentifier("refund_check_box", "id", activity.getPackageName()));
	}

	@Override
	public void find(View container) {
		// Uses the container's context for the package name, so lookups resolve within that
		// package.
		Context context = container.getContext();
		this.titleView = (TextView) container.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
		this.reasonListView = (ScrollListView) container.findViewById(context.getResources().getIdentifier("reason_list_view", "id", context.getPackageName()));
		this.otherReasonView = (EditText) container.findViewById(context.getResources().getIdentifier("other_reason_view", "id", context.getPackageName()));
		this.refundCheckBox = (CheckBox) container.findViewById(context.getResources().getIdentifier("refund_check_box", "id", context.getPackageName()));
	}
}
