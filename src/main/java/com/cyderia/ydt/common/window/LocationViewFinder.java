/*
 * Binds six views by resource id name: a tip label, a ScrollGridView and a text label under
 * selected_* names, plus back_view, a plain GridView named can_select_grid_view and clear_button.
 * Both find overloads run the same lookups, resolving each name through getIdentifier against the
 * package of the activity or the view's context and casting to the field's declared type.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ScrollGridView;
import com.johan.view.finder.ViewFinder;

public class LocationViewFinder implements ViewFinder {
    public TextView selectedTipView;
    /**
     * This field is a ScrollGridView while canSelectGridView is a plain GridView, so the layout
     * must use the matching class for each id.
     */
    public ScrollGridView selectedGridView;

    public TextView selectedTextView;

    /**
     * back_view is bound as a TextView, so any TextView subclass in the layout satisfies the cast.
     */
    public TextView backView;

    public GridView canSelectGridView;

    public TextView clearButton;

    @Override
    public void find(Activity activity) {
        this.selectedTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("selected_tip_view", "id", activity.getPackageName()));
        this.selectedGridView = (ScrollGridView) activity.findViewById(activity.getResources().getIdentifier("selected_grid_view", "id", activity.getPackageName()));
        this.selectedTextView = (TextView) activity.findViewById(activity.getResources().getIdentifier("selected_text_view", "id", activity.getPackageName()));
        this.backView = (TextView) activity.findViewById(activity.getResources().getIdentifier("back_view", "id", activity.getPackageName()));
        this.canSelectGridView = (GridView) activity.findViewById(activity.getResources().getIdentifier("can_select_grid_view", "id", activity.getPackageName()));
        this.clearButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("clear_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Searching from view limits matches to that subtree; views in the host activity outside
        // it are not reached.
        Context context = view.getContext();
        this.selectedTipView = (TextView) view.findViewById(context.getResources().getIdentifier("selected_tip_view", "id", context.getPackageName()));
        this.selectedGridView = (ScrollGridView) view.findViewById(context.getResources().getIdentifier("selected_grid_view", "id", context.getPackageName()));
        this.selectedTextView = (TextView) view.findViewById(context.getResources().getIdentifier("selected_text_view", "id", context.getPackageName()));
        this.backView = (TextView) view.findViewById(context.getResources().getIdentifier("back_view", "id", context.getPackageName()));
        this.canSelectGridView = (GridView) view.findViewById(context.getResources().getIdentifier("can_select_grid_view", "id", context.getPackageName()));
        this.clearButton = (TextView) view.findViewById(context.getResources().getIdentifier("clear_button", "id", context.getPackageName()));
    }
}
