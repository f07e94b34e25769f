/*
 * Binds nine views of one layout by their resource id names into public fields: three tip labels,
 * each with a ScrollGridView, plus an EditText and two buttons. Each find overload resolves every
 * name with Resources.getIdentifier under the app's package name, then casts the found view to the
 * field's type. BasePopupWindow calls the View overload on its inflated root, while the Activity
 * overload searches the activity's own content.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderia.ydt.common.view.ScrollGridView;
import com.johan.view.finder.ViewFinder;

public class KeyViewFinder implements ViewFinder {
    /**
     * The car_len group holds a label, a ScrollGridView, an EditText and add_button; the layout's
     * view types must match these casts, or find throws ClassCastException.
     */
    public TextView carLenTipView;
    public ScrollGridView carLenGridView;
    public EditText carLenView;
    public TextView addButton;

    /**
     * The name and load groups have no input field; each is only a label and a ScrollGridView.
     */
    public TextView carNameTipView;
    public ScrollGridView carNameGridView;

    public TextView carLoadTipView;
    public ScrollGridView carLoadGridView;

    public TextView okButton;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 when a name is not in the app's resources, so renaming an id in
        // the layout without updating the string here makes the lookup search for id 0 instead of
        // failing.
        this.carLenTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_len_tip_view", "id", activity.getPackageName()));
        this.carLenGridView = (ScrollGridView) activity.findViewById(activity.getResources().getIdentifier("car_len_grid_view", "id", activity.getPackageName()));
        this.carLenView = (EditText) activity.findViewById(activity.getResources().getIdentifier("car_len_view", "id", activity.getPackageName()));
        this.addButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("add_button", "id", activity.getPackageName()));
        this.carNameTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_name_tip_view", "id", activity.getPackageName()));
        this.carNameGridView = (ScrollGridView) activity.findViewById(activity.getResources().getIdentifier("car_name_grid_view", "id", activity.getPackageName()));
        this.carLoadTipView = (TextView) activity.findViewById(activity.getResources().getIdentifier("car_load_tip_view", "id", activity.getPackageName()));
        this.carLoadGridView = (ScrollGridView) activity.findViewById(activity.getResources().getIdentifier("car_load_grid_view", "id", activity.getPackageName()));
        this.okButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Only the subtree under view is searched, so views outside the inflated layout are not
        // found.
        Context context = view.getContext();
        this.carLenTipView = (TextView) view.findViewById(context.getResources().getIdentifier("car_len_tip_view", "id", context.getPackageName()));
        this.carLenGridView = (ScrollGridView) view.findViewById(context.getResources().getIdentifier("car_len_grid_view", "id", context.getPackageName()));
        this.carLenView = (EditText) view.findViewById(context.getResources().getIdentifier("car_len_view", "id", context.getPackageName()));
        this.addButton = (TextView) view.findViewById(context.getResources().getIdentifier("add_button", "id", context.getPackageName()));
        this.carNameTipView = (TextView) view.findViewById(context.getResources().getIdentifier("car_name_tip_view", "id", context.getPackageName()));
        this.carNameGridView = (ScrollGridView) view.findViewById(context.getResources().getIdentifier("car_name_grid_view", "id", context.getPackageName()));
        this.carLoadTipView = (TextView) view.findViewById(context.getResources().getIdentifier("car_load_tip_view", "id", context.getPackageName()));
        this.carLoadGridView = (ScrollGridView) view.findViewById(context.getResources().getIdentifier("car_load_grid_view", "id", context.getPackageName()));
        this.okButton = (TextView) view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
    }

}
