/*
 * Binds the feedback list screen's widgets to public fields by resolving each id from its name at
 * run time. The root is either an Activity or a View, whose Context supplies resources and package
 * name. FacedActivity reads these fields in onCreate after super.onCreate to set the title, wire
 * three of the buttons, and drive the refresh layout and list. Every find call rewrites all
 * fields, and any name missing from the layout yields null.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FacedViewFinder implements ViewFinder {
		public RelativeLayout layoutBack;
		public TextView titleView;
		public TextView tvTs;
		public TextView tvTsSys;
		public TextView tvzx;
		public TextView tvJb;
		public SmartRefreshLayout refreshLayout;
		public RecyclerView recycler;
	@Override
	public void find(Activity activity) {
		
					layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().
					getIdentifier("layout_back", "id", activity.getPackageName()));

					titleView = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("title_view", "id", activity.getPackageName()));

					tvTs = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_ts", "id", activity.getPackageName()));

					// FacedActivity binds this field but registers no listener on it.
					tvTsSys = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_ts_sys", "id", activity.getPackageName()));

					// The id name "tvzx" has no underscores, matching the R.id.tvzx case in
					// FacedActivity's click switch; both must change together.
					tvzx = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tvzx", "id", activity.getPackageName()));

					tvJb = (TextView) activity.findViewById(activity.getResources().
					getIdentifier("tv_jb", "id", activity.getPackageName()));

					// The id is the camelCase "refreshLayout". The cast requires that view to be a
					// SmartRefreshLayout, which FacedActivity needs for its header, footer and
					// finish calls.
					refreshLayout = (SmartRefreshLayout) activity.findViewById(activity.getResources().
					getIdentifier("refreshLayout", "id", activity.getPackageName()));

					recycler = (RecyclerView) activity.findViewById(activity.getResources().
					getIdentifier("recycler", "id", activity.getPackageName()));
			}

	@Override
	public void find(View view) {
			Context context = view.getContext();
					layoutBack = (RelativeLayout) view.findViewById(context.getResources().
					getIdentifier("layout_back", "id", context.getPackageName()));
					
					titleView = (TextView) view.findViewById(context.getResources().
					getIdentifier("title_view", "id", context.getPackageName()));
					
					tvTs = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_ts", "id", context.getPackageName()));
					
					tvTsSys = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_ts_sys", "id", context.getPackageName()));
					
					tvzx = (TextView) view.findViewById(context.getResources().
					getIdentifier("tvzx", "id", context.getPackageName()));
					
					tvJb = (TextView) view.findViewById(context.getResources().
					getIdentifier("tv_jb", "id", context.getPackageName()));
					
					refreshLayout = (SmartRefreshLayout) view.findViewById(context.getResources().
					getIdentifier("refreshLayout", "id", context.getPackageName()));
					
					recycler = (RecyclerView) view.findViewById(context.getResources().
					getIdentifier("recycler", "id", context.getPackageName()));
			}

}
