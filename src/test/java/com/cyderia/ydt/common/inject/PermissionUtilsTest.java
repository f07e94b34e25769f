/*
 * Calls PermissionUtils' static request and result methods with a callback that records each grant
 * or denial as text, and compares the recorded list. The first test contrasts a request for a
 * permission already held with a request where one permission is missing. The second feeds system
 * answers straight into the result handler.
 */
package com.cyderia.ydt.common.inject;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    /**
     * Entries are recorded in call order, as "granted" or "denied", then the code, then the
     * permissions.
     */
    private final List<String> calls = new ArrayList<>();
    private final PermissionUtils.PermissionCallback callback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted(int requestCode, String... permissions) {
            calls.add("granted " + requestCode + " " + Arrays.toString(permissions));
        }

        @Override
        public void onDenied(int requestCode, String... permissions) {
            calls.add("denied " + requestCode + " " + Arrays.toString(permissions));
        }
    };

    @Test
    public void heldPermissionsAreGrantedAtOnceAndOnlyMissingOnesAreAskedFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);

        PermissionUtils.requestPermissions(activity, new String[]{CAMERA}, callback);
        PermissionUtils.requestPermissions(activity, new String[]{CAMERA, CALL_PHONE}, callback);

        // Only the first request reports, granted at once under code 1000; the mixed request
        // reports nothing until the system answers.
        assertEquals(List.of("granted 1000 [" + CAMERA + "]"), calls);
        // The system is asked only for CALL_PHONE, since CAMERA is already held.
        assertArrayEquals(new String[]{CALL_PHONE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void theSystemsAnswerIsGrantedOnlyWhenNothingWasRefused() {
        String[] both = {CAMERA, CALL_PHONE};
        PermissionUtils.onRequestPermissionsResult(7, both, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED}, callback);
        // One refusal makes the whole answer denied, and only the refused permission is passed to
        // the callback.
        PermissionUtils.onRequestPermissionsResult(7, both, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED}, callback);
        // an interrupted request comes back empty
        PermissionUtils.onRequestPermissionsResult(7, new String[0], new int[0], callback);

        // The empty answer from the interrupted request is reported as denied with no permissions.
        assertEquals(List.of("granted 7 [" + CAMERA + ", " + CALL_PHONE + "]", "denied 7 [" + CALL_PHONE + "]", "denied 7 []"), calls);
    }
}
