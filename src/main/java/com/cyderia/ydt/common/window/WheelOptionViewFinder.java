/*
 * Binds a cancel button, an ok button and two WheelViews by resource id name, from either an
 * activity's content or a root view.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.common.view.WheelView;
import com.johan.view.finder.ViewFinder;

public class WheelOptionViewFinder implements ViewFinder {
    public TextView cancelButton;
    public TextView okButton;
    /**
     * The two wheels are looked up under wheel1_view and wheel2_view; the layout needs both ids on
     * WheelView instances.
     */
    public WheelView wheel1View;
    public WheelView wheel2View;

    @Override
    public void find(Activity activity) {
        // Each line resolves a name through getIdentifier against the activity's package, then
        // searches the activity's content for that id.
        this.cancelButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("cancel_button", "id", activity.getPackageName()));
        this.okButton = (TextView) activity.findViewById(activity.getResources().getIdentifier("ok_button", "id", activity.getPackageName()));
        this.wheel1View = (WheelView) activity.findViewById(activity.getResources().getIdentifier("wheel1_view", "id", activity.getPackageName()));
        this.wheel2View = (WheelView) activity.findViewById(activity.getResources().getIdentifier("wheel2_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Only the subtree under view is searched, with resources taken from its context;
        // BasePopupWindow calls this overload on its inflated root.
        Context context = view.getContext();
        this.cancelButton = (TextView) view.findViewById(context.getResources().getIdentifier("cancel_button", "id", context.getPackageName()));
        this.okButton = (TextView) view.findViewById(context.getResources().getIdentifier("ok_button", "id", context.getPackageName()));
        this.wheel1View = (WheelView) view.findViewById(context.getResources().getIdentifier("wheel1_view", "id", context.getPackageName()));
        this.wheel2View = (WheelView) view.findViewById(context.getResources().getIdentifier("wheel2_view", "id", context.getPackageName()));
    }

}
