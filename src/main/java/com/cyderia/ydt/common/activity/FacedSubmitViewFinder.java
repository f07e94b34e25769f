/*
 * Binds the back container, title and text input of the submission layout to public fields by
 * looking each id up by name. The lookup runs either in an Activity's content or under a given
 * View, using that view's Context. Each find call overwrites all three fields, and a name that is
 * not in the layout leaves its field null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class FacedSubmitViewFinder implements ViewFinder {
		public RelativeLayout layoutBack;
		public TextView titleView;
		public EditText contentView;
	@Override
	public void find(Activity activity) {
		
					layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_back", "id", activity.getPackageName()));

					titleView = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("title_view", "id", activity.getPackageName()));

					// FacedSubmitActivity reads this field's text in submit, so a null here would
					// fail there on the first submit.
					contentView = (EditText) activity.findViewById(activity.getResources().
					getIdentifier("content_view", "id", activity.getPackageName()));
			}

	@Override
	public void find(View view) {
			Context context = view.getContext();
					layoutBack = (RelativeLayout) view.findViewById(context.getResources().
					getIdentifier("layout_back", "id", context.getPackageName()));
					
					titleView = (TextView) view.findViewById(context.getResources().
					getIdentifier("title_view", "id", context.getPackageName()));
					
					contentView = (EditText) view.findViewById(context.getResources().
					getIdentifier("content_view", "id", context.getPackageName()));
			}

}
