/*
 * Answers questions about the device and what runs on it: the Android ID through DeviceUtils, the
 * default locale's language code, whether a package is installed, and whether a given activity
 * class is at the top or the root of a running task. The two activity checks share
 * getRunningTasks. isActivityOnTop looks only at the first task in that list, while
 * isActivityRunning walks every task. All methods are static and keep no state.
 */
package com.cyderia.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.List;
import java.util.Locale;

/**
 * Facts about this device that the app sends to its servers, and what runs on it: installed apps
 * and this app's activities.
 */
public class DeviceIdProvider {

    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }

    /**
     * 设备的语言，如"zh"
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 是否安装了包名为packageName的应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details, because only whether the lookup throws
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * 本应用最前面的任务的栈顶是否为className指定的Activity
     */
    public static boolean isActivityOnTop(Context context, String className) {
        List<ActivityManager.RunningTaskInfo> tasks = getRunningTasks(context);
        // An empty task list counts as not on top instead of failing on get(0).
        if (tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
    }

    /**
     * 本应用的任务中，是否有以className指定的Activity为栈顶或栈底的
     */
    public static boolean isActivityRunning(Context context, String className) {
        for (ActivityManager.RunningTaskInfo task : getRunningTasks(context)) {
            if ((task.topActivity != null && className.equals(task.topActivity.getClassName()))
                    || (task.baseActivity != null && className.equals(task.baseActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    // 新版Android只返回本应用的任务
    private static List<ActivityManager.RunningTaskInfo> getRunningTasks(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lifts the count limit, so isActivityRunning sees every task the system
        // returns.
        return manager.getRunningTasks(Integer.MAX_VALUE);
    }
}
