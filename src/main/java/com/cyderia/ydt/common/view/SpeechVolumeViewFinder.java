/*
 * At run time, looks up the view whose id name is volume_img_view in the app's own package, in an
 * Activity's layout or under a given View, and stores it in volumeImgView; the field stays null
 * until one of the find methods runs.
 */
package com.cyderia.ydt.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 语音音量 ViewFinder
 *
 */
public class SpeechVolumeViewFinder implements com.johan.view.finder.ViewFinder {
    public ImageView volumeImgView;
    @Override
    public void find(Activity activity) {
        volumeImgView= activity.findViewById(activity.getResources().getIdentifier("volume_img_view", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        Context context = view.getContext();
       volumeImgView = view.findViewById(context.getResources().getIdentifier("volume_img_view", "id", context.getPackageName()));
    }
}
