/*
 * Sets an activity window's status bar color or translucency, and reads the status bar height from
 * the platform's status_bar_height dimension resource.
 */
package com.cyderia.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏：颜色、透明和高度。
 */
public class StatusBarUtil {

    /**
     * 状态栏颜色，colorRes为颜色资源，如android.R.color.white
     */
    public static void setColor(Activity activity, int colorRes) {
        // setStatusBarColor only shows while the window draws the system bar backgrounds, so that
        // flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 状态栏高度（像素），取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such resource, and that becomes a
        // height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
