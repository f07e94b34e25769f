/*
 * Binds the from, to and key rows, a divider and a list of one layout to public fields, resolving
 * each id from its name at runtime under an activity or a view. The two find overloads must keep
 * the same eight names in step. The row names match those in SearchViewFinder, so both classes
 * bind the same views when used on the same layout.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class PublishedViewFinder implements ViewFinder {
    public RelativeLayout fromLayout;
    public TextView fromView;
    public RelativeLayout toLayout;
    public TextView toView;
    public RelativeLayout keyLayout;
    public TextView keyView;
    public View lineView;
    public ListView listView;

    /**
     * Each missing name resolves to id 0 and leaves its field null; a view of the wrong class
     * under a name throws ClassCastException during assignment.
     */
    @Override
    public void find(Activity activity) {
        this.fromLayout = activity.findViewById(activity.getResources().getIdentifier("from_layout", "id", activity.getPackageName()));
        this.fromView = activity.findViewById(activity.getResources().getIdentifier("from_view", "id", activity.getPackageName()));
        this.toLayout = activity.findViewById(activity.getResources().getIdentifier("to_layout", "id", activity.getPackageName()));
        this.toView = activity.findViewById(activity.getResources().getIdentifier("to_view", "id", activity.getPackageName()));
        this.keyLayout = activity.findViewById(activity.getResources().getIdentifier("key_layout", "id", activity.getPackageName()));
        this.keyView = activity.findViewById(activity.getResources().getIdentifier("key_view", "id", activity.getPackageName()));
        this.lineView = activity.findViewById(activity.getResources().getIdentifier("line_view", "id", activity.getPackageName()));
        this.listView = activity.findViewById(activity.getResources().getIdentifier("list_view", "id", activity.getPackageName()));
    }

    /**
     * Limited to the given view's subtree, unlike the activity search.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.fromLayout = view.findViewById(context.getResources().getIdentifier("from_layout", "id", context.getPackageName()));
        this.fromView = view.findViewById(context.getResources().getIdentifier("from_view", "id", context.getPackageName()));
        this.toLayout = view.findViewById(context.getResources().getIdentifier("to_layout", "id", context.getPackageName()));
        this.toView = view.findViewById(context.getResources().getIdentifier("to_view", "id", context.getPackageName()));
        this.keyLayout = view.findViewById(context.getResources().getIdentifier("key_layout", "id", context.getPackageName()));
        this.keyView = view.findViewById(context.getResources().getIdentifier("key_view", "id", context.getPackageName()));
        this.lineView = view.findViewById(context.getResources().getIdentifier("line_view", "id", context.getPackageName()));
        // The list view is bound as a plain ListView here, while SearchViewFinder binds the same
        // name as a LoadListView.
        this.listView = view.findViewById(context.getResources().getIdentifier("list_view", "id", context.getPackageName()));
    }
}
