/*
 * Resolves one ListView from the list_view resource name, either from an activity's window or from
 * one view subtree, and leaves the field null when no match exists.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.johan.view.finder.ViewFinder;

public class OftenPublishViewFinder implements  ViewFinder {
	
	public ListView listView;
	
	@Override
	public void find(Activity activity) {
		// A view of another class at list_view makes this cast throw.
		listView=(ListView)activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
	}

	@Override
	public void find(View parent) {
		Context context=parent.getContext();
		listView=(ListView)parent.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
	}

}
