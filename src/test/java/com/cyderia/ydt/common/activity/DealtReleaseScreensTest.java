/*
 * Deals a release between a fresh consignor and driver, then checks what each side sees of the
 * other. That covers ratings in both directions and the driver's card and receiver screens. It
 * also covers chat: a running ChatService, the contact list, chat records, blocking, and an offer
 * message that deals. deal writes the whole exchange through the Core classes, switching logins,
 * and leaves the consignor logged in and driverToken set. Together, tap and next open the screen
 * that a click starts, and open builds a screen straight from extras. rows waits for a list's
 * adapter to hold a count, and row scrolls to a position and returns its view.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyderia.core.Answer;
import com.cyderia.core.MessageCore;
import com.cyderia.core.OrderCore;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.reqeuest.ConfirmReceiveRequestBean;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.data.module.reqeuest.SendChatMsgRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.common.fragment.ChatMessageFragment;
import com.cyderia.ydt.common.server.ChatService;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import server.StandIns;

/** What the two sides of a dealt release say of and to each other: ratings, the driver's card, chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // lists lay out every row they show here
public class DealtReleaseScreensTest {

    /**
     * JUnit runs this once before every test of the class, and stopServers once after all of them.
     * Each test registers its own phone numbers on the shared server.
     */
    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** The login token of the driver of the last deal. */
    private static String driverToken;

    /**
     * The consignor's release dealt with the driver (both registered here, password "secret") at
     * 1100, as MyReleaseDetailActivityTest deals one; the consignor is logged in after.
     */
    private static ReleaseInfoModel deal(String consignor, String driver, String plate) {
        // The sequence number is "S-" plus the consignor's phone, so each test's release has its
        // own number.
        Answer.register(consignor, "secret");
        Answer.register(driver, "secret");
        Answer.logIn(consignor, "secret");
        MessageCore messageCore = new MessageCore();
        SendBoxRequestBean bean = new SendBoxRequestBean();
        bean.setContent("宁波港提柜 送杭州萧山 " + plate);
        bean.setYunfei("1200");
        bean.setSequenceNo("S-" + consignor);
        Answer<List> released = new Answer<>();
        messageCore.releaseInformation(bean, released);
        released.await();
        Answer.logIn(driver, "secret");
        // The token is read before the consignor logs in again, since the next login replaces
        // pxToken in SPUtils.
        driverToken = SPUtils.getInstance().getString("pxToken");
        Answer<List> applied = new Answer<>();
        messageCore.applyOrder("db", "tb", "S-" + consignor, plate, "v1", applied);
        applied.await();
        // order() reads the driver's running order while the driver is logged in, and its applyId
        // carries the deal through both confirmations.
        OrderListModel order = order();
        Answer<List> confirmed = new Answer<>();
        // The driver confirms at 1100 and the consignor then confirms the same applyId at 1100,
        // which deals the release.
        new OrderCore().updateMakeSure(order.getDbName(), order.getTableName(), order.getApplyId(), order.getSequenceNo(),
                new BigDecimal("1100"), confirmed);
        confirmed.await();
        Answer.logIn(consignor, "secret");
        ConfirmReceiveRequestBean confirm = new ConfirmReceiveRequestBean();
        confirm.setApplyId(order.getApplyId());
        confirm.setYunfei("1100");
        Answer<List> dealt = new Answer<>();
        messageCore.updateSenderMakeSure(confirm, dealt);
        // The answers are awaited but their errors are not checked, so a failed step shows up only
        // in the asserts that follow.
        dealt.await();
        String today = DateFormatter.formatDate(new Date());
        Answer<List<ReleaseInfoModel>> mine = new Answer<>();
        // Reads the consignor's releases published today, page 1. The consignor is fresh, so the
        // first one is the release just dealt.
        messageCore.getMyRelease(today, today, 1, mine);
        return mine.await().value.get(0);
    }

    /** The logged-in driver's running order (the waybill list's tab 14). */
    private static OrderListModel order() {
        Answer<List<OrderListModel>> running = new Answer<>();
        new OrderCore().getMyApplyList(1, 10, 14, "", "", running);
        // Takes the first order of the first page of 10, and throws IndexOutOfBoundsException if
        // the driver has none.
        return running.await().value.get(0);
    }

    /**
     * The queue is cleared first so that next() reads the activity this click starts.
     */
    private static void tap(Activity on, View view) {
        shadowOf(on).clearNextStartedActivities();
        view.performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Setting the class on the intent lets callers pass a bare Intent holding only extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts the children whose drawable was made from the given resource. Every child must be an
     * ImageView.
     */
    private static int stars(ViewGroup row, int drawable) {
        int stars = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            stars += shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId() == drawable ? 1 : 0;
        }
        return stars;
    }

    /** The list once it holds count rows. */
    private static RecyclerView rows(RecyclerView list, int count) {
        // The adapter's list is read each time: an answer may put a new one in its place.
        Answer.runUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count && list.getChildCount() > 0);
        // Checked again after the wait, so the failure message shows the count actually held.
        assertEquals(count, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        return list;
    }

    /** The row the list shows at that position, scrolled to. */
    private static View row(RecyclerView list, int position) {
        // A row is laid out only once it is on screen, so the list scrolls to it and waits for its
        // view holder.
        list.scrollToPosition(position);
        Answer.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theConsignorRatesTheDriverAndEveryScreenShowsIt() {
        ReleaseInfoModel release = deal("13800000051", "13800000052", "浙B10052");
        ActivityController<MyReleaseDetailActivity> controller = Robolectric.buildActivity(MyReleaseDetailActivity.class,
                MyReleaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), release, 1)).setup();
        MyReleaseDetailActivity detail = controller.get();
        // 未评价 shows once the detail has loaded the release's rating state.
        Answer.runUntil(() -> "未评价".contentEquals(detail.viewFinder.tvEvaluate.getText()));
        // Dealt: its text shows, not editable, with no 修改.
        assertEquals("宁波港提柜 送杭州萧山 浙B10052 true false false", detail.viewFinder.etContent.getText() + " "
                + detail.viewFinder.etContent.isShown() + " " + detail.viewFinder.etContent.isEnabled() + " " + detail.viewFinder.tvUpdate.isShown());
        tap(detail, detail.viewFinder.layoutEvaluate);
        SenderEvaluateActivity rate = next(detail, SenderEvaluateActivity.class);
        rate.viewFinder.etDes.setText("准时到场，装货规范");
        row(rate.viewFinder.recycleZs, 0).performClick(); // one star for 准时, five for 遵守规则
        rate.viewFinder.tvCofirm.performClick();
        Answer.runUntil(rate::isFinishing);

        // Pausing and resuming makes the detail read its state again, after which the row offers
        // 查看评价.
        controller.pause().resume();
        Answer.runUntil(() -> "查看评价".contentEquals(detail.viewFinder.tvEvaluate.getText()));
        tap(detail, detail.viewFinder.layoutEvaluate);
        LookSenderCommenActivity look = next(detail, LookSenderCommenActivity.class);
        Answer.runUntil(() -> look.viewFinder.tvDes.length() > 0);
        // The text and the overall verdict, read back from the rating just given.
        assertEquals("准时到场，装货规范 很满意", look.viewFinder.tvDes.getText() + " " + look.viewFinder.tvTotalEvaluate.getText());
        assertEquals("不准时 |遵守规则", look.viewFinder.tvZsEvaluate.getText() + "|" + look.viewFinder.tvGzEvaluate.getText());

        // The plate row: the dealt order's driver, with the rating he has received.
        tap(detail, detail.viewFinder.layoutPlatNumber);
        DriverUserInfoActivity driver = next(detail, DriverUserInfoActivity.class);
        DriverUserInfoViewFinder card = driver.viewFinder;
        // The card fills in after loading, so the test waits for the mobile number.
        Answer.runUntil(() -> !card.viewMobile.getRightText().isEmpty());
        // Name, mobile, plate, rating count, praise rate and deal count in one string, so a
        // failure shows every field.
        assertEquals("张三 13800000052 浙B10052 1 100% 1", card.viewName.getRightText() + " " + card.viewMobile.getRightText() + " "
                + card.viewPlatNumber.getRightText() + " " + card.viewPingCount.getRightText() + " "
                + card.viewPingPercent.getRightText() + " " + card.viewDealCount.getRightText());
        assertEquals(5, stars(card.layoutStart, R.drawable.start1));
        // The receiver row (YundanInfoActivity): his rating too.
        tap(detail, detail.viewFinder.layoutReceive);
        YundanInfoViewFinder receiver = next(detail, YundanInfoActivity.class).viewFinder;
        TextView praised = receiver.viewPingPercent.findViewById(R.id.tvRight);
        Answer.runUntil(() -> praised.getText().length() > 0);
        assertEquals("100%", praised.getText().toString());
        assertEquals(5, stars(receiver.layoutStart, R.drawable.start1));
        // The first and fifth stars share a top edge, so all five sit in one row.
        assertEquals(receiver.layoutStart.getChildAt(0).getTop(), receiver.layoutStart.getChildAt(4).getTop()); // in one row

        // The consignor's given comments: one, for this deal.
        View given = row(rows(open(MyCommentActivity.class, new Intent()).viewFinder.recycler, 1), 0);
        assertEquals("发单 准时到场，装货规范 宁波港提柜 送杭州萧山 浙B10052", text(given, R.id.tv_type) + " "
                + text(given, R.id.tv_content) + " " + text(given, R.id.tv_msg_content));
        // Comments received are read as the driver.
        Answer.logIn("13800000052", "secret");
        ReceiveCommentActivity comments = open(ReceiveCommentActivity.class, new Intent());
        View received = row(rows(comments.viewFinder.recycler, 1), 0);
        assertEquals("发单 准时到场，装货规范", text(received, R.id.tv_type) + " " + text(received, R.id.tv_content));
        // The toast shows that no second page was loaded, and the assert after it checks that the
        // one row is still listed.
        comments.viewFinder.tvNextStep.performClick(); // no second page: the one comment stays
        Answer.runUntil(() -> "已经是最后一页啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发单 准时到场，装货规范", text(row(rows(comments.viewFinder.recycler, 1), 0), R.id.tv_type) + " "
                + text(row(comments.viewFinder.recycler, 0), R.id.tv_content));
    }

    @Test
    public void theDriverRatesTheConsignorAndBothSidesSeeIt() {
        deal("13800000053", "13800000054", "浙B10054");
        Answer.logIn("13800000054", "secret");
        // The order supplies every id that the rating screens below take as extras.
        OrderListModel order = order();
        // As the waybill list's 评价 opens the form, and its 查看评价 the rating.
        ReceiveEvaluateActivity rate = open(ReceiveEvaluateActivity.class, new Intent().putExtra("boxId", order.getBoxId())
                .putExtra("senderId", order.getSenderId()).putExtra("sequenceNo", order.getSequenceNo())
                .putExtra("msgId", order.getMsgId()).putExtra("dbName", order.getDbName()).putExtra("tableName", order.getTableName()));
        rate.viewFinder.etDes.setText("货主爽快，结算及时");
        rate.viewFinder.tvCofirm.performClick();
        Answer.runUntil(rate::isFinishing);
        LookReceiveCommenActivity look = open(LookReceiveCommenActivity.class, new Intent().putExtra("msgId", order.getMsgId())
                .putExtra("dbName", order.getDbName()).putExtra("tableName", order.getTableName()));
        Answer.runUntil(() -> look.viewFinder.tvDes.length() > 0);
        assertEquals("货主爽快，结算及时", look.viewFinder.tvDes.getText().toString());

        // As the order's detail (OrderDetailNewActivity) opens its form and LookCommentActivity.
        EvaluateActivity evaluate = open(EvaluateActivity.class, new Intent().putExtra("senderId", order.getSenderId())
                .putExtra("sequenceNo", order.getSequenceNo()).putExtra("msgId", order.getMsgId())
                .putExtra("msgdbName", order.getMsgdbName()).putExtra("type", 0));
        evaluate.viewFinder.etDes.setText("沟通顺畅");
        evaluate.viewFinder.tvCofirm.performClick();
        Answer.runUntil(evaluate::isFinishing);
        LookCommentActivity seen = open(LookCommentActivity.class, new Intent().putExtra("msgId", order.getMsgId())
                .putExtra("msgdbName", order.getMsgdbName()));
        Answer.runUntil(() -> seen.viewFinder.tvDes.length() > 0);
        assertEquals("沟通顺畅", seen.viewFinder.tvDes.getText().toString());

        // The driver has given two ratings and the newest comes first, so the first rating given
        // is row 1.
        View given = row(rows(open(MyCommentActivity.class, new Intent()).viewFinder.recycler, 2), 1);
        assertEquals("接单 货主爽快，结算及时", text(given, R.id.tv_type) + " " + text(given, R.id.tv_content));
        Answer.logIn("13800000053", "secret");
        // The consignor has received both ratings, and the newest, 沟通顺畅, is row 0.
        View received = row(rows(open(ReceiveCommentActivity.class, new Intent()).viewFinder.recycler, 2), 0);
        assertEquals("接单 沟通顺畅", text(received, R.id.tv_type) + " " + text(received, R.id.tv_content));
    }

    private static ChatActivity openChat(ReleaseInfoModel release) {
        MyReleaseDetailActivity detail = Robolectric.buildActivity(MyReleaseDetailActivity.class,
                MyReleaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), release, 1)).setup().get();
        // The chat button is used only after the detail shows the release as dealt.
        Answer.runUntil(() -> "已成交".contentEquals(detail.viewFinder.tvStatus.getText()));
        tap(detail, detail.viewFinder.ivChat);
        return next(detail, ChatActivity.class);
    }

    private static void say(ChatActivity chat, String text) {
        // The count before sending is read first, and the test waits for one row more, so the
        // message is shown before the caller goes on.
        int shown = ((BaseQuickAdapter<?, ?>) chat.viewFinder.mListView.getAdapter()).getData().size();
        chat.viewFinder.inputEdit.setText(text);
        chat.viewFinder.tvSend.performClick();
        rows(chat.viewFinder.mListView, shown + 1);
    }

    /** The driver's app (his token for this one call) sends text to the logged-in consignor. */
    private static void driverSays(String sequenceNo, String text) {
        driverSends(sequenceNo, 0, text); // text, as ChatActivity sends it
    }

    /** As driverSays, a message of that type: 1 is an open offer of 2 boxes at 550. */
    private static void driverSends(String sequenceNo, int type, String text) {
        SendChatMsgRequestBean.ChatDataListBean message = new SendChatMsgRequestBean.ChatDataListBean();
        message.setType(type);
        message.setNum(2);
        message.setYunfei(new BigDecimal("550"));
        message.setChatMsg(text);
        message.setSequenceNo(sequenceNo);
        SendChatMsgRequestBean reply = new SendChatMsgRequestBean();
        // The receiver is the logged-in consignor, whose uid is in SPUtils.
        reply.setReceiveId(SPUtils.getInstance().getString("uid"));
        reply.setChatDataList(Collections.singletonList(message));
        String token = SPUtils.getInstance().getString("pxToken");
        // The driver's token stands in for the consignor's for this one request, then the
        // consignor's is put back, so the consignor stays logged in.
        SPUtils.getInstance().put("pxToken", driverToken);
        // toBlocking().first() waits for the RxJava call's first result before the token is
        // restored.
        ApiServiceFactory.create2(ApiService.class, "UTF-8").sendChatMessage(reply).toBlocking().first();
        SPUtils.getInstance().put("pxToken", token);
    }

    @Test
    public void theConsignorChatsWithTheDriverAndFindsTheTalkAgain() {
        ReleaseInfoModel release = deal("13800000061", "13800000062", "浙B10062");
        // The host's part after a login: the chat socket (ChatService) runs; the chat tab
        // (ConsignorActivity's ChatMessageFragment, here in a bare host) is open.
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        ChatMessageFragment chatTab = new ChatMessageFragment();
        // commitNow adds the tab at once, so its view exists when the contacts list is read.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, chatTab).commitNow();
        ChatActivity chat = openChat(release);
        assertEquals("张三", chat.viewFinder.titleView.getText().toString()); // the receiver, not the user
        say(chat, "明早八点装货");
        say(chat, "到了请联系我");

        driverSays(release.getSequenceNo(), "好的，八点到"); // the server sends it on the chat socket
        // The two messages sent plus the driver's reply.
        RecyclerView messages = rows(chat.viewFinder.mListView, 3);
        assertEquals("明早八点装货 到了请联系我 好的，八点到", text(row(messages, 0), R.id.mTextView) + " "
                + text(row(messages, 1), R.id.mTextView) + " " + text(row(messages, 2), R.id.mTextView));
        // View type 1 marks a received message, type 0 a sent one.
        assertEquals(1, messages.getAdapter().getItemViewType(2)); // received
        // Drawn as text on both sides, not as an offer.
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.layout_info).getVisibility());
        assertEquals(View.GONE, row(messages, 2).findViewById(R.id.layout_info).getVisibility());
        assertEquals(false, row(messages, 0).findViewById(R.id.tv_cancel).isShown() || row(messages, 2).findViewById(R.id.tv_deal).isShown());

        RecyclerView contacts = chatTab.getView().findViewById(R.id.recyclerView);
        // One contact, showing the driver's phone and his last message.
        View contact = row(rows(contacts, 1), 0);
        assertEquals("13800000062 好的，八点到", text(contact, R.id.tv_name) + " " + text(contact, R.id.tv_content));

        tap(chat, chat.viewFinder.tbChatRecorder);
        ChatRecorderListActivity records = next(chat, ChatRecorderListActivity.class);
        // Chat records list the same three messages.
        rows(records.viewFinder.recyclerView, 3);
        // Searched up to a year ago: none.
        records.viewFinder.tvEndTime.performClick();
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        year.setValue(year.getValue() - 1);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        records.viewFinder.tvSearch.performClick();
        Answer.runUntil(() -> ((BaseQuickAdapter<?, ?>) records.viewFinder.recyclerView.getAdapter()).getData().isEmpty());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) records.viewFinder.recyclerView.getAdapter()).getData().size());

        // A long press deletes the contact (确定) until the driver writes again.
        contact.performLongClick();
        // The confirm dialog sits in the tab host's window, not the chat screen's.
        chatTab.getActivity().getWindow().getDecorView().findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        rows(contacts, 0);
        // The driver's new message brings the deleted contact back with that text.
        driverSays(release.getSequenceNo(), "还在吗");
        assertEquals("还在吗", text(row(rows(contacts, 1), 0), R.id.tv_content));
        // The service is destroyed before the offer part, which reopens the chat and reads its
        // messages from there.
        service.destroy();

        // The driver's offer shows its boxes, price and 处理, which deals it.
        driverSends(release.getSequenceNo(), 1, "运费申请");
        // The three messages, 还在吗, and the offer as row 4.
        RecyclerView talk = rows(openChat(release).viewFinder.mListView, 5);
        // Box count 2 and price 550 come from driverSends, and 处理 (tv_deal) is shown on a received
        // offer.
        assertEquals("箱量：2 单价：550元 true", text(row(talk, 4), R.id.tv_box_num) + " " + text(row(talk, 4), R.id.tv_price) + " "
                + row(talk, 4).findViewById(R.id.tv_deal).isShown());
        row(talk, 4).findViewById(R.id.tv_deal).performClick();
        // Clicking 处理 deals the offer, and the row then shows it as dealt.
        Answer.runUntil(() -> "状态：已成交".equals(text(row(talk, 4), R.id.tv_status)));
        assertEquals("状态：已成交", text(row(talk, 4), R.id.tv_status));
    }

    @Test
    public void theConsignorBlocksAndUnblocksTheDriver() {
        ReleaseInfoModel release = deal("13800000063", "13800000064", "浙B10064");
        ChatActivity chat = openChat(release);
        say(chat, "你好");
        // Adding to the blacklist asks for confirmation in a dialog, whose ok button is clicked.
        chat.viewFinder.tbAddBlack.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        Answer.runUntil(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        driverSays(release.getSequenceNo(), "在吗");
        // The reopened chat still holds only the consignor's 你好, so the driver's message sent
        // while blocked is not shown.
        assertEquals("你好", text(row(rows(openChat(release).viewFinder.mListView, 1), 0), R.id.mTextView)); // not delivered
        tap(chat, chat.viewFinder.tbBlackList);
        RecyclerView blocked = next(chat, BlackListActivity.class).viewFinder.recyclerView;
        assertEquals("张三", text(row(rows(blocked, 1), 0), R.id.tv_name));
        // Deleting the entry unblocks the driver, and the blacklist empties.
        row(blocked, 0).findViewById(R.id.iv_delete).performClick();
        Answer.runUntil(() -> ((BaseQuickAdapter<?, ?>) blocked.getAdapter()).getData().isEmpty());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) blocked.getAdapter()).getData().size());
    }
}
