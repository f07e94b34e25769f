/*
 * Fills five public view fields, including two grids, by resolving each id name at runtime.
 * Callers run either find overload after the layout is inflated and then read the fields; each
 * call overwrites all five.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ScrollGridView;
import com.johan.view.finder.ViewFinder;

public class DockViewFinder implements ViewFinder {

    public TextView selectedTipView;
    /**
     * The cast needs the layout to declare a ScrollGridView or subclass under selected_grid_view;
     * a plain GridView there throws ClassCastException.
     */
    public ScrollGridView selectedGridView;
    public TextView selectedTextView;
    public TextView backView;
    public GridView canSelectGridView;

    public DockViewFinder() {
    }

    /**
     * Activity-wide search; a name missing from the app's resources resolves to id 0 and leaves
     * its field null.
     */
    @Override
    public void find(Activity activity) {
        this.selectedTipView = (TextView)activity.findViewById(activity.getResources().getIdentifier("selected_tip_view", "id", activity.getPackageName()));
        this.selectedGridView = (ScrollGridView)activity.findViewById(activity.getResources().getIdentifier("selected_grid_view", "id", activity.getPackageName()));
        this.selectedTextView = (TextView)activity.findViewById(activity.getResources().getIdentifier("selected_text_view", "id", activity.getPackageName()));
        this.backView = (TextView)activity.findViewById(activity.getResources().getIdentifier("back_view", "id", activity.getPackageName()));
        this.canSelectGridView = (GridView)activity.findViewById(activity.getResources().getIdentifier("can_select_grid_view", "id", activity.getPackageName()));
    }

    /**
     * Restricted to the given view's subtree, using that view's context for the resource and
     * package lookup.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.selectedTipView = (TextView)view.findViewById(context.getResources().getIdentifier("selected_tip_view", "id", context.getPackageName()));
        this.selectedGridView = (ScrollGridView)view.findViewById(context.getResources().getIdentifier("selected_grid_view", "id", context.getPackageName()));
        this.selectedTextView = (TextView)view.findViewById(context.getResources().getIdentifier("selected_text_view", "id", context.getPackageName()));
        this.backView = (TextView)view.findViewById(context.getResources().getIdentifier("back_view", "id", context.getPackageName()));
        this.canSelectGridView = (GridView)view.findViewById(context.getResources().getIdentifier("can_select_grid_view", "id", context.getPackageName()));
    }
}
