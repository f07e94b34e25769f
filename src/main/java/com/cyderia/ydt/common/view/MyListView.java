/*
 * Makes a ListView grow to the full height of all its rows by replacing the parent's height spec
 * with AT_MOST Integer.MAX_VALUE >> 2.
 */
package com.cyderia.ydt.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView{

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	 
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size inside the 30 bits MeasureSpec keeps for size, leaving the top
		// two bits for the mode.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
