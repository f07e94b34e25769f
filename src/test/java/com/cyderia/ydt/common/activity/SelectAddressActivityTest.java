/*
 * Checks the address picker's lists for a user city kept in the session. The test saves a User
 * with a city code, starts the picker from a plain Activity with the arguments PublishBoxActivity
 * uses, and reads what the filter list shows through shown. The first list must include the dock
 * heading and three docks. After 北仑 is typed it must hold exactly the dock and yard headings with
 * one match under each.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListAdapter;

import com.cyderia.core.Answer;
import com.cyderia.data.module.User;
import com.cyderia.data.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandIns;

/** The address picker's docks and yards of the user's city, from the app's key_dock/key_yard assets. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Copies every item of the filter list's adapter in order; the assertions compare items with
     * equals against plain strings.
     */
    private static List<Object> shown(SelectAddressActivity select) {
        ListAdapter adapter = select.viewFinder.filterView.getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    @Test
    public void theCitysDocksAreListedAndItsYardsFoundByName() {
        User user = new User();
        user.msgloc = 0x210200; // 宁波
        // The picker reads the city from the saved session, so the user is stored before the
        // picker is built.
        UserSession.save(user);
        // As PublishBoxActivity opens it for the place to take the box from.
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        // The picker is then built from the intent this call starts for a result.
        SelectAddressActivity.start(publish, false, true, 140);
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class,
                shadowOf(publish).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(shown(select).containsAll(List.of("#码头", "北仑港区", "穿山港区", "梅山港区")));

        select.viewFinder.searchView.setText("北仑");
        // The search filters asynchronously, so the yard entry is awaited before the exact set is
        // compared.
        Answer.runUntil(() -> shown(select).contains("北仑港区堆场"));
        // A set comparison ignores order and duplicates, so it checks only which entries remain.
        assertEquals(Set.of("#码头", "北仑港区", "#堆场", "北仑港区堆场"), new HashSet<>(shown(select)));
    }
}
