package com.cyderia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

import com.cyderia.data.session.UserSession;
import com.cyderia.mpc.MpcServer;
import com.cyderia.ydt.common.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import org.java_websocket.client.WebSocketClient;

import server.StandIns;

/**
 * The MPC login: UserCore, MpcRequests, MpcDispatcher, MpcServer (bound by a BaseServiceActivity),
 * the native client and the MPC stand-in, for a user registered with the HTTP stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCoreMpcLoginTest {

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
    }

    @Test
    public void aRegisteredUserLogsInAndIsKeptInTheSession() {
        Answer.register("13800000011", "secret11");
        Answer<Void> login = new Answer<>();
        new UserCore().login("13800000011", "secret11", null, null, login);

        assertNull(login.await().error);
        assertEquals("13800000011", UserSession.get().username);
        assertEquals("张三", UserSession.get().realname);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Answer.register("13800000012", "secret12");
        Answer<Void> login = new Answer<>();
        new UserCore().login("13800000012", "wrong", null, null, login);

        assertEquals("登录密码错误", login.await().error);
    }

    @Test
    public void aDestroyedServerClosesItsSocketAndStopsListening() {
        SPUtils.getInstance().put("uid", "13"); // what a login keeps
        ServiceController<MpcServer> controller = Robolectric.buildService(MpcServer.class).create();
        WebSocketClient socket = ReflectionHelpers.getField(controller.get(), "webSocket");
        BroadcastReceiver uidReceiver = ReflectionHelpers.getField(controller.get(), "uidReceiver");
        Answer.runUntil(socket::isOpen);
        controller.destroy();

        Answer.runUntil(socket::isClosed);
        assertEquals("true false", socket.isClosed() + " " + shadowOf(RuntimeEnvironment.getApplication())
                .getRegisteredReceivers().stream().anyMatch(wrapper -> wrapper.getBroadcastReceiver() == uidReceiver));
    }
}
