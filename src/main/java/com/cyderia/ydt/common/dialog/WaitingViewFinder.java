/*
 * Binds the waiting dialog's progress bar by looking up the waiting_icon id name at runtime, from
 * an Activity's window or from an inflated view.
 */
package com.cyderia.ydt.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.johan.view.finder.ViewFinder;

public class WaitingViewFinder implements ViewFinder {
    public ProgressBar waitingIcon;

    @Override
    public void find(Activity activity) {
        waitingIcon = activity.findViewById(activity.getResources().getIdentifier("waiting_icon", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        waitingIcon = view.findViewById(context.getResources().getIdentifier("waiting_icon", "id", context.getPackageName()));
    }
}
