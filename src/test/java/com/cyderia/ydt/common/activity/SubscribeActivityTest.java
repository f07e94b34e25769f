package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.cyderia.core.Answer;
import com.cyderia.core.UserCore;
import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.ydt.common.server.AppServer;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.StandIns;

/** The route screen's reminder: SubscribeSettingActivity's switch, AppServer's route task and its tips. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {
    /**
     * City ids used both in the routes' LocationItems and in the driver's published message, so
     * the freight and the watched route name the same pair of cities.
     */
    private static final int NINGBO = 0x210200;
    private static final int HANGZHOU = 0x210100;

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Builds a one-city list, copied into an ArrayList so it can be changed, unlike the list
     * List.of returns.
     */
    private static List<LocationItem> city(int id, String name) {
        LocationItem item = new LocationItem();
        item.id = id;
        item.name = name;
        return new ArrayList<>(List.of(item));
    }

    @Test
    public void withTheReminderOnAMessageOnTheRouteIsShown() throws IOException {
        // The consignor is logged in (the MPC login of LoginActivity) and opens his route.
        Answer.bindMpcServer();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Answer.register("13800000072", "secret72");
        Answer<Void> login = new Answer<>();
        new UserCore().login("13800000072", "secret72", null, null, login);
        login.await();
        // Tag "1" marks this route; the service check below reads the tag back to tell this route
        // from the reverse one, tagged "2".
        RouteCondition route = new RouteCondition(city(NINGBO, "宁波"), city(HANGZHOU, "杭州"), new ArrayList<>(), "1");
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class,
                new Intent().putExtra("route_condition_field", route)).setup().get();
        SwipeRefreshLayout list = screen.findViewById(R.id.refresh_layout);
        // Waits for the first load to end, so that search is over before the freight is posted.
        Answer.runUntil(() -> !list.isRefreshing()); // the route's search found nothing yet
        // The way back is open on another screen; the settings below are this route's alone.
        Robolectric.buildActivity(SubscribeActivity.class, new Intent().putExtra("route_condition_field",
                new RouteCondition(city(HANGZHOU, "杭州"), city(NINGBO, "宁波"), new ArrayList<>(), "2"))).setup();

        // Then a driver publishes freight from Ningbo to Hangzhou on his own phone.
        Answer.register("13800000071", "secret71");
        try (Socket phone = new Socket("127.0.0.1", 6601);
             BufferedReader in = new BufferedReader(new InputStreamReader(phone.getInputStream(), StandardCharsets.UTF_8))) {
            for (Object[] request : new Object[][]{{"UsrDevLogin", "13800000071", "secret71", 1},
                    {"JniUsrMsgNew", 1, NINGBO, HANGZHOU, "北仑提柜 送杭州萧山 3车", "13800000071"}}) {
                // Each request is one JSON array ended by a newline; one reply line is read before
                // the next write, so the driver's login is answered before the freight is posted.
                phone.getOutputStream().write((JSON.toJSONString(request) + "\n").getBytes(StandardCharsets.UTF_8));
                in.readLine();
            }
        }

        // setting(null) starts the settings screen; its intent is taken from the shadow to build
        // that screen.
        screen.setting(null);
        SubscribeSettingActivity setting = Robolectric.buildActivity(SubscribeSettingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // Forgets the services started while the screens were set up, so the wait below sees only
        // what the switch starts.
        shadowOf(screen).clearStartedServices();
        setting.viewFinder.listenerStateButton.performClick();
        Answer.runUntil(() -> shadowOf(screen).peekNextStartedService() != null);
        // The host's part: the service started for the route is run.
        Intent started = shadowOf(screen).getNextStartedService();
        // getNextStartedService removes what it returns, so the second call yields null only if a
        // single service was started; "1 null" therefore proves one service, carrying route "1"
        // and not the reverse route.
        assertEquals("1 null", ((RouteCondition) started.getSerializableExtra("route_condition_field")).getTag() + " "
                + shadowOf(screen).getNextStartedService());
        assertEquals(AppServer.class.getName(), started.getComponent().getClassName());
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as the system would
        // for this intent.
        Robolectric.buildService(AppServer.class, started).create().startCommand(0, 1);

        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("货源助手提醒您,宁波到杭州,有3车新货源", ShadowToast.getTextOfLatestToast());
    }
}
