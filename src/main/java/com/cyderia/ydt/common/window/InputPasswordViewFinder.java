/*
 * Binds a back ImageView, a custom PasswordView and eleven key TextViews, ten digit keys plus a
 * delete key, by resolving every id name at runtime. Callers invoke either find overload after the
 * layout is inflated and then read the thirteen public fields. A later call overwrites all of
 * them.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.common.view.PasswordView;
import com.johan.view.finder.ViewFinder;

public class InputPasswordViewFinder implements ViewFinder {

    public ImageView backView;
    public PasswordView passwordView;
    /**
     * Digit keys are declared 1 through 9 and then 0, matching ids number1_view to number9_view
     * and number0_view; each field is tied to its id only by the name string in find, so
     * declaration order has no effect.
     */
    public TextView number1View;
    public TextView number2View;
    public TextView number3View;
    public TextView number4View;
    public TextView number5View;
    public TextView number6View;
    public TextView number7View;
    public TextView number8View;
    public TextView number9View;
    public TextView number0View;
    /**
     * Typed as TextView like the digit keys, while back_view is an ImageView; the layout must
     * match these types or the casts in find throw ClassCastException.
     */
    public TextView numberDeleteView;

    public InputPasswordViewFinder() {
    }

    /**
     * Needs the activity's content already set; before inflation, or when a missing name yields id
     * 0, the field is left null.
     */
    @Override
    public void find(Activity activity) {
        this.backView = (ImageView)activity.findViewById(activity.getResources().getIdentifier("back_view", "id", activity.getPackageName()));
        // The cast fails with ClassCastException if password_view names any view that is not a
        // PasswordView or subclass.
        this.passwordView = (PasswordView)activity.findViewById(activity.getResources().getIdentifier("password_view", "id", activity.getPackageName()));
        // Each digit field has its own line, so string and field must agree; pairing number1_view
        // with number2View would bind the wrong key without any error.
        this.number1View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number1_view", "id", activity.getPackageName()));
        this.number2View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number2_view", "id", activity.getPackageName()));
        this.number3View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number3_view", "id", activity.getPackageName()));
        this.number4View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number4_view", "id", activity.getPackageName()));
        this.number5View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number5_view", "id", activity.getPackageName()));
        this.number6View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number6_view", "id", activity.getPackageName()));
        this.number7View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number7_view", "id", activity.getPackageName()));
        this.number8View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number8_view", "id", activity.getPackageName()));
        this.number9View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number9_view", "id", activity.getPackageName()));
        this.number0View = (TextView)activity.findViewById(activity.getResources().getIdentifier("number0_view", "id", activity.getPackageName()));
        this.numberDeleteView = (TextView)activity.findViewById(activity.getResources().getIdentifier("number_delete_view", "id", activity.getPackageName()));
    }

    /**
     * Searches the given view and its descendants only, resolving names against that view's
     * context, so all thirteen views must lie inside it.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.backView = (ImageView)view.findViewById(context.getResources().getIdentifier("back_view", "id", context.getPackageName()));
        this.passwordView = (PasswordView)view.findViewById(context.getResources().getIdentifier("password_view", "id", context.getPackageName()));
        this.number1View = (TextView)view.findViewById(context.getResources().getIdentifier("number1_view", "id", context.getPackageName()));
        this.number2View = (TextView)view.findViewById(context.getResources().getIdentifier("number2_view", "id", context.getPackageName()));
        this.number3View = (TextView)view.findViewById(context.getResources().getIdentifier("number3_view", "id", context.getPackageName()));
        this.number4View = (TextView)view.findViewById(context.getResources().getIdentifier("number4_view", "id", context.getPackageName()));
        this.number5View = (TextView)view.findViewById(context.getResources().getIdentifier("number5_view", "id", context.getPackageName()));
        this.number6View = (TextView)view.findViewById(context.getResources().getIdentifier("number6_view", "id", context.getPackageName()));
        this.number7View = (TextView)view.findViewById(context.getResources().getIdentifier("number7_view", "id", context.getPackageName()));
        this.number8View = (TextView)view.findViewById(context.getResources().getIdentifier("number8_view", "id", context.getPackageName()));
        this.number9View = (TextView)view.findViewById(context.getResources().getIdentifier("number9_view", "id", context.getPackageName()));
        this.number0View = (TextView)view.findViewById(context.getResources().getIdentifier("number0_view", "id", context.getPackageName()));
        this.numberDeleteView = (TextView)view.findViewById(context.getResources().getIdentifier("number_delete_view", "id", context.getPackageName()));
    }
}
