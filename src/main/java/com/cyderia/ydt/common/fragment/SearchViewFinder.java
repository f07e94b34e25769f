/*
 * Binds a search screen's title, from/to/key filter rows, pull-to-refresh container, loading list,
 * tip text and back icon by resolving fifteen view ids from names at runtime. Either find overload
 * fills the same fields from the same names, so the two must stay in step. Fields remain null
 * until binding and are replaced on each call.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyderia.ydt.common.view.LoadListView;
import com.johan.view.finder.ViewFinder;

/**
 * The from, to and key row names are the same ones PublishedViewFinder binds.
 */
public class SearchViewFinder implements ViewFinder {
    public RelativeLayout titleLayout;
    public TextView fromTextView;
    public TextView toTextView;
    public TextView recordButton;
    public RelativeLayout fromLayout;
    public TextView fromView;
    public RelativeLayout toLayout;
    public TextView toView;
    public RelativeLayout keyLayout;
    public TextView keyView;
    public View lineView;
    public SwipeRefreshLayout refreshLayout;
    public LoadListView listView;
    public TextView tipView;
    public ImageView keyBackView;

    /**
     * A name with no id yields 0 and a null field; a name attached to a view of a different class
     * throws ClassCastException at assignment.
     */
    @Override
    public void find(Activity activity) {
        this.titleLayout = activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        this.fromTextView = activity.findViewById(activity.getResources().getIdentifier("from_text_view", "id", activity.getPackageName()));
        this.toTextView = activity.findViewById(activity.getResources().getIdentifier("to_text_view", "id", activity.getPackageName()));
        this.recordButton = activity.findViewById(activity.getResources().getIdentifier("record_button", "id", activity.getPackageName()));
        this.fromLayout = activity.findViewById(activity.getResources().getIdentifier("from_layout", "id", activity.getPackageName()));
        this.fromView = activity.findViewById(activity.getResources().getIdentifier("from_view", "id", activity.getPackageName()));
        this.toLayout = activity.findViewById(activity.getResources().getIdentifier("to_layout", "id", activity.getPackageName()));
        this.toView = activity.findViewById(activity.getResources().getIdentifier("to_view", "id", activity.getPackageName()));
        this.keyLayout = activity.findViewById(activity.getResources().getIdentifier("key_layout", "id", activity.getPackageName()));
        this.keyView = activity.findViewById(activity.getResources().getIdentifier("key_view", "id", activity.getPackageName()));
        this.lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        // refresh_layout must be an androidx SwipeRefreshLayout and list_view a LoadListView or a
        // subclass of it, since those are the declared field types.
        this.refreshLayout = activity.findViewById(activity.getResources().getIdentifier("refresh_layout", "id", activity.getPackageName()));
        this.listView = activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
        this.tipView = activity.findViewById(activity.getResources().getIdentifier("tip_view", "id", activity.getPackageName()));
        this.keyBackView = activity.findViewById(activity.getResources().getIdentifier("key_back_view", "id", activity.getPackageName()));
    }

    /**
     * Looks up ids only inside the given view's subtree, using that view's context for resources
     * and package name.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.titleLayout = view.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        this.fromTextView = view.findViewById(context.getResources().getIdentifier("from_text_view", "id", context.getPackageName()));
        this.toTextView = view.findViewById(context.getResources().getIdentifier("to_text_view", "id", context.getPackageName()));
        this.recordButton = view.findViewById(context.getResources().getIdentifier("record_button", "id", context.getPackageName()));
        this.fromLayout = view.findViewById(context.getResources().getIdentifier("from_layout", "id", context.getPackageName()));
        this.fromView = view.findViewById(context.getResources().getIdentifier("from_view", "id", context.getPackageName()));
        this.toLayout = view.findViewById(context.getResources().getIdentifier("to_layout", "id", context.getPackageName()));
        this.toView = view.findViewById(context.getResources().getIdentifier("to_view", "id", context.getPackageName()));
        this.keyLayout = view.findViewById(context.getResources().getIdentifier("key_layout", "id", context.getPackageName()));
        this.keyView = view.findViewById(context.getResources().getIdentifier("key_view", "id", context.getPackageName()));
        this.lineView = view.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        this.refreshLayout = view.findViewById(context.getResources().getIdentifier("refresh_layout", "id", context.getPackageName()));
        this.listView = view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
        this.tipView = view.findViewById(context.getResources().getIdentifier("tip_view", "id", context.getPackageName()));
        this.keyBackView = view.findViewById(context.getResources().getIdentifier("key_back_view", "id", context.getPackageName()));
    }
}
