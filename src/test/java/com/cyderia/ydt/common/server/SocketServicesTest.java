package com.cyderia.ydt.common.server;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.core.Answer;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.mpc.model.Label;
import com.cyderia.mpc.model.Tag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import server.StandIns;
import server.WebSocketStandIns;

/** The live sockets: what their servers send reaches the app as the events its screens subscribe to. */
@RunWith(RobolectricTestRunner.class)
public class SocketServicesTest {
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** What a login stores (LoginActivity): the uid both sockets use, and the user. */
    @Before
    public void loggedIn() {
        SPUtils.getInstance().put("uid", "7");
        UserInfoModel.setUserInfo(new UserInfoModel());
        EventBus.getDefault().register(this);
    }

    @After
    public void loggedOut() {
        EventBus.getDefault().unregister(this);
        SPUtils.getInstance().clear();
    }

    /** As MessageBoxFragment. */
    @Subscribe
    public void onTag(Tag tag) {
        events.add(tag.getValue());
    }

    /** As ChatMessageFragment. */
    @Subscribe
    public void onLabel(Label label) {
        events.add(label.getValue());
    }

    @Test
    public void aMarketPushReachesTheMessageBoxAsATag() {
        // The login's uid broadcast connects (a client left by an earlier test keeps its own uid);
        // the push waits until the socket is bound.
        MessageService.connect("7");
        String push = "{\"count\":\"1\",\"messageList\":[{\"messageContent\":\"天津港提柜 送北京顺义\"}]}";
        Answer.runUntil(() -> WebSocketStandIns.push("7", "888", push));
        Answer.runUntil(() -> !events.isEmpty());
        MessageService.disconnect();
        assertEquals(List.of(push), events);
    }

    @Test
    public void aChatMessageReachesTheChatListAsALabel() {
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        String chat = "{\"chat\":[{\"content\":\"明早八点装货\"}]}";
        Answer.runUntil(() -> WebSocketStandIns.send("7", chat));
        Answer.runUntil(() -> !events.isEmpty());
        service.destroy();
        assertEquals(List.of(chat), events);
    }

    @Test
    public void afterALogoutTheNextUsersChatsReachItsOwnChatSocket() {
        ServiceController<ChatService> first = Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        Answer.runUntil(() -> WebSocketStandIns.send("7", "{}"));
        Answer.runUntil(() -> events.contains("{}")); // received before the socket closes
        first.destroy(); // 退出登录 stops it
        SPUtils.getInstance().put("uid", "8"); // the next login's uid
        ServiceController<ChatService> second = Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        String chat = "{\"chat\":[{\"content\":\"下午两点提箱\"}]}";
        Answer.runUntil(() -> WebSocketStandIns.send("8", chat));
        Answer.runUntil(() -> events.contains(chat));
        second.destroy();
        assertEquals(List.of("{}", chat), events);
    }
}
