/*
 * Binds the three views of the image preview screen into public fields, resolving each id by its
 * name at runtime, either across a whole activity or only inside one given view. A caller runs one
 * of the two find methods before reading the fields, which are null until then.
 */
package com.cyderia.ydt.common.view.image;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.johan.view.finder.ViewFinder;

/**
 * Views of ImagePreviewActivity (activity_image_preview): the dark full-screen root, the pager of
 * pictures and the "1/3" position text. Each id is looked up by name at runtime.
 */
public class ImagePreviewViewFinder implements ViewFinder {
    public View rootView;
    public ViewPager viewPager;
    public TextView tvPager;

    @Override
    public void find(Activity activity) {
        // getIdentifier returns 0 for a name the package lacks, so a renamed id is not caught at
        // build time.
        rootView = activity.findViewById(activity.getResources().getIdentifier("root_view", "id", activity.getPackageName()));
        viewPager = activity.findViewById(activity.getResources().getIdentifier("view_pager", "id", activity.getPackageName()));
        tvPager = activity.findViewById(activity.getResources().getIdentifier("tv_pager", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        rootView = view.findViewById(context.getResources().getIdentifier("root_view", "id", context.getPackageName()));
        viewPager = view.findViewById(context.getResources().getIdentifier("view_pager", "id", context.getPackageName()));
        tvPager = view.findViewById(context.getResources().getIdentifier("tv_pager", "id", context.getPackageName()));
    }
}
