/*
 * Binds a back container, a title text and a Tencent smtt WebView to public fields by resolving
 * their id names at runtime, from either an activity's content or a fragment's root view; the
 * fields stay null until one find call runs.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.johan.view.finder.ViewFinder;
import com.tencent.smtt.sdk.WebView;

public class WebPrivacyViewFinder implements ViewFinder {

    /**
     * A com.tencent.smtt.sdk.WebView rather than the platform class, so the view named fr_content
     * must be of that type or the cast in find throws ClassCastException.
     */
    public WebView frContent;
    public RelativeLayout layoutBack;
    public TextView titleView;


    @Override
    public void find(Activity activity) {

        layoutBack = (RelativeLayout) activity.findViewById(activity.getResources().getIdentifier("layout_back", "id", activity.getPackageName()));
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        frContent = (WebView) activity.findViewById(activity.getResources().getIdentifier("fr_content", "id", activity.getPackageName()));
    }

    //find view in fragment
    @Override
    public void find(View fragmentRootView) {
        Context context = fragmentRootView.getContext();

        layoutBack = (RelativeLayout) fragmentRootView.findViewById(context.getResources().getIdentifier("layout_back", "id", context.getPackageName()));
        titleView = (TextView) fragmentRootView.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        frContent = (WebView) fragmentRootView.findViewById(context.getResources().getIdentifier("fr_content", "id", context.getPackageName()));
    }
}
