/*
 * Checks the cargo order tabs against the StandIns servers. The first test creates two offline
 * messages through MessageCore and lists them in the status-0 tab. It then moves one with the same
 * update call the deal dialog makes, and checks the rows in both tabs. The second test publishes
 * through CargoPublishFragment's form and checks its history list. The tab helper hosts a
 * CargoOrderFragment for a status in a bare FragmentActivity, loads it and waits until rows are
 * laid out.
 */
package com.cyderia.ydt.common.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.MessageCore;
import com.cyderia.core.Waybills;
import com.cyderia.data.module.reqeuest.CargoPublishRequestBean;
import com.cyderia.data.module.reqeuest.CargoUpdateOrderRequestBean;
import com.cyderia.ydt.common.adapter.CargoOrderAdapter;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIns;

/** CargoActivity's 订单 tab (CargoOrderMainFragment): the offline messages by state; its 发布 tab's history. */
@RunWith(RobolectricTestRunner.class)
public class CargoOrderFragmentTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static CargoOrderFragment tab(int status) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CargoOrderFragment tab = CargoOrderFragment.newInstance(status);
        // commitNow attaches the fragment synchronously, so its views exist before loadOrders
        // runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.loadOrders();
        // Returns once at least one row is laid out; a status with no orders never meets this
        // condition.
        Answer.runUntil(() -> tab.finder.recycler.getChildCount() > 0);
        return tab;
    }

    private static String content(CargoOrderFragment tab, int row) {
        return ((TextView) tab.finder.recycler.getChildAt(row).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void offlineMessagesAreListedByStateAndADealtOneMoves() {
        // Each test uses its own phone number, so its messages don't mix with the other test's on
        // the shared servers.
        Answer.register("13800000181", "secret");
        Waybills.logIn("13800000181");
        // CargoPublishFragment's publish (its tab stays behind the membership check): the call.
        for (String message : new String[]{"嘉兴 整车到上海", "平湖 散货到宁波"}) {
            CargoPublishRequestBean bean = new CargoPublishRequestBean();
            bean.setMessage(message);
            bean.setMessageType(1);
            Answer<String> created = new Answer<>();
            new MessageCore().createOfflineMessage(bean, created);
            assertEquals(null, created.await().error);
        }

        CargoOrderFragment waiting = tab(0);
        Answer.runUntil(() -> waiting.finder.recycler.getChildCount() == 2);
        // The newer message is listed first: row 0 holds the second message created.
        assertEquals("平湖 散货到宁波", content(waiting, 0));
        // Row 1 is the older message; its deal button opens the confirm dialog, which is
        // identified by its text.
        waiting.finder.recycler.getChildAt(1).findViewById(R.id.tv_deal).performClick();
        View decor = waiting.getActivity().getWindow().getDecorView();
        assertEquals("确定成交吗？", ((TextView) decor.findViewById(R.id.tv_content_msg)).getText().toString());
        // Its 确定 dismisses again from onDismiss, which loops under Robolectric (README): the call it makes.
        CargoUpdateOrderRequestBean deal = new CargoUpdateOrderRequestBean();
        // The order id comes from the adapter's data at the clicked row, so the update targets the
        // message the dialog was about.
        deal.setOrderId(((CargoOrderAdapter) waiting.finder.recycler.getAdapter()).getData().get(1).getId());
        // Status 1 moves the message into the tab built below with tab(1).
        deal.setOrderStatus(1);
        Answer<String> moved = new Answer<>();
        waiting.messageCore.updateOfflineMessage(deal, moved);
        assertEquals(null, moved.await().error);
        // The list is reloaded by hand and must drop to one row, leaving only the message that was
        // not dealt.
        waiting.loadOrders();
        Answer.runUntil(() -> waiting.finder.recycler.getChildCount() == 1);
        assertEquals("平湖 散货到宁波", content(waiting, 0));

        CargoOrderFragment dealt = tab(1);
        assertEquals("嘉兴 整车到上海", content(dealt, 0));
        // A dealt row shows the order-status icon.
        assertEquals(View.VISIBLE, dealt.finder.recycler.getChildAt(0).findViewById(R.id.iv_orderStatus).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1280dp") // the history gets the height left under the form
    public void thePublishTabsHistoryListsTheUsersMessagesOfEveryState() {
        Answer.register("13800000182", "secret");
        Waybills.logIn("13800000182");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CargoPublishFragment publish = new CargoPublishFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, publish).commitNow();
        for (String message : new String[]{"海宁 整车到杭州", "桐乡 散货到上海"}) {
            publish.finder.etDes.setText(message);
            // Each confirm publishes the typed text; the form being cleared is the sign that the
            // publish finished before the next message is typed.
            publish.finder.tvCofirm.performClick();
            Answer.runUntil(() -> publish.finder.etDes.length() == 0);
        }
        RecyclerView history = publish.finder.recyclerHistory;
        Answer.runUntil(() -> history.getChildCount() == 2);
        // The history lists the latest message first, so row 0 is the second message published.
        assertEquals("桐乡 散货到上海", ((TextView) history.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // Tapping a history row copies its message back into the form; row 1 is the first message
        // published.
        history.getChildAt(1).performClick();
        assertEquals("海宁 整车到杭州", publish.finder.etDes.getText().toString());
    }
}
