/*
 * Exercises the MPC login path from UserCore through MpcRequests and MpcDispatcher to an
 * MpcServer, with the servers StandIns starts for the class. Before each test an MpcServer is
 * bound through Answer and a LoginActivity is set up with the main looper drained, so requests
 * have a bound service to reach. The tests check that a login fills UserSession or reports the
 * refusal, and that repeated logins leave one heartbeat message queued. They also check that a
 * reply arriving after its request timed out is not handed to the next request, and that the
 * server's socket reopens on the uid broadcast and closes, with its receiver unregistered, when
 * the service is destroyed.
 */
package com.cyderia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.blankj.utilcode.util.SPUtils;

import com.cyderia.data.mpc.MpcDispatcher;
import com.cyderia.data.mpc.MpcRequests;
import com.cyderia.data.session.UserSession;
import com.cyderia.mpc.BundleSerializer;
import com.cyderia.mpc.MpcResult;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import org.java_websocket.client.WebSocketClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * The service bound before each test; its private heartbeatHandler is read by reflection in
     * the heartbeat test.
     */
    private MpcServer server;

    @Before
    public void bindMpcServer() {
        server = Answer.bindMpcServer();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Runs what the activity's setup posted to the main looper before any test sends a
        // request.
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
    public void aSecondLoginKeepsOneHeartbeat() {
        Answer.register("13800000013", "secret13");
        // Two logins with the same account, each required to succeed before the next starts.
        for (int i = 0; i < 2; i++) {
            Answer<Void> login = new Answer<>();
            new UserCore().login("13800000013", "secret13", null, null, login);
            assertNull(login.await().error);
        }
        List<Object> served = new ArrayList<>(); // served after both logins ended
        // Answer.runUntil keeps running until this request is served, so the queue counted next is
        // the one after that point.
        MpcRequests.verifyIdentity("13800000013").subscribe(served::add, served::add);
        Answer.runUntil(() -> served.size() == 1);
        Handler heartbeat = ReflectionHelpers.getField(server, "heartbeatHandler");
        int pending = 0;
        // Walks the main looper's private message list through each message's next link and counts
        // those addressed to the heartbeat handler. A second login that queued its own heartbeat
        // beside the first would make the count 2 instead of 1.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
             m = ReflectionHelpers.getField(m, "next")) {
            pending += m.getTarget() == heartbeat ? 1 : 0;
        }
        assertEquals(1, pending);
    }

    @Test
    public void aReplyAfterItsTimeoutIsNotTakenForTheNextRequest() throws RemoteException {
        List<Message> requests = new ArrayList<>(); // a server that answers only when told below
        // A Messenger in place of MpcServer that only keeps each request, so replies are sent by
        // hand below through each request's replyTo. Message.obtain(msg) copies the message
        // because the looper recycles the delivered one once handleMessage returns.
        MpcDispatcher.bindService(new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                requests.add(Message.obtain(msg));
            }
        }));
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        MpcRequests.verifyIdentity("1").subscribe(first::add, first::add);
        Answer.runUntil(() -> requests.size() == 1);
        // Moves the shadow clock 15 seconds forward, enough here for the first request to fail
        // with the timeout text checked below.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        Answer.runUntil(() -> first.size() == 1);
        assertEquals("请求超时", ((Throwable) first.get(0)).getMessage());
        MpcRequests.verifyIdentity("2").subscribe(second::add, second::add);
        Answer.runUntil(() -> requests.size() == 2);
        // Replies to both requests in order, the late one for request 0 first. The second
        // subscriber must still get "answer 1", so a stale reply must not be matched to the newer
        // request.
        for (int i = 0; i < 2; i++) {
            Message reply = Message.obtain();
            reply.setData(BundleSerializer.toBundle(new MpcResult("answer " + i)));
            requests.get(i).replyTo.send(reply);
        }
        Answer.runUntil(() -> second.size() == 1);
        assertEquals("answer 1", ((MpcResult) second.get(0)).getResult());
    }

    @Test
    public void aClosedSocketReconnectsOnALoginAndADestroyedServerClosesItAndStopsListening() {
        SPUtils.getInstance().put("uid", "13"); // what a login keeps
        // Creates an MpcServer directly, apart from the one bound before the test, so its socket
        // and receiver fields are read from this instance.
        ServiceController<MpcServer> controller = Robolectric.buildService(MpcServer.class).create();
        WebSocketClient closed = ReflectionHelpers.getField(controller.get(), "webSocket");
        BroadcastReceiver uidReceiver = ReflectionHelpers.getField(controller.get(), "uidReceiver");
        Answer.runUntil(closed::isOpen);
        closed.close(); // as the heartbeat's timeout does
        Answer.runUntil(closed::isClosed);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.cyderia.ydt.common.server.socket")
                .putExtra("web_socket_uid", "13")); // LoginActivity's, after a login
        shadowOf(Looper.getMainLooper()).idle();
        // Read again after the broadcast, since the field may now hold a different client from the
        // closed one.
        WebSocketClient socket = ReflectionHelpers.getField(controller.get(), "webSocket");
        Answer.runUntil(socket::isOpen);
        assertTrue(socket.isOpen());
        controller.destroy();

        Answer.runUntil(socket::isClosed);
        // Packs both checks into one string: the socket must be closed and uidReceiver must no
        // longer be among the application's registered receivers, giving "true false".
        assertEquals("true false", socket.isClosed() + " " + shadowOf(RuntimeEnvironment.getApplication())
                .getRegisteredReceivers().stream().anyMatch(wrapper -> wrapper.getBroadcastReceiver() == uidReceiver));
    }
}
