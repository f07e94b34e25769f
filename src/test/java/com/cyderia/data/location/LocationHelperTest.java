/*
 * Checks LocationHelper's picker lists and its lookups between location names, full names and ids,
 * against the servers StandIns starts for the class. The first test checks that a list is headed
 * by the entry for its parent level and marks the selected id. The second checks that a city's id,
 * parent, city name and province name agree with one another.
 */
package com.cyderia.data.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyderia.data.module.LocationItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandIns;

/** The city pickers' lists and names, through the native lite client and its location table. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    private static final int GUANGDONG = 0x2C0000;
    private static final int GUANGZHOU = 0x2C0100;

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aPickerListIsHeadedByItsOwnLevelAndMarksTheSelection() {
        // Parent 0 gives the province list, headed by the nationwide entry; the second argument is
        // the id to mark as selected.
        List<LocationItem> provinces = LocationHelper.getLocationList(0, GUANGDONG);
        assertEquals("全国", provinces.get(0).name);
        LocationItem guangdong = null;
        for (LocationItem item : provinces) {
            // Keeps the last item with Guangdong's id; if none is in the list it stays null and
            // the assertion below throws.
            guangdong = item.id == GUANGDONG ? item : guangdong;
        }
        assertTrue(guangdong.isSelected());

        List<LocationItem> cities = LocationHelper.getLocationList(GUANGDONG, 0);
        assertEquals("广东省", cities.get(0).name);
        assertEquals(GUANGDONG, cities.get(0).id);
        assertTrue(LocationHelper.fetchChildLocations(GUANGDONG).stream().anyMatch(c -> c.id == GUANGZHOU));
    }

    @Test
    public void namesAndIdsFollowTheLevelsOfAnId() {
        assertEquals(GUANGZHOU, LocationHelper.getLocationIdByName("广州市"));
        assertEquals(GUANGDONG, LocationHelper.getParentId(GUANGZHOU));
        // A province id has no city level, so its city name is empty.
        assertEquals("", LocationHelper.getCityName(GUANGDONG));
        assertEquals(LocationHelper.getLocationName(GUANGZHOU, 1), LocationHelper.getCityName(GUANGZHOU));
        assertEquals(LocationHelper.getLocationFullName(GUANGDONG), LocationHelper.getProvinceName(GUANGZHOU));
        // A full name maps back to the id it was made from.
        assertEquals(GUANGZHOU, LocationHelper.findIdByFullName(LocationHelper.getLocationFullName(GUANGZHOU)));
    }
}
