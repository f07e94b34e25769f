/*
 * Checks that the configuration values read by the fuel wallet are passed to the scanner it opens.
 * A tap on the scan row starts ScanNewActivity, and once the values have arrived they travel as
 * the intent extras QLM_APP_ID and QLM_DOMAIN.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.cyderia.core.Answer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIns;

/** The configuration values the fuel wallet reads (freight/getConfigValueByKey) reach its scanner. */
@RunWith(RobolectricTestRunner.class)
public class AddOilNewActivityConfigTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void theScannerIsGivenTheQlmAppIdAndDomains() {
        // CAMERA is granted before the screen opens, as on a device where the permission is
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddOilNewActivity wallet = Robolectric.buildActivity(AddOilNewActivity.class).setup().get();
        Intent[] scan = new Intent[1];
        // 扫码 opens the scanner with the values that came (none before they came).
        Answer.runUntil(() -> {
            wallet.viewFinder.layoutScan.performClick();
            scan[0] = shadowOf(wallet).getNextStartedActivityForResult().intent;
            return scan[0].getStringExtra("QLM_APP_ID") != null && scan[0].getStringExtra("QLM_DOMAIN") != null;
        });
        assertEquals(ScanNewActivity.class.getName(), scan[0].getComponent().getClassName());
        assertEquals("qlm-standin-app", scan[0].getStringExtra("QLM_APP_ID"));
        // Both domains come as one comma-joined string.
        assertEquals("qlm.example,pay.qlm.example", scan[0].getStringExtra("QLM_DOMAIN"));
    }
}
