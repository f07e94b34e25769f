/*
 * Robolectric tests that register users, log them in to the MPC server and feed a GPS fix to
 * LocationService. With that session in place they drive the park list, park detail, city picker,
 * address picker, driver info and publish screens, plus SubscribeActivity. The servers are started
 * once for the class, so every test shares one server state. Each test registers its own phone
 * number, so accounts are not shared between tests. logIn has to run before a screen is built,
 * because the screens read UserSession. tapPlace drives the picker grid, and newestFound reads the
 * first row of a subscription list.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyderia.core.Answer;
import com.cyderia.core.UserCore;
import com.cyderia.data.database.module.PublishBoxHistory;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.data.module.UserInfo;
import com.cyderia.data.session.UserSession;
import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.consignor.LocationService;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Date;

import server.StandIns;

/**
 * Screens that read what the MPC server keeps of its users: positions, published messages, and
 * the parks of the user's city.
 */
@RunWith(RobolectricTestRunner.class)
public class MpcScreensTest {

    /**
     * The location id the server reports as msgloc for a user whose fix was at 113.27, 23.13. It
     * is also used as the from and take place of the published messages.
     */
    private static final int GUANGZHOU = 0x2c0100;

    @BeforeClass
    public static void startServers() {
        // Runs once for the class and is undone in stopServers, so users registered by one test
        // stay on the server for the later ones.
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Before
    public void bindMpcServer() {
        // Runs before each test. It binds Answer to the MPC server, then runs LoginActivity
        // through its whole lifecycle, drains the main looper so everything it posted has run, and
        // registers PicassoProvider for the screens that load images.
        Answer.bindMpcServer();
        Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Logs userName in to MPC and, when lng is not 0, the device finds the position: the host
     * delivers the fix to the LocationService the main screen runs.
     */
    private static void logIn(String userName, String password, double lng, double lat) {
        Answer<Void> login = new Answer<>();
        new UserCore().login(userName, password, null, null, login);
        // A null error means the login worked, so a server message fails the test here rather than
        // in a later screen.
        assertNull(login.await().error);
        // A lng of 0 means no fix, so logIn(u, p, 0, 0) only logs in and leaves the place to
        // whatever the server already holds.
        if (lng != 0) {
            // Granted before the service is built, so the permission is already there when
            // create() runs.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLongitude(lng);
            fix.setLatitude(lat);
            // The fix goes to listeners on the shadow LocationManager. The wait then ends once
            // UserSession holds a nonzero loc_id, meaning the fix has become a place id in the
            // session.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
            Answer.runUntil(() -> UserSession.get().loc_id != 0);
            // Destroyed after the wait, so the service stops listening before the next login or
            // test.
            service.destroy();
        }
    }

    /** Taps the place named name on the city picker's grid (past its head entry). */
    private static void tapPlace(GridView places, String name) {
        // Starts at 1 to skip the head entry at position 0. Each other item is a LocationItem
        // compared by name, and only the first match is tapped.
        for (int i = 1; i < places.getCount(); i++) {
            if (name.equals(((LocationItem) places.getItemAtPosition(i)).name)) {
                places.performItemClick(null, i, 0);
                return;
            }
        }
        // When no entry has that name the test fails, with the name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void theParksOfTheUsersCityAreListedAndOneOpens() {
        Answer.register("13800000061", "secret61");
        logIn("13800000061", "secret61", 113.27, 23.13);
        logIn("13800000061", "secret61", 0, 0); // the app started again: the login knows the user's place
        // msgloc comes from the second login, which had no fix, so it shows that the server kept
        // the place found by the first.
        assertEquals(GUANGZHOU, UserSession.get().msgloc);

        ParkActivity parks = Robolectric.buildActivity(ParkActivity.class).setup().get();
        assertEquals("广州", parks.viewFinder.titleView.getText().toString());
        ListView rows = parks.viewFinder.listView;
        // The list loads asynchronously, so the wait needs some rows before the exact count of 2
        // is checked.
        Answer.runUntil(() -> rows.getAdapter().getCount() > 0);
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("黄埔物流园", ((TextView) row.findViewById(R.id.name_view)).getText().toString());

        // The click makes ParkActivity start ParkDetailActivity. That intent is read from the
        // shadow and built, so the detail screen gets whatever extras the list put in it.
        rows.performItemClick(row, 0, 0);
        ParkDetailActivity detail = Robolectric.buildActivity(ParkDetailActivity.class,
                shadowOf(parks).getNextStartedActivity()).setup().get();
        Answer.runUntil(() -> detail.viewFinder.parkView.getText().length() > 0);
        assertEquals("黄埔物流园", detail.viewFinder.parkView.getText().toString());
        assertEquals("广州市黄埔区港前路1号", detail.viewFinder.addressView.getText().toString());

        // 选择城市 drops the city picker down; the parks of the city picked there (with the key typed) are listed.
        parks.viewFinder.keyView.setText("南沙");
        ArrayList<View> button = new ArrayList<>();
        // The button is found by its text, and get(0) takes the first view that carries it.
        parks.getWindow().getDecorView().findViewsWithText(button, "选择城市", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        // The latest popup is the picker the click just showed.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        GridView places = picker.getContentView().findViewById(R.id.can_select_grid_view);
        tapPlace(places, "广东"); // the province lists its cities
        tapPlace(places, "广州");
        // With the key 南沙 and the city 广州, the list narrows to one row. Waiting on == 1 rather
        // than > 0 gets past the earlier two-row list.
        Answer.runUntil(() -> rows.getAdapter().getCount() == 1);
        View park = rows.getAdapter().getView(0, null, rows);
        assertEquals("南沙港区停车场", ((TextView) park.findViewById(R.id.name_view)).getText().toString());

        // PublishBox's 提箱点 opens the address picker on the user's city.
        PublishBoxActivity publish = Robolectric.buildActivity(PublishBoxActivity.class).setup().get();
        MoneyBagActivityTest.clearStarted(publish);
        // selectTake is called with a null view. The intent it starts for a result builds
        // SelectAddressActivity, whose title joins province and city.
        publish.selectTake(null);
        SelectAddressActivity address = Robolectric.buildActivity(SelectAddressActivity.class,
                shadowOf(publish).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("广东广州", address.viewFinder.titleView.getText().toString());
    }

    @Test
    public void aUserInShanghaiSeesItsParksOnOpening() {
        Answer.register("13800000066", "secret66");
        logIn("13800000066", "secret66", 121.47, 31.23); // 上海: a province and its city of one name
        ParkActivity parks = Robolectric.buildActivity(ParkActivity.class).setup().get();
        // Since 上海 names both the province and the city, the title is the name once, not joined as
        // in 广东广州.
        assertEquals("上海", parks.viewFinder.titleView.getText().toString());
        ListView rows = parks.viewFinder.listView;
        Answer.runUntil(() -> rows.getAdapter().getCount() > 0);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("外高桥物流园", ((TextView) row.findViewById(R.id.name_view)).getText().toString());
    }

    @Test
    public void aDriversLastPositionTimeIsShownAndAConsignorIsKnownWithoutAnMpcLogin() {
        Answer.register("13800000062", "secret62");
        Answer.register("13800000063", "secret63");
        logIn("13800000062", "secret62", 121.47, 31.23);
        // userident is read while the driver is still the session user, because the next logIn
        // replaces the session.
        String driver = UserSession.get().userident;

        logIn("13800000063", "secret63", 0, 0);
        // The driver is named by identity in the identity_field extra, and the screen loads that
        // user itself.
        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class).putExtra("identity_field", driver))
                .setup().get();
        Answer.runUntil(() -> info.viewFinder.nameView.getText().length() > 0);
        assertEquals("13800000062", info.viewFinder.nameView.getText().toString());
        // Only the date prefix is checked, because the fix was made while this test ran and its
        // time of day is unknown.
        assertTrue(info.viewFinder.lastLocTimeView.getText().toString().startsWith(DateFormatter.formatDate(new Date())));

        Answer.register("13800000064", "secret64");
        Answer<UserInfo> consignor = new Answer<>();
        // This user never logged in to MPC, yet the lookup still returns its real name.
        new UserCore().getUserInfo("13800000064", consignor); // MoneyRecordDetailActivity's counterpart
        assertEquals("张三", consignor.await().value.realname);
        Answer<UserInfo> missing = new Answer<>();
        new UserCore().getUserInfo(null, missing); // a money record whose payee is missing
        assertEquals("用户不存在", missing.await().error);
    }

    @Test
    public void aMessagePublishedFromItsFormIsListedWithItsTime() {
        Answer.register("13800000065", "secret65");
        logIn("13800000065", "secret65", 0, 0);
        PublishBoxActivity empty = Robolectric.buildActivity(PublishBoxActivity.class).setup().get();
        assertFalse(empty.viewFinder.okButton.isEnabled()); // 发布 waits for the places
        PublishBoxHistory box = new PublishBoxHistory(); // the places picked again from the history
        // Category 4 with from, to and both addresses is enough to enable 发布 on a form opened from
        // the history.
        box.setCat(4);
        box.setFrom(GUANGZHOU);
        box.setTo(0x2c0300);
        box.setFromAddress("黄埔港");
        box.setToAddress("盐田港");
        PublishBoxActivity form = Robolectric.buildActivity(PublishBoxActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PublishBoxActivity.class).putExtra("publish_history_field", box)).setup().get();
        assertTrue(form.viewFinder.okButton.isEnabled());
        form.viewFinder.okButton.performClick();
        // Waiting for the form to finish orders the list check after the publish.
        Answer.runUntil(form::isFinishing);

        TextView content = newestFound();
        String text = content.getText().toString();
        // The row holds the from address, then a space, the publish time as [hh:mm] and a closing
        // space at the end.
        assertTrue(text, text.matches(".*黄埔港.* \\[\\d\\d:\\d\\d\\] "));
        assertTrue(content.getTextSize() > 0); // the row's own size, so the text shows
    }

    @Test
    public void aReturnPublishedWithAFreightRateReadsItsReturnPlaceAndRate() {
        Answer.register("13800000067", "secret67");
        logIn("13800000067", "secret67", 0, 0);
        PublishBoxHistory box = new PublishBoxHistory(); // 还箱 at 南沙港, 80元 a trip
        box.setCat(20);
        box.setFrom(GUANGZHOU);
        box.setTo(0x2c0300);
        box.setFromAddress("番禺");
        box.setToAddress("宝安");
        box.setTake(GUANGZHOU);
        box.setTakeAddress("南沙港");
        box.setFreight("80元");
        box.setFreightUnit("趟");
        PublishBoxActivity form = Robolectric.buildActivity(PublishBoxActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PublishBoxActivity.class).putExtra("publish_history_field", box)).setup().get();
        // The form joins the freight and its unit with a slash, here 80元 and 趟.
        assertEquals("80元/趟", form.viewFinder.freightView.getText().toString());
        form.viewFinder.okButton.performClick();
        Answer.runUntil(form::isFinishing);

        String text = newestFound().getText().toString();
        // The take address, 还箱 and the freight with its unit are combined into one sentence of the
        // message.
        assertTrue(text, text.contains("南沙港还箱,运费80元/趟."));
    }

    /** The text of the newest message SubscribeActivity finds on every route. */
    private static TextView newestFound() {
        // The RouteCondition is three empty lists and an empty string, which the tests use to
        // match every route.
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class).putExtra("route_condition_field",
                        new RouteCondition(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), ""))).setup().get();
        ListView rows = subscribe.findViewById(R.id.list_view);
        // The adapter can still be null when the screen opens, so it is checked before getCount.
        Answer.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // Row 0 is taken as the newest. The content_view returned belongs to the inflated row, not
        // to the activity.
        return rows.getAdapter().getView(0, null, rows).findViewById(R.id.content_view);
    }
}
