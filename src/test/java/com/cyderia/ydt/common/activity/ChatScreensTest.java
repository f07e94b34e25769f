/*
 * Robolectric tests of the chat seen from the main screen, run against StandIns servers plus a
 * WebSocket server. logIn goes through LoginActivity's form and opens the ConsignorActivity the
 * login started. The tests then find the ChatMessageFragment among the fragment manager's
 * fragments. An unread count appears as a badge view that is added beside a view inside a
 * FrameLayout parent. The badge's text is read by reflection, and a null text means the badge has
 * been cleared. A ChatActivity's loading dialog shows while it reads the conversation; tests wait
 * for it to hide, and treat it showing again as a second read.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyderia.core.Answer;
import com.cyderia.core.ChatCore;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.cyderia.data.module.reqeuest.SendChatMsgRequestBean;
import com.cyderia.ydt.common.fragment.ChatMessageFragment;
import com.cyderia.ydt.common.server.ChatService;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import server.StandIns;
import server.WebSocketStandIns;

/** The chat from the start: the main screen's chat tab and the chat socket it starts. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** A registered user logs in on LoginActivity; the main screen it starts is opened. */
    private static ConsignorActivity logIn(String userName, String password) {
        // Bound first, so the login screen's request runs after the binding.
        Answer.bindMpcServer();
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewFinder.usernameView.setText(userName);
        login.viewFinder.passwordView.setText(password);
        login.viewFinder.loginButton.performClick();
        Answer.runUntil(login::isFinishing);
        // The intent LoginActivity started on finishing is the one used to build the main screen.
        return Robolectric.buildActivity(ConsignorActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theChatTabListsItsContactsWhenOpened() {
        Answer.register("13800000051", "secret51");
        ConsignorActivity main = logIn("13800000051", "secret51");
        main.viewFinder.msgTab.performClick();
        // Found by type. get() throws NoSuchElementException if the tab added no
        // ChatMessageFragment.
        Fragment chat = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatMessageFragment).findFirst().get();
        RecyclerView contacts = chat.getView().findViewById(R.id.recyclerView);
        // A new user has no contacts: the stand-in's answer shows the empty list.
        Answer.runUntil(() -> contacts.findViewById(R.id.reload) != null);
        assertTrue(contacts.findViewById(R.id.reload).isShown());
    }

    @Test
    public void anUnreadChatShowsOnTheMessageTabAndOnItsContactRowUntilReadAndTheMainScreenKeepsItsPages() {
        Answer.register("13800000053", "secret53");
        Answer.logIn("13800000053", "secret53");
        // Read while the consignor is the logged-in user; it becomes the receiver of the driver's
        // message.
        String uid = SPUtils.getInstance().getString("uid");
        Answer.register("13800000054", "secret54"); // a driver writes to the consignor
        Answer.logIn("13800000054", "secret54");
        SendChatMsgRequestBean.ChatDataListBean message = new SendChatMsgRequestBean.ChatDataListBean();
        message.setType(2);
        message.setChatMsg("明早八点装货");
        message.setSequenceNo("S-54");
        SendChatMsgRequestBean chat = new SendChatMsgRequestBean();
        chat.setReceiveId(uid);
        chat.setChatDataList(Collections.singletonList(message));
        Answer<List> sent = new Answer<>();
        new ChatCore().clientSendMsg(chat, sent);
        // A null error means the send succeeded.
        assertNull(sent.await().error);

        ConsignorActivity main = logIn("13800000053", "secret53");
        View tab = main.viewFinder.layoutMsg; // the chat tab read its contacts and counted the unread one
        // The unread badge wraps the tab in a FrameLayout, so two children there (the tab, then
        // the badge) mark the count as applied.
        Answer.runUntil(() -> tab.getParent() instanceof FrameLayout && ((ViewGroup) tab.getParent()).getChildCount() == 2);
        View badge = ((ViewGroup) tab.getParent()).getChildAt(1);
        assertEquals("1", ReflectionHelpers.getField(badge, "text"));
        // The badge takes the tab's height, and the pager still gets more than twice that height.
        assertEquals(tab.getHeight(), badge.getHeight());
        assertTrue(main.viewFinder.viewpager.getHeight() > 2 * tab.getHeight());
        Fragment chats = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatMessageFragment).findFirst().get();
        // -1 would mean the message sound failed to load.
        assertNotEquals(-1, (int) ReflectionHelpers.getField(chats, "soundId")); // chat_voice.wav loaded

        main.viewFinder.msgTab.performClick(); // the contact's row shows its count
        RecyclerView contacts = chats.getView().findViewById(R.id.recyclerView);
        // Rows get their badge the same way, so the test waits for the first row's FrameLayout.
        Answer.runUntil(() -> contacts.getChildCount() > 0 && contacts.getChildAt(0).findViewById(R.id.layout_message).getParent() instanceof FrameLayout);
        Supplier<View> rowBadge = () -> ((ViewGroup) contacts.getChildAt(0).findViewById(R.id.layout_message).getParent()).getChildAt(1);
        assertEquals("1", ReflectionHelpers.getField(rowBadge.get(), "text"));
        assertTrue(rowBadge.get().getHeight() > 0);
        contacts.getChildAt(0).performClick(); // read
        ChatActivity read = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Among all shown dialogs, this picks the one whose base context is the ChatActivity,
        // which is its loading dialog.
        Dialog loading = ShadowDialog.getShownDialogs().stream()
                .filter(d -> ((ContextWrapper) d.getContext()).getBaseContext() == read).findFirst().get();
        Answer.runUntil(() -> !loading.isShowing());
        ((ChatMessageFragment) chats).onRefresh(null); // pulled down
        // After the read, the refresh leaves the badge with null text.
        Answer.runUntil(() -> ReflectionHelpers.getField(rowBadge.get(), "text") == null);
        assertNull(ReflectionHelpers.getField(rowBadge.get(), "text"));

        // Opened again with nothing unread, the row keeps one badge through a refresh.
        ConsignorActivity again = logIn("13800000053", "secret53");
        again.viewFinder.msgTab.performClick();
        ChatMessageFragment chatsAgain = (ChatMessageFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatMessageFragment).findFirst().get();
        RecyclerView rows = chatsAgain.getView().findViewById(R.id.recyclerView);
        Answer.runUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.layout_message).getParent() instanceof FrameLayout);
        List<?> shown = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        chatsAgain.onRefresh(null);
        // The adapter gets a new list object on refresh, so comparing references shows when the
        // refresh has landed.
        Answer.runUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData() != shown);
        // Two children, the row and a single badge; the refresh adds no second badge.
        assertEquals(2, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.layout_message).getParent()).getChildCount());
    }

    @Test
    public void aChatMessageFromTheChatSocketReachesAnOpenChat() {
        Answer.register("13800000052", "secret52");
        ConsignorActivity main = logIn("13800000052", "secret52");
        // The host's part: the chat service the main screen started is run.
        Answer.runUntil(() -> chatService(main) != null);
        // The intent the main screen started is used to create the service and run its start
        // command, as the system would.
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class, chatService(main)).create().startCommand(0, 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("chatType", "contract_chat").putExtra("ChatBean", new ChatContractBean())).setup().get();
        Dialog loading = ShadowDialog.getShownDialogs().stream()
                .filter(d -> ((ContextWrapper) d.getContext()).getBaseContext() == chat).findFirst().get();
        Answer.runUntil(() -> !loading.isShowing()); // the conversation was read
        boolean[] readAgain = {false};
        // Any later show of the loading dialog marks that the conversation is being read again.
        loading.setOnShowListener(d -> readAgain[0] = true);

        String uid = SPUtils.getInstance().getString("uid");
        // send is retried until it reports true for this uid.
        Answer.runUntil(() -> WebSocketStandIns.send(uid, "{\"chat\":[{\"content\":\"明早八点装货\"}]}"));
        // It reads the conversation again (the HTTP stand-in keeps no chat messages to show yet).
        Answer.runUntil(() -> readAgain[0]);
        // The service is destroyed only after the second read was seen.
        service.destroy();
        assertTrue(readAgain[0]);
    }

    private static Intent chatService(ConsignorActivity main) {
        // orElse(null) lets the wait above keep polling until the main screen has started the
        // service.
        return shadowOf(main).getAllStartedServices().stream()
                .filter(i -> ChatService.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
    }
}
