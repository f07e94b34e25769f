/*
 * Binds two LinearLayouts by resource id name, share_wechat_layout and share_wechat_moment_layout,
 * from either an activity's content or a root view.
 */
package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.johan.view.finder.ViewFinder;

public class ShareViewFinder implements ViewFinder {
    public LinearLayout shareWechatLayout;
    public LinearLayout shareWechatMomentLayout;

    @Override
    public void find(Activity activity) {
        // Both ids must belong to LinearLayout views in the layout, or the casts throw
        // ClassCastException.
        shareWechatLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("share_wechat_layout", "id", activity.getPackageName()));
        shareWechatMomentLayout = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier("share_wechat_moment_layout", "id", activity.getPackageName()));
    }

    @Override
    public void find(View view) {
        // Resources and package name come from the view's context, so this overload works without
        // an activity reference.
        Context context = view.getContext();
        shareWechatLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("share_wechat_layout", "id", context.getPackageName()));
        shareWechatMomentLayout = (LinearLayout) view.findViewById(context.getResources().getIdentifier("share_wechat_moment_layout", "id", context.getPackageName()));
    }
}
