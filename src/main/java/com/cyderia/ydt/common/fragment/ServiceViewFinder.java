/*
 * Binds a title bar, image slider, fallback image and service grid to public fields, resolving
 * each id from its name at runtime under an activity or a view.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.johan.view.finder.ViewFinder;

/**
 * title_layout is bound as a LinearLayout here but as a RelativeLayout in other finders, so a
 * layout used with this class must make it a LinearLayout or the cast fails.
 */
public class ServiceViewFinder implements ViewFinder {
    public LinearLayout titleLayout;
    public TextView titleView;
    public SliderLayout sliderLayout;
    public ImageView defaultView;
    public GridView serviceView;

    @Override
    public void find(Activity activity) {
        this.titleLayout = activity.findViewById(activity.getResources().getIdentifier("title_layout", "id", activity.getPackageName()));
        this.titleView = activity.findViewById(activity.getResources().getIdentifier("title_view", "id", activity.getPackageName()));
        this.sliderLayout = activity.findViewById(activity.getResources().getIdentifier("slider_layout", "id", activity.getPackageName()));
        this.defaultView = activity.findViewById(activity.getResources().getIdentifier("default_view", "id", activity.getPackageName()));
        this.serviceView = activity.findViewById(activity.getResources().getIdentifier("service_view", "id", activity.getPackageName()));
    }

    /**
     * Searches only the given view's subtree; a missing name leaves its field null.
     */
    @Override
    public void find(View view) {
        Context context = view.getContext();
        this.titleLayout = view.findViewById(context.getResources().getIdentifier("title_layout", "id", context.getPackageName()));
        this.titleView = view.findViewById(context.getResources().getIdentifier("title_view", "id", context.getPackageName()));
        this.sliderLayout = view.findViewById(context.getResources().getIdentifier("slider_layout", "id", context.getPackageName()));
        this.defaultView = view.findViewById(context.getResources().getIdentifier("default_view", "id", context.getPackageName()));
        this.serviceView = view.findViewById(context.getResources().getIdentifier("service_view", "id", context.getPackageName()));
    }
}
