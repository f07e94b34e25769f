package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyderia.core.Answer;
import com.cyderia.core.UserCore;
import com.cyderia.data.database.module.PublishBoxHistory;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.data.module.UserInfo;
import com.cyderia.data.session.UserSession;
import com.cyderia.mpc.LocationMessage;
import com.cyderia.util.DateFormatter;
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

import java.util.ArrayList;
import java.util.Date;

import server.StandIns;

/**
 * Screens that read what the MPC server keeps of its users: positions, published messages, and
 * the parks of the user's city.
 */
@RunWith(RobolectricTestRunner.class)
public class MpcScreensTest {

    private static final int GUANGZHOU = 0x2c0100;

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Before
    public void bindMpcServer() {
        Answer.bindMpcServer();
        Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Logs userName in to MPC and, when lng is not 0, reports the position the device found. */
    private static void logIn(String userName, String password, double lng, double lat) {
        Answer<Void> login = new Answer<>();
        new UserCore().login(userName, password, null, null, login);
        assertNull(login.await().error);
        if (lng != 0) {
            new UserCore().updateLocation(new LocationMessage(lng, lat), null);
            Answer.runUntil(() -> UserSession.get().loc_id != 0);
        }
    }

    @Test
    public void theParksOfTheUsersCityAreListedAndOneOpens() {
        Answer.register("13800000061", "secret61");
        logIn("13800000061", "secret61", 113.27, 23.13);
        logIn("13800000061", "secret61", 0, 0); // the app started again: the login knows the user's place
        assertEquals(GUANGZHOU, UserSession.get().msgloc);

        ParkActivity parks = Robolectric.buildActivity(ParkActivity.class).setup().get();
        assertEquals("广州", parks.viewFinder.titleView.getText().toString());
        ListView rows = parks.viewFinder.listView;
        Answer.runUntil(() -> rows.getAdapter().getCount() > 0);
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("黄埔物流园", ((TextView) row.findViewById(R.id.name_view)).getText().toString());

        rows.performItemClick(row, 0, 0);
        ParkDetailActivity detail = Robolectric.buildActivity(ParkDetailActivity.class,
                shadowOf(parks).getNextStartedActivity()).setup().get();
        Answer.runUntil(() -> detail.viewFinder.parkView.getText().length() > 0);
        assertEquals("黄埔物流园", detail.viewFinder.parkView.getText().toString());
        assertEquals("广州市黄埔区港前路1号", detail.viewFinder.addressView.getText().toString());
    }

    @Test
    public void aDriversLastPositionTimeIsShownAndAConsignorIsKnownWithoutAnMpcLogin() {
        Answer.register("13800000062", "secret62");
        Answer.register("13800000063", "secret63");
        logIn("13800000062", "secret62", 121.47, 31.23);
        String driver = UserSession.get().userident;

        logIn("13800000063", "secret63", 0, 0);
        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class).putExtra("identity_field", driver))
                .setup().get();
        Answer.runUntil(() -> info.viewFinder.nameView.getText().length() > 0);
        assertEquals("13800000062", info.viewFinder.nameView.getText().toString());
        assertTrue(info.viewFinder.lastLocTimeView.getText().toString().startsWith(DateFormatter.formatDate(new Date())));

        Answer.register("13800000064", "secret64");
        Answer<UserInfo> consignor = new Answer<>();
        new UserCore().getUserInfo("13800000064", consignor); // MoneyRecordDetailActivity's counterpart
        assertEquals("张三", consignor.await().value.realname);
    }

    @Test
    public void aMessagePublishedFromItsFormIsListedWithItsTime() {
        Answer.register("13800000065", "secret65");
        logIn("13800000065", "secret65", 0, 0);
        PublishBoxActivity empty = Robolectric.buildActivity(PublishBoxActivity.class).setup().get();
        assertFalse(empty.viewFinder.okButton.isEnabled()); // 发布 waits for the places
        PublishBoxHistory box = new PublishBoxHistory(); // the places picked again from the history
        box.setCat(4);
        box.setFrom(GUANGZHOU);
        box.setTo(0x2c0300);
        box.setFromAddress("黄埔港");
        box.setToAddress("盐田港");
        PublishBoxActivity form = Robolectric.buildActivity(PublishBoxActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PublishBoxActivity.class).putExtra("publish_history_field", box)).setup().get();
        assertTrue(form.viewFinder.okButton.isEnabled());
        form.viewFinder.okButton.performClick();
        Answer.runUntil(form::isFinishing);

        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class).putExtra("route_condition_field",
                        new RouteCondition(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), ""))).setup().get();
        ListView rows = subscribe.findViewById(R.id.list_view);
        Answer.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        View row = rows.getAdapter().getView(0, null, rows);
        String text = ((TextView) row.findViewById(R.id.content_view)).getText().toString();
        assertTrue(text, text.matches(".*黄埔港.* \\[\\d\\d:\\d\\d\\] "));
    }
}
