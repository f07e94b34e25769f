/*
 * Binds a RelativeLayout and a ResizableImageView by resource id name, from either an activity or
 * a root view.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyderia.ydt.common.view.ResizableImageView;
import com.johan.view.finder.ViewFinder;

public class ShowImageViewFinder implements ViewFinder {

    public RelativeLayout imageLayout;
    public ResizableImageView imageView;


    @Override
    public void find(Activity activity) {
        // An Activity is a Context, so this local only renames it; the package name is still read
        // from activity, giving the same lookup as the View overload.
        Context context = activity;
        imageLayout = (RelativeLayout) activity.findViewById(context.getResources().getIdentifier("image_layout", "id", activity.getPackageName()));
        imageView = (ResizableImageView) activity.findViewById(context.getResources().getIdentifier("image_view", "id", activity.getPackageName()));

    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
        // image_view must be a ResizableImageView in the layout, not a plain ImageView, for this
        // cast to succeed.
        imageLayout = (RelativeLayout) view.findViewById(context.getResources().getIdentifier("image_layout", "id", context.getPackageName()));
        imageView = (ResizableImageView) view.findViewById(context.getResources().getIdentifier("image_view", "id", context.getPackageName()));
    }
}
