/*
 * Binds the four widgets of the volume screen (title, sound icon, VolumeView and level label) to
 * public fields. It looks each id up by name through getIdentifier and casts the result.
 * find(Activity) searches the activity's window, and find(View) searches under a root using that
 * root's context.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.ydt.common.view.VolumeView;
import com.johan.view.finder.ViewFinder;

public class AdjustVolumeViewFinder implements ViewFinder {
    public TextView titleView;
    public ImageView soundView;
    public VolumeView volumeView;
    public TextView currentVolumeView;
    @Override
    public void find(Activity activity) {
        titleView = (TextView) activity.findViewById(activity.getResources().getIdentifier("title_view","id",activity.getPackageName()));
        soundView = (ImageView) activity.findViewById(activity.getResources().getIdentifier("sound_view","id",activity.getPackageName()));
        // The layout's "volume_view" must be a VolumeView, or the cast throws.
        volumeView = (VolumeView) activity.findViewById(activity.getResources().getIdentifier("volume_view","id",activity.getPackageName()));
        currentVolumeView = (TextView) activity.findViewById(activity.getResources().getIdentifier("current_volume_view","id",activity.getPackageName()));

    }

    @Override
    public void find(View root) {
        // Resources and package name come from the root's own context, so no activity is needed.
        Context context=root.getContext();
        titleView = (TextView) root.findViewById(context.getResources().getIdentifier("title_view","id",context.getPackageName()));
        soundView = (ImageView) root.findViewById(context.getResources().getIdentifier("sound_view","id",context.getPackageName()));
        volumeView = (VolumeView) root.findViewById(context.getResources().getIdentifier("volume_view","id",context.getPackageName()));
        currentVolumeView = (TextView) root.findViewById(context.getResources().getIdentifier("current_volume_view","id",context.getPackageName()));

    }
}
