package com.johan.image.picker;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the johan image picker's permission manager (not served): asks for runtime
 * permissions and reports the answer to a listener, at once when all are already granted, else
 * from the result the activity forwards to onRequestPermissionsResult.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 0x6A70;

    /** Receives the answer to a permission request. */
    public interface PermissionListener {
        void onPermissionGranted(int requestCode, String... permissions);

        void onPermissionDenied(int requestCode, String... permissions);
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        listener.onPermissionGranted(REQUEST_CODE, permissions);
    }

    /** Hands on the result of a request made here; results for other request codes are ignored. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionListener listener) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (PermissionHelper.allGranted(grantResults)) {
            listener.onPermissionGranted(requestCode, permissions);
        } else {
            listener.onPermissionDenied(requestCode, permissions);
        }
    }
}
