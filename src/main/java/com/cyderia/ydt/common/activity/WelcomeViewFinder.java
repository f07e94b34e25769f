package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;

/**
 * Views of WelcomeActivity (activity_welcome): the splash image and the status line under it.
 * Each id is looked up by name at runtime, as in the other finders.
 */
public class WelcomeViewFinder implements ViewFinder {
    public ImageView ivBg;
    public TextView tipView;

    @Override
    public void find(Activity activity) {
        ivBg = activity.findViewById(activity.getResources().getIdentifier("iv_bg", "id", activity.getPackageName()));
        tipView = activity.findViewById(activity.getResources().getIdentifier("tip_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        ivBg = view.findViewById(context.getResources().getIdentifier("iv_bg", "id", context.getPackageName()));
        tipView = view.findViewById(context.getResources().getIdentifier("tip_view", "id", context.getPackageName()));
    }
}
