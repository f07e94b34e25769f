/*
 * Holds the views of a message-list screen, resolving each id from its resource name at run time
 * and storing it in a public field for the caller. The two find overloads fill the same 18 fields
 * from the same names. One searches an activity's window, the other a single view subtree. The
 * lookup must run after that layout is inflated, and each call replaces all previous references.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.common.view.ToggleButton;
import com.johan.view.finder.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageBoxViewFinder implements  ViewFinder {
	
	/**
	 * A field is null before find runs, and null again after a find whose search finds no view for
	 * that name.
	 */
	public RelativeLayout titleLayout;
    public TextView tvMsgCount;
    public TextView titleView;
    public TextView tvRecorder;
    public RelativeLayout layoutTab;
    public RelativeLayout layoutSetting;
    public ImageView setting;
    public View tabLineView;
    public TextView keyView;
    public TextView clearKeyButton;
    /**
     * This field uses the project's own ToggleButton class, not android.widget.ToggleButton. The
     * view at auto_refresh_view must be that class or a subclass, or the cast throws.
     */
    public ToggleButton autoRefreshView;
    public ImageView soundView;
    public LinearLayout layoutNotice;
    public TextView tvNotice;
    public View lineView;
    /**
     * SmartRefreshLayout comes from the scwang refresh library. The layout has to declare that
     * class at the refreshlayout id.
     */
    public SmartRefreshLayout refreshlayout;
    public RecyclerView recyclerview;
    public ImageView topView;
	
	@Override
	public void find(Activity activity) {
		// A ClassCastException on any line stops the method. Fields assigned after that line keep
		// their earlier values.
		titleLayout=(RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        tvMsgCount=(TextView)activity.findViewById(activity.getResources().getIdentifier("tv_msg_count", "id", activity.getPackageName()));
        titleView=(TextView)activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        tvRecorder=(TextView)activity.findViewById(activity.getResources().getIdentifier("tv_recorder", "id", activity.getPackageName()));
        layoutTab=(RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_tab", "id", activity.getPackageName()));
        layoutSetting=(RelativeLayout)activity.findViewById(activity.getResources().getIdentifier("layout_setting", "id", activity.getPackageName()));
        setting=(ImageView)activity.findViewById(activity.getResources().getIdentifier("setting", "id", activity.getPackageName()));
        tabLineView=(View)activity.findViewById(activity.getResources().getIdentifier("tab_line_view", "id", activity.getPackageName()));
        keyView=(TextView)activity.findViewById(activity.getResources().getIdentifier("key_view", "id", activity.getPackageName()));
        clearKeyButton=(TextView)activity.findViewById(activity.getResources().getIdentifier("clear_key_button", "id", activity.getPackageName()));
        autoRefreshView=(ToggleButton)activity.findViewById(activity.getResources().getIdentifier("auto_refresh_view", "id", activity.getPackageName()));
        soundView=(ImageView)activity.findViewById(activity.getResources().getIdentifier("sound_view", "id", activity.getPackageName()));
        layoutNotice=(LinearLayout)activity.findViewById(activity.getResources().getIdentifier("layout_notice", "id", activity.getPackageName()));
        tvNotice=(TextView)activity.findViewById(activity.getResources().getIdentifier("tv_notice", "id", activity.getPackageName()));
        // This resource name is camelCase lineView, unlike the snake_case names around it. Names
        // are case-sensitive, so the XML id must use this exact spelling.
        lineView=(View)activity.findViewById(activity.getResources().getIdentifier("lineView", "id", activity.getPackageName()));
        // The lookup is the all-lowercase refreshlayout, while some other screens use
        // refreshLayout. Copying a layout between them without adjusting the id leaves this field
        // null.
        refreshlayout=(SmartRefreshLayout)activity.findViewById(activity.getResources().getIdentifier("refreshlayout", "id", activity.getPackageName()));
        recyclerview=(RecyclerView)activity.findViewById(activity.getResources().getIdentifier("recyclerview", "id", activity.getPackageName()));
        topView=(ImageView)activity.findViewById(activity.getResources().getIdentifier("top_view", "id", activity.getPackageName()));
	}

	@Override
	public void find(View parent) {
		// The parent's context supplies the resources and package name for every lookup in this
		// method.
		Context context=parent.getContext();
		// The name-to-field pairs mirror the Activity variant line for line. Keep both methods in
		// step when adding or renaming a view.
		titleLayout=(RelativeLayout)parent.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        tvMsgCount=(TextView)parent.findViewById(context.getResources().getIdentifier("tv_msg_count", "id", context.getPackageName()));
        titleView=(TextView)parent.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        tvRecorder=(TextView)parent.findViewById(context.getResources().getIdentifier("tv_recorder", "id", context.getPackageName()));
        layoutTab=(RelativeLayout)parent.findViewById(context.getResources().getIdentifier("layout_tab", "id", context.getPackageName()));
        layoutSetting=(RelativeLayout)parent.findViewById(context.getResources().getIdentifier("layout_setting", "id", context.getPackageName()));
        setting=(ImageView)parent.findViewById(context.getResources().getIdentifier("setting", "id", context.getPackageName()));
        tabLineView=(View)parent.findViewById(context.getResources().getIdentifier("tab_line_view", "id", context.getPackageName()));
        keyView=(TextView)parent.findViewById(context.getResources().getIdentifier("key_view", "id", context.getPackageName()));
        clearKeyButton=(TextView)parent.findViewById(context.getResources().getIdentifier("clear_key_button", "id", context.getPackageName()));
        autoRefreshView=(ToggleButton)parent.findViewById(context.getResources().getIdentifier("auto_refresh_view", "id", context.getPackageName()));
        soundView=(ImageView)parent.findViewById(context.getResources().getIdentifier("sound_view", "id", context.getPackageName()));
        layoutNotice=(LinearLayout)parent.findViewById(context.getResources().getIdentifier("layout_notice", "id", context.getPackageName()));
        tvNotice=(TextView)parent.findViewById(context.getResources().getIdentifier("tv_notice", "id", context.getPackageName()));
        lineView=(View)parent.findViewById(context.getResources().getIdentifier("lineView", "id", context.getPackageName()));
        refreshlayout=(SmartRefreshLayout)parent.findViewById(context.getResources().getIdentifier("refreshlayout", "id", context.getPackageName()));
        recyclerview=(RecyclerView)parent.findViewById(context.getResources().getIdentifier("recyclerview", "id", context.getPackageName()));
        topView=(ImageView)parent.findViewById(context.getResources().getIdentifier("top_view", "id", context.getPackageName()));
	}

}
