/*
 * Checks that a code scanned from the refuelling screen leads to that station's order screen. The
 * scanner is opened from the intent the refuel screen started for a result. It is fed an already
 * decoded JSON text through its scan view. The test then reads the activity the scanner starts
 * next, which must be AddOilStationActivity carrying the station id from the JSON as its
 * oilStationId extra.
 */
package com.cyderia.ydt.common.activity;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ScanNewActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aScannedStationCodeOpensThatStationsOrderScreen() {
        AddOilNewActivity refuel = Robolectric.buildActivity(AddOilNewActivity.class).setup().get();
        // Camera permission is granted before the scan row is tapped, so the scanner can be
        // opened.
        shadowOf(refuel.getApplication()).grantPermissions(CAMERA);
        refuel.viewFinder.layoutScan.performClick();
        ScanNewActivity scan = Robolectric.buildActivity(ScanNewActivity.class,
                shadowOf(refuel).getNextStartedActivityForResult().intent).setup().get();

        scan.viewFinder.scan.scan("{\"oilStationId\":\"17\"}"); // what the camera decodes

        // The scanner starts the station screen for a result, so it is read from the for-result
        // queue.
        ShadowActivity.IntentForResult started = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(AddOilStationActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("17", started.intent.getStringExtra("oilStationId"));
    }
}
