/*
 * Binds five views by resource id name: a title label, an ImageView close button, a GridView named
 * option_grid_view, an EditText named option_other_view and an ok button. Each find overload
 * resolves the names through getIdentifier and casts the result to the field's declared type.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

public class OptionViewFinder implements ViewFinder {
    public TextView titleView;
    /**
     * Unlike the other buttons here, close_button is bound as an ImageView, so the layout must not
     * use a TextView for it.
     */
    public ImageView closeButton;
    public GridView optionGridView;
    public EditText optionOtherView;
    public TextView okButton;

    @Override
    public void find(Activity activity) {
        // title_view and ok_button reuse names found in other finders; the View overload only sees
        // the searched root, so shared names do not clash across popup layouts.
        this.titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.closeButton = (ImageView) activity.findViewById(activity.getResources().getIdentifier("close_button", "id", activity.getPackageName()));
        this.optionGridView = (GridView) activity.findViewById(activity.getResources().getIdentifier("option_grid_view", "id", activity.getPackageName()));
        this.optionOtherView = (EditText) activity.findViewById(activity.getResources().getIdentifier("option_other_view", "id", activity.getPackageName()));
        this.okButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.titleView = (TextView) view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.closeButton = (ImageView) view.findViewById(context.getResources().getIdentifier("close_button", "id", context.getPackageName()));
        this.optionGridView = (GridView) view.findViewById(context.getResources().getIdentifier("option_grid_view", "id", context.getPackageName()));
        this.optionOtherView = (EditText) view.findViewById(context.getResources().getIdentifier("option_other_view", "id", context.getPackageName()));
        this.okButton = (TextView) view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
    }
}
