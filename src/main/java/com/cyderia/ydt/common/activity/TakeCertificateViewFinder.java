/*
 * Binds the certificate screen's preview SurfaceView and FrameView to public fields, looking up
 * each resource id by name at runtime from an Activity or from an inflated View; callers read the
 * fields only after one of the find methods has run.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.cyderia.ydt.common.view.FrameView;
import com.johan.view.finder.ViewFinder;

public class TakeCertificateViewFinder implements ViewFinder {

	@Override
	public void find(Activity activity) {
		// getIdentifier resolves each name against the activity's own package, so the layout must
		// hold elements with these ids of these widget types.
		preview = (SurfaceView) activity.findViewById(
                activity.getResources().getIdentifier("preview", "id", activity.getPackageName()));
		frameView = (FrameView) activity.findViewById(
                activity.getResources().getIdentifier("frame_view", "id", activity.getPackageName()));
	}

	@Override
	public void find(View view) {
		// Same lookup as the Activity form, but ids come from the package of the view's Context
		// and only views inside the given view are found.
		Context context = view.getContext();
		preview = (SurfaceView) view.findViewById(
                context.getResources().getIdentifier("preview", "id", context.getPackageName()));
		frameView = (FrameView) view.findViewById(
                context.getResources().getIdentifier("frame_view", "id", context.getPackageName()));
	}

	public SurfaceView preview;
	public FrameView frameView;
}
