/*
 * Checks runtime permissions and reports the outcome through one callback interface.
 * requestPermissionsWithCode either calls onGranted at once or asks the system only for the
 * missing permissions; the Activity must then pass the system result to
 * onRequestPermissionsResult, which turns it into onGranted or onDenied. No request code is
 * stored, so routing the result for the right code is the caller's job.
 */
package com.cyderia.ydt.common.inject;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。全部权限都已拥有时立即回调onGranted，否则向系统申请缺少的权限；
 * 系统结果由Activity的onRequestPermissionsResult交给onRequestPermissionsResult，
 * 全部同意时回调onGranted，有任何一项被拒绝时以被拒绝的权限回调onDenied。
 */
public class PermissionUtils {

    /**
     * requestPermissions使用的请求码
     */
    public static final int DEFAULT_REQUEST_CODE = 1000;

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // Uses DEFAULT_REQUEST_CODE, so results from this call arrive with 1000.
        requestPermissionsWithCode(activity, DEFAULT_REQUEST_CODE, permissions, callback);
    }

    public static void requestPermissionsWithCode(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            // Only permissions not yet held are collected; for CAMERA and a location permission
            // with CAMERA already granted, only the location permission is requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // On this path the callback gets the full requested array and is called synchronously,
            // before requestPermissionsWithCode returns.
            callback.onGranted(requestCode, permissions);
            return;
        }
        // No callback fires here; the answer comes later through onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /**
     * The permissions here are the ones the system was asked for, so onGranted on this path
     * receives only the previously missing ones.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        // 申请被中断时系统返回空数组，按拒绝处理
        if (permissions == null || permissions.length == 0 || grantResults == null) {
            callback.onDenied(requestCode);
            return;
        }
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            // A grant result missing for an entry counts as a denial, so a short grantResults
            // array cannot yield onGranted.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            // Called only when every returned permission is granted; one denial sends the whole
            // request to onDenied with just the denied names.
            callback.onGranted(requestCode, permissions);
        } else {
            callback.onDenied(requestCode, denied.toArray(new String[0]));
        }
    }

    public interface PermissionCallback {

        void onGranted(int requestCode, String... permissions);

        void onDenied(int requestCode, String... permissions);
    }
}
