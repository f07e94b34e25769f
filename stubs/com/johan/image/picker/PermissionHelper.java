package com.johan.image.picker;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the johan image picker's permission helper (not served): asks for runtime
 * permissions and reports the answer to a callback, at once when all are already granted, else
 * from the result the activity forwards to onRequestPermissionsResult.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 0x6A6F;

    /** Receives the answer to a permission request. */
    public interface PermissionCallback {
        void onGranted(int requestCode, String... perms);

        void onDenied(int requestCode, String... perms);
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.onGranted(REQUEST_CODE, permissions);
    }

    /** Hands on the result of a request made here; results for other request codes are ignored. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionCallback callback) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (allGranted(grantResults)) {
            callback.onGranted(requestCode, permissions);
        } else {
            callback.onDenied(requestCode, permissions);
        }
    }

    static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
