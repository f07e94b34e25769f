/*
 * Binds the title and amount views of the top-up screen by resource name through getIdentifier,
 * from either an activity or a root view. RechargeActivity reads moneyView twice: once to check it
 * is not empty, and again to get the amount it sends.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class RechargeViewFinder implements com.johan.view.finder.ViewFinder {
    public TextView titleView;
    /**
     * Its text is sent exactly as typed; nothing in this screen checks that it is numeric.
     */
    public EditText moneyView;

    @Override
    public void find(Activity activity) {
        titleView = activity.findViewById(activity.getResources().getIdentifier("title_view","id",activity.getPackageName()));
        moneyView = activity.findViewById(activity.getResources().getIdentifier("money_view","id",activity.getPackageName()));
    }

    @Override
    public void find(View activity) {
        Context context = activity.getContext();
        titleView = activity.findViewById(context.getResources().getIdentifier("title_view","id",context.getPackageName()));
        moneyView = activity.findViewById(context.getResources().getIdentifier("money_view","id",context.getPackageName()));
    }
}
