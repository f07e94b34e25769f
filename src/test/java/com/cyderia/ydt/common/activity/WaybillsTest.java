package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.MessageCore;
import com.cyderia.core.OrderCore;
import com.cyderia.core.Waybills;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.data.module.reqeuest.ApplyFeeRequestBean;
import com.cyderia.data.module.reqeuest.MakeSureRequestBean;
import com.cyderia.ydt.common.adapter.OrderListAdapter;
import com.cyderia.ydt.common.fragment.OrderListFragment;
import com.cyderia.ydt.common.view.CommonItemView1;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import server.StandIns;

/** The driver's waybills (运单 tab) and the screens they open, with two or more orders made as the screens make them. */
@RunWith(RobolectricTestRunner.class)
public class WaybillsTest {

    /**
     * There is one start and one stop for the whole class, not one per test.
     */
    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** A waybill tab (WayBillFragment's child) of the logged-in driver, loaded. */
    private static OrderListFragment tab(int status) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderListFragment tab = OrderListFragment.newInstance(status);
        // The fragment is added with commitNow so its view exists before refreshList runs. The
        // wait then needs at least one laid-out row, so this helper only suits tabs that hold a
        // waybill; a tab that has been emptied is checked through its adapter instead.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.refreshList();
        Answer.runUntil(() -> rows(tab).getChildCount() > 0);
        return tab;
    }

    private static RecyclerView rows(OrderListFragment tab) {
        return tab.getView().findViewById(R.id.recycler);
    }

    /** The row at position of a tab, scrolled to. */
    private static View row(OrderListFragment tab, int position) {
        // RecyclerView binds holders only for positions on screen, so the row is scrolled into
        // view first and the lookup is retried until layout has bound it. The row is looked up
        // again on every call, because a refresh can rebind or recycle a view kept from before.
        rows(tab).scrollToPosition(position);
        Answer.runUntil(() -> rows(tab).findViewHolderForAdapterPosition(position) != null);
        return rows(tab).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String right(View item) {
        // A CommonItemView1 gives its right-hand text directly; any other item is read through its
        // tvRight child, which must then be a TextView.
        return item instanceof CommonItemView1 ? ((CommonItemView1) item).getRightText() : text(item, R.id.tvRight);
    }

    private static <T extends Activity> T opened(Intent intent, Class<T> screen) {
        // Checks that the click started the expected screen before building it, and registers
        // PicassoProvider first. Each call builds a new instance, so opening the same intent again
        // shows a fresh load, not what an earlier instance held in memory.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Draws a stroke on WriteHandActivity (started for a result by from) and hands its PNG back. */
    private static void sign(Activity from) {
        // Must follow a startActivityForResult made by from; the pending request's intent both
        // builds the signature screen and is handed back to from along with the result.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        WriteHandActivity hand = Robolectric.buildActivity(WriteHandActivity.class, started.intent).setup().get();
        // A single ACTION_DOWN at (20, 20) makes up the whole stroke.
        hand.viewFinder.signview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        hand.viewFinder.confirmTv.performClick();
        // Passes the signature screen's result code and data to from, as onActivityResult would
        // receive them; Robolectric does not carry results between activities by itself.
        shadowOf(from).receiveResult(started.intent, shadowOf(hand).getResultCode(), shadowOf(hand).getResultIntent());
    }

    /** The logged-in consignor asks an 80 yuan freight change on the waybill of message no. */
    private static void askFee(String no) {
        // Cost type "2" and 80 yuan. Awaiting the callback and asserting a null error ensures the
        // request is done before the test goes on.
        ApplyFeeRequestBean fee = new ApplyFeeRequestBean();
        fee.setMsgId(no);
        fee.setCostTypeId("2");
        fee.setFee(new BigDecimal("80"));
        Answer<List> asked = new Answer<>();
        new OrderCore().applyFee(fee, asked);
        assertEquals(null, asked.await().error);
    }

    @Test
    public void aRunningWaybillShowsItsNumberContactDealTimeAndOnlyTheAnswersAsked() {
        Answer.register("13800000151", "secret");
        Answer.register("13800000152", "secret");
        String no = Waybills.deal("13800000151", "13800000152", "北仑港提箱 送宁波鄞州", 2, 0);
        askFee(no); // the consignor asks a freight change
        Waybills.logIn("13800000152");
        OrderListFragment running = tab(14);
        View row = row(running, 0);
        // The waybill number after the label must be at least 15 digits long.
        assertTrue(text(row, R.id.tv_orderNo).matches("运单编号：\\d{15,}"));
        assertEquals("联系人：张三", text(row, R.id.tv_connectUser));
        assertEquals("联系电话：13800000151", text(row, R.id.tv_connectPhone));
        // The deal time must have the form yyyy-MM-dd HH:mm:ss.
        assertTrue(text(row, R.id.tv_detalTime).matches("成交时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("到厂", text(row, R.id.tv_zhuanghuo)); // a 拼箱 row the adapter labels not
        assertTrue(row.findViewById(R.id.tv_yunfei_confirm).isShown()); // the change asked is answered
        assertFalse(row.findViewById(R.id.tv_td_confirm).isShown()); // no chargeback asked
        assertFalse(row.findViewById(R.id.tv_xfj_tixian).isShown()); // a done waybill's alone

        // A pull-up's empty second page, then the tab hidden and shown again: the waybill listed once.
        int[] answers = {0};
        // answers is a one-element array so the anonymous observer can count into it; each full
        // change or range insertion counts as one list update.
        OrderListAdapter adapter = (OrderListAdapter) rows(running).getAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                answers[0]++;
            }
        });
        // onLoadMore(null) asks for the second page, which is empty; the wait needs that page's
        // single update to arrive.
        running.onLoadMore(null);
        Answer.runUntil(() -> answers[0] == 1);
        // Hiding and then showing the tab brings a second update; a size of 1 afterwards shows
        // that neither this update nor the empty page added a second copy of the waybill.
        running.getParentFragmentManager().beginTransaction().hide(running).commitNow();
        running.getParentFragmentManager().beginTransaction().show(running).commitNow();
        Answer.runUntil(() -> answers[0] == 2);
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void eachKindOfWaybillOpensItsDetailScreenShowingIt() throws IOException {
        Answer.register("13800000153", "secret");
        Answer.register("13800000154", "secret");
        // Four deals that differ in their text and in deal's last two arguments; each kind opens
        // its own detail activity.
        Waybills.deal("13800000153", "13800000154", "线下结算 拼箱到绍兴", 2, 0);
        Waybills.deal("13800000153", "13800000154", "平台拼箱 到湖州", 2, 1);
        Waybills.deal("13800000153", "13800000154", "平台散货 到嘉兴", 3, 1);
        Waybills.deal("13800000153", "13800000154", "平台常用 到台州", 5, 1);
        Waybills.logIn("13800000154");
        OrderListFragment running = tab(14);
        Activity host = running.getActivity();
        Intent[] started = new Intent[4];
        // Clicks each row in turn and takes the intent it started. getNextStartedActivity removes
        // that intent, so the next click's intent is the next one taken. The notes on each opened
        // call show that row 0 is the last deal made.
        for (int i = 0; i < 4; i++) {
            row(running, i).performClick();
            started[i] = shadowOf(host).getNextStartedActivity();
        }

        OrderDetailActivity2 detail2 = opened(started[0], OrderDetailActivity2.class); // 常用
        // Details load asynchronously, so the first field to fill marks the load as done before
        // any field is compared.
        Answer.runUntil(() -> right(detail2.viewFinder.viewPlatNumber).length() > 0);
        assertEquals("浙B12345", right(detail2.viewFinder.viewPlatNumber));
        assertEquals("13800000153", right(detail2.viewFinder.viewSendUserPhone));
        assertEquals("2", right(detail2.viewFinder.viewJianNumber));
        // A receipt kept for it shows, and its delete icon removes it for good.
        File photo = File.createTempFile("receipt", ".jpg");
        // An empty temporary file is uploaded as a receipt under the boxId that the row put in its
        // intent. A fresh screen must then list exactly one receipt, and after its delete icon is
        // clicked a third screen must list none.
        Answer<List<ImageInfo>> receipt = new Answer<>();
        new OrderCore().uploadReceipt(photo, started[0].getStringExtra("boxId"), receipt);
        assertEquals(null, receipt.await().error);
        RecyclerView receipts = opened(started[0], OrderDetailActivity2.class).viewFinder.rvReceipt;
        Answer.runUntil(() -> receipts.getChildCount() == 1);
        receipts.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The toast confirms the delete before the screen is opened a third time.
        Answer.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView reopened = opened(started[0], OrderDetailActivity2.class).viewFinder.rvReceipt;
        Answer.runUntil(() -> reopened.getAdapter().getItemCount() == 0);
        assertEquals(0, reopened.getAdapter().getItemCount());

        OrderDetailSanActivity san = opened(started[1], OrderDetailSanActivity.class); // 散货
        Answer.runUntil(() -> right(san.viewFinder.viewJian).length() > 0);
        assertEquals("2", right(san.viewFinder.viewJian));
        // Only the year's first two digits are checked, so the exact time does not matter.
        assertTrue(right(san.viewFinder.viewTime).startsWith("20"));

        OrderDetailNewActivity box = opened(started[2], OrderDetailNewActivity.class); // 拼箱
        Answer.runUntil(() -> right(box.viewFinder.viewPlatNumber).length() > 0);
        assertEquals("浙B12345", right(box.viewFinder.viewPlatNumber));
        assertEquals("13800000154", right(box.viewFinder.viewMobile));
        assertEquals("平台拼箱 到湖州", right(box.viewFinder.viewMark));

        OrderDetailActivity1 offline = opened(started[3], OrderDetailActivity1.class); // 线下结算
        Answer.runUntil(() -> right(offline.viewFinder.viewMobile).length() > 0);
        assertEquals("线下结算 拼箱到绍兴", offline.viewFinder.tvContent.getText().toString());
        assertEquals("13800000153", right(offline.viewFinder.viewMobile));
        assertEquals("13800000154", right(offline.viewFinder.viewDriverPhone));
        assertEquals("线下支付", right(offline.viewFinder.viewCostType));
    }

    @Test
    public void aSignatureUploadedOnEitherDetailScreenIsShownBack() {
        Answer.register("13800000155", "secret");
        Answer.register("13800000156", "secret");
        // Row 0 becomes the 常用 deal made second and row 1 the 拼箱 one, which is why the intents
        // below are named waybill and box.
        Waybills.deal("13800000155", "13800000156", "平台拼箱 到余姚", 2, 1);
        Waybills.deal("13800000155", "13800000156", "平台常用 到慈溪", 5, 1);
        Waybills.logIn("13800000156");
        OrderListFragment running = tab(14);
        row(running, 0).performClick();
        Intent waybill = shadowOf(running.getActivity()).getNextStartedActivity();
        row(running, 1).performClick();
        Intent box = shadowOf(running.getActivity()).getNextStartedActivity();

        OrderDetailActivity2 detail2 = opened(waybill, OrderDetailActivity2.class);
        // Opens the signature pad for a result; sign then returns the image to this screen.
        detail2.viewFinder.tvTakeSinge.performClick(); // 签收单
        sign(detail2);
        Answer.runUntil(() -> detail2.viewFinder.rvSign.getChildCount() == 1);
        // A second screen on the same intent must list the signature too, not only the instance
        // that uploaded it.
        OrderDetailActivity2 again = opened(waybill, OrderDetailActivity2.class);
        Answer.runUntil(() -> again.viewFinder.rvSign.getChildCount() == 1);

        OrderDetailNewActivity detailNew = opened(box, OrderDetailNewActivity.class);
        // Waits until the waybill data has loaded before the signing click.
        Answer.runUntil(() -> detailNew.businessModel != null);
        detailNew.viewFinder.layoutGoSign.performClick(); // 去签名
        sign(detailNew);
        Answer.runUntil(() -> detailNew.businessModel.getDriverSignature() != null);
        OrderDetailNewActivity reopened = opened(box, OrderDetailNewActivity.class);
        Answer.runUntil(() -> reopened.businessModel != null);
        // The reopened screen reads the same stored path, and that path points under /upload/.
        assertEquals(detailNew.businessModel.getDriverSignature(), reopened.businessModel.getDriverSignature());
        assertTrue(reopened.businessModel.getDriverSignature().contains("/upload/"));
    }

    @Test
    public void theBoxAndSealNumbersSavedOnTheDetailAreReadBackByBothSides() {
        Answer.register("13800000167", "secret");
        Answer.register("13800000168", "secret");
        Waybills.deal("13800000167", "13800000168", "平台拼箱 到海盐", 2, 1);
        Waybills.logIn("13800000168");
        OrderListFragment running = tab(14);
        row(running, 0).performClick();
        Intent box = shadowOf(running.getActivity()).getNextStartedActivity();
        OrderDetailNewActivity detail = opened(box, OrderDetailNewActivity.class);
        Answer.runUntil(() -> detail.businessModel != null);
        // Opens the dialog for the box and seal numbers.
        detail.viewFinder.layoutBox.performClick(); // 箱号/封号
        ViewGroup content = detail.findViewById(android.R.id.content);
        View form = content.getChildAt(content.getChildCount() - 1); // the dialog, over the screen's own et_box
        ((EditText) form.findViewById(R.id.et_box)).setText("TGHU1234567");
        ((EditText) form.findViewById(R.id.et_feng)).setText("F998877");
        // Confirming saves both numbers; the wait is on the screen's own etXiang showing the box
        // number.
        form.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> "TGHU1234567".contentEquals(detail.viewFinder.etXiang.getText()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Logged in as the consignor, a new screen on the same intent must show both saved
        // numbers.
        Waybills.logIn("13800000167");
        OrderDetailNewActivity seen = opened(box, OrderDetailNewActivity.class);
        Answer.runUntil(() -> seen.businessModel != null);
        assertEquals("TGHU1234567 F998877", seen.viewFinder.etXiang.getText() + " " + seen.viewFinder.etFeng.getText());
    }

    @Test
    public void arrivingThenCompletingMovesTheWaybillToTheUnpaidTab() {
        Answer.register("13800000157", "secret");
        Answer.register("13800000158", "secret");
        Waybills.deal("13800000157", "13800000158", "散货 萧山到柯桥", 3, 0);
        Waybills.logIn("13800000158");
        // The location permissions are granted before the main screen starts, so its location work
        // has them from the beginning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        // The main screen runs the thread that uploads a tracked waybill's positions.
        Answer.bindMpcServer();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.buildActivity(ConsignorActivity.class).setup();
        OrderListFragment running = tab(14);
        // The serial number is read before arriving, so the upload wait below can match the
        // tracked note by it.
        String serial = ((OrderListAdapter) rows(running).getAdapter()).getData().get(0).getSerialNum();
        View decor = running.getActivity().getWindow().getDecorView();
        assertEquals("到厂", text(row(running, 0), R.id.tv_zhuanghuo));
        row(running, 0).findViewById(R.id.tv_zhuanghuo).performClick();
        Answer.runUntil(() -> decor.findViewById(R.id.tv) != null);
        assertEquals("确认要到厂吗?", text(decor, R.id.tv));
        // Clearing earlier toasts makes the wait below stop only on the toast that this confirm
        // produces.
        ShadowToast.reset();
        decor.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Tracked from now on: its position is uploaded (the platform receives it).
        Answer.runUntil(() -> LocationOpenApi.sent().stream().anyMatch(n -> serial.equals(n.getShippingNoteNumber())));
        assertTrue(LocationOpenApi.sent().stream().anyMatch(n -> serial.equals(n.getShippingNoteNumber())));

        // A fresh load of the running tab shows the arrived row with its 完成 button.
        OrderListFragment arrivedTab = tab(14);
        View decor2 = arrivedTab.getActivity().getWindow().getDecorView();
        assertEquals(View.VISIBLE, row(arrivedTab, 0).findViewById(R.id.tv_complete).getVisibility());
        assertEquals("完成", text(row(arrivedTab, 0), R.id.tv_complete));
        row(arrivedTab, 0).findViewById(R.id.tv_complete).performClick();
        Answer.runUntil(() -> decor2.findViewById(R.id.tv_content_msg) != null);
        assertEquals("请确认是否要完成？", text(decor2, R.id.tv_content_msg));
        ShadowToast.reset();
        decor2.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The completed row leaves the running tab, and tab 20 then shows it as 已完成.
        Answer.runUntil(() -> ((OrderListAdapter) rows(arrivedTab).getAdapter()).getData().isEmpty());
        assertEquals("已完成", right(row(tab(20), 0).findViewById(R.id.view_orderStatus)));
    }

    @Test
    public void aDonePlatformPaidWaybillCountsDownThenItsFreightAndConsumeFundWithdrawalsAreAsked() {
        Answer.register("13800000171", "secret");
        Answer.register("13800000172", "secret");
        // Both waybills are completed at once, so tab 20 holds both: row 0 is the platform-paid
        // one, dealt last, and row 1 the offline one.
        String offline = Waybills.deal("13800000171", "13800000172", "线下结算 散货到诸暨", 3, 0);
        String platform = Waybills.deal("13800000171", "13800000172", "平台散货 到义乌", 3, 1);
        Waybills.logIn("13800000172");
        Waybills.complete(offline);
        Waybills.complete(platform);
        OrderListFragment unpaid = tab(20);
        View decor = unpaid.getActivity().getWindow().getDecorView();
        assertTrue(row(unpaid, 0).findViewById(R.id.cv_countdownView).isShown()); // the platform-paid one
        assertFalse(row(unpaid, 0).findViewById(R.id.tv_withDraw).isShown());
        // Once the hold has passed, the withdrawal buttons appear on row 0.
        passHold();
        assertTrue(row(unpaid, 0).findViewById(R.id.tv_withDraw).isShown());
        assertEquals("运费提现", text(row(unpaid, 0), R.id.tv_withDraw));
        // 4.5 is the WCAG AA minimum contrast ratio for normal-size text.
        assertTrue(Answer.contrast(row(unpaid, 0).findViewById(R.id.tv_withDraw)) >= 4.5); // its white text reads
        assertTrue(row(unpaid, 0).findViewById(R.id.tv_xfj_tixian).isShown());
        assertFalse(row(unpaid, 1).findViewById(R.id.tv_withDraw).isShown()); // the offline one offers neither
        assertFalse(row(unpaid, 1).findViewById(R.id.tv_xfj_tixian).isShown());

        row(unpaid, 0).findViewById(R.id.tv_xfj_tixian).performClick(); // 消费金提现 → 确定
        // The consume-fund dialog is recognised by its tv_tx_xiaofeijin field.
        Answer.runUntil(() -> decor.findViewById(R.id.tv_tx_xiaofeijin) != null);
        decor.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> row(unpaid, 0).findViewById(R.id.tv_xiaofeijinStatus).isShown());
        assertEquals("消费金提现已申请", text(row(unpaid, 0), R.id.tv_xiaofeijinStatus));
        passHold();
        assertTrue(row(unpaid, 0).findViewById(R.id.tv_xiaofeijinStatus).isShown()); // still, once the count ended
        // A second ask on the same row gets only a toast saying it is already applied.
        row(unpaid, 0).findViewById(R.id.tv_xfj_tixian).performClick();
        Answer.runUntil(() -> "消费金已申请提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("消费金已申请提现", ShadowToast.getTextOfLatestToast());

        row(unpaid, 0).findViewById(R.id.tv_withDraw).performClick(); // 运费提现 → 确定
        // The wait needs the freight dialog present and the consume-fund dialog gone, so the 确定
        // clicked next belongs to the freight dialog and is not a leftover.
        Answer.runUntil(() -> decor.findViewById(R.id.tv_yunfei_70) != null && decor.findViewById(R.id.tv_tx_xiaofeijin) == null);
        decor.findViewById(R.id.confirm_tv).performClick();
        // A withdrawal status of "1" in the row's data marks the freight request as made.
        Answer.runUntil(() -> "1".equals(((OrderListAdapter) rows(unpaid).getAdapter()).getData().get(0).getWithdrawalStatus()));
        // The row counts down again after the request, so the hold is passed once more before the
        // button is clicked.
        passHold();
        row(unpaid, 0).findViewById(R.id.tv_withDraw).performClick();
        Answer.runUntil(() -> "提现已申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现已申请", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The app's clock past the withdrawal hold (directory.json's freightWithdrawal): the row's count
     * ends. The stand-in's clock stays, so after each request the row counts down again.
     */
    private static void passHold() {
        // Moves the main looper ten minutes ahead, running every delayed task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
    }

    @Test
    public void stepsOutOfTurnAreRefused() {
        Answer.register("13800000163", "secret");
        Answer.register("13800000164", "secret");
        String no = Waybills.deal("13800000163", "13800000164", "拼箱 温州到宁波", 2, 0);
        askFee(no);
        // askFee came from the logged-in consignor, so the same side agreeing to its own change
        // must be refused.
        MakeSureRequestBean own = new MakeSureRequestBean();
        own.setMsgId(no);
        // The change id is taken from the consignor's own listing of the release.
        own.setId(released(no, 1).getApplyFeeId());
        own.setApplyStatus("1");
        Answer<List> agreed = new Answer<>();
        new MessageCore().isMakeSure(own, agreed);
        assertEquals("调价申请不存在", agreed.await().error); // only the other side agrees

        Waybills.logIn("13800000164");
        Answer<List> answered = new Answer<>();
        // As the driver: answering a chargeback that nobody asked for, and completing a waybill
        // that has not arrived, must each fail with its own message.
        new MessageCore().isSureBackReceipt(no, "messages", "freight", 2, "", "", answered);
        assertEquals("没有待处理的退单申请", answered.await().error);
        Answer<List<ShippingNoteInfo>> completed = new Answer<>();
        new OrderCore().getReceiptConfirmation(no, "freight", "messages", "", "", completed);
        assertEquals("请先到厂", completed.await().error);
    }

    @Test
    public void theConsignorsFeesAreSentAgreedAndListed() {
        Answer.register("13800000159", "secret");
        Answer.register("13800000160", "secret");
        String no = Waybills.deal("13800000159", "13800000160", "拼箱 舟山到宁波", 2, 0);
        String[][] fees = {{"100", "加价"}, {"50", "减价"}};
        // Two passes over the same release: first a 100 increase that the driver agrees to, then a
        // 50 decrease that is left pending.
        for (String[] fee : fees) {
            MyReleaseDetailActivity detail = Robolectric.buildActivity(MyReleaseDetailActivity.class,
                    MyReleaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), released(no, 1), 1)).setup().get();
            // Each pass opens a new detail screen and waits for its 已成交 status before asking.
            Answer.runUntil(() -> "已成交".contentEquals(detail.viewFinder.tvStatus.getText()));
            detail.viewFinder.tvChangeFee.performClick();
            ApplyCostActivity apply = Robolectric.buildActivity(ApplyCostActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            Answer.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the cost types came
            apply.viewFinder.tvCostType.performClick();
            RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.recyclerView);
            Answer.runUntil(() -> types.getChildCount() > 1);
            // Index 1 picks the second cost type, which the price record below shows as 高速费.
            types.getChildAt(1).performClick();
            apply.viewFinder.tvCost.performClick();
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The direction menu offers tv_jia for an increase and tv_jian for a decrease.
            menu.findViewById(fee[1].equals("加价") ? R.id.tv_jia : R.id.tv_jian).performClick();
            if (fee[0].equals("100")) { // a fee that is no number is refused on the form
                apply.viewFinder.tvYunfei.setText("一百");
                apply.viewFinder.tvOk.performClick();
                assertEquals("请输入正确的运费", ShadowToast.getTextOfLatestToast());
                assertFalse(apply.isFinishing());
            }
            apply.viewFinder.tvYunfei.setText(fee[0]);
            apply.viewFinder.tvRemark.setText("高速绕行");
            apply.viewFinder.tvOk.performClick();
            Answer.runUntil(apply::isFinishing);
            if (fee[0].equals("100")) {
                // The driver's 同意 on his running row (its 确定 is DialogHelper's): the call.
                Waybills.logIn("13800000160");
                OrderListModel order = ((OrderListAdapter) rows(tab(14)).getAdapter()).getData().get(0);
                // The row's apply status must read "0" before the driver agrees; the agreement
                // sends status "1" with the row's message id, fee and change id.
                assertEquals("0", order.getApplyStatus());
                MakeSureRequestBean bean = new MakeSureRequestBean();
                bean.setMsgId(order.getMsgId());
                bean.setFee(order.getFee());
                bean.setId(order.getApplyFeeId());
                bean.setApplyStatus("1");
                Answer<List> agreed = new Answer<>();
                new MessageCore().isMakeSure(bean, agreed);
                assertEquals(null, agreed.await().error);
                // Logs back in as the consignor for the second pass.
                Waybills.logIn("13800000159");
            }
        }

        MyReleaseDetailActivity detail = Robolectric.buildActivity(MyReleaseDetailActivity.class,
                MyReleaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), released(no, 1), 1)).setup().get();
        // The latest change, the 50 decrease, is still only applied for; the freight counts the
        // agreed 100 increase and not the pending 50.
        Answer.runUntil(() -> "处理状态：已申请".contentEquals(detail.viewFinder.tvYunfeiStatus.getText()));
        assertEquals("运费：1100", detail.viewFinder.tvYunfei.getText().toString());
        detail.viewFinder.tvRecorder.performClick();
        PriceRecorderActivity recorder = Robolectric.buildActivity(PriceRecorderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = recorder.viewFinder.recyclerview;
        // Price records are listed newest first: the pending decrease in row 0 and the agreed
        // increase in row 1.
        Answer.runUntil(() -> rows.getChildCount() == 2);
        assertEquals("减价50", right(rows.getChildAt(0).findViewById(R.id.view_apply)));
        assertEquals("已申请", right(rows.getChildAt(0).findViewById(R.id.view_status)));
        assertEquals("加价100", right(rows.getChildAt(1).findViewById(R.id.view_apply)));
        assertEquals("已同意", right(rows.getChildAt(1).findViewById(R.id.view_status)));
        assertEquals("高速费", right(rows.getChildAt(1).findViewById(R.id.view_applyType)));
    }

    @Test
    public void aDriversChargebackRefusedByTheConsignorShowsOnBothSides() {
        Answer.register("13800000165", "secret");
        Answer.register("13800000166", "secret");
        String no = Waybills.deal("13800000165", "13800000166", "整箱 北仑到余姚", 2, 0);
        Waybills.logIn("13800000166");
        OrderListFragment running = tab(14);
        View decor = running.getActivity().getWindow().getDecorView();
        row(running, 0).findViewById(R.id.tv_more).performClick(); // 更多 → 退单
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_td).performClick();
        Answer.runUntil(() -> decor.findViewById(R.id.tv_content_msg) != null);
        // The confirm text names the waybill by its number in digits.
        assertTrue(text(decor, R.id.tv_content_msg).matches("确定要对运单\\d+申请退单吗？"));
        decor.findViewById(R.id.confirm_tv).performClick();
        // Once confirmed, the running row's chargeback status turns to 已申请.
        Answer.runUntil(() -> "已申请".equals(right(row(running, 0).findViewById(R.id.view_do_td_status))));
        assertEquals("已申请", right(row(running, 0).findViewById(R.id.view_do_td_status)));

        Waybills.logIn("13800000165");
        MyReleaseDetailActivity detail = Robolectric.buildActivity(MyReleaseDetailActivity.class,
                MyReleaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), released(no, 1), 1)).setup().get();
        // The refuse button appears once the pending chargeback has loaded.
        Answer.runUntil(() -> detail.viewFinder.tvTdRefuse.getVisibility() == View.VISIBLE);
        detail.viewFinder.tvTdRefuse.performClick(); // 拒绝, with a note
        // The note dialog sits in the detail's window, and its tv field is an EditText here.
        View notes = detail.getWindow().getDecorView();
        ((EditText) notes.findViewById(R.id.tv)).setText("货已装车");
        notes.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> "处理状态：已拒绝".contentEquals(detail.viewFinder.tvTdStatus.getText()));
        // After the refusal, the apply button is hidden.
        assertEquals(View.GONE, detail.viewFinder.tvTdApply.getVisibility());
        Waybills.logIn("13800000166");
        // A fresh running tab on the driver's side shows the refusal.
        assertEquals("发单方已拒绝", right(row(tab(14), 0).findViewById(R.id.view_do_td_status)));
    }

    @Test
    public void aDriverAskingAChargebackAgainAfterARefusalReadsAppliedAndIsAnsweredAgain() {
        Answer.register("13800000169", "secret");
        Answer.register("13800000170", "secret");
        String no = Waybills.deal("13800000169", "13800000170", "整箱 北仑到宁海", 2, 0);
        Waybills.logIn("13800000170");
        Answer<List> asked = new Answer<>();
        // The first chargeback goes straight through OrderCore; refuseChargeback leaves the
        // consignor logged in, so the driver logs in again afterwards.
        new OrderCore().receiptApplyBack(no, "messages", "freight", asked); // the first 退单
        assertEquals(null, asked.await().error);
        refuseChargeback(no, "13800000169");
        Waybills.logIn("13800000170");
        OrderListFragment running = tab(14);
        View decor = running.getActivity().getWindow().getDecorView();
        assertEquals("发单方已拒绝", right(row(running, 0).findViewById(R.id.view_do_td_status)));
        row(running, 0).findViewById(R.id.tv_more).performClick(); // 更多 → 退单, again
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_td).performClick();
        Answer.runUntil(() -> decor.findViewById(R.id.tv_content_msg) != null);
        decor.findViewById(R.id.confirm_tv).performClick();
        // A second ask after a refusal must read 已申请 again instead of keeping the refusal.
        Answer.runUntil(() -> "已申请".equals(right(row(running, 0).findViewById(R.id.view_do_td_status))));
        assertEquals("已申请", right(row(running, 0).findViewById(R.id.view_do_td_status)));

        refuseChargeback(no, "13800000169"); // the consignor's new answer
        Waybills.logIn("13800000170");
        assertEquals("发单方已拒绝", right(row(tab(14), 0).findViewById(R.id.view_do_td_status)));
    }

    @Test
    public void aConsignorAskingAChargebackAgainAfterTheDriversRefusalIsAgreedFromTheDriversRow() {
        Answer.register("13800000173", "secret");
        Answer.register("13800000174", "secret");
        String no = Waybills.deal("13800000173", "13800000174", "整箱 北仑到象山", 2, 0);
        Answer<List> asked = new Answer<>();
        // The consignor asks first, the driver refuses with a note, and the consignor asks again,
        // all through MessageCore.
        new MessageCore().senderApplyBack("freight", "messages", no, asked); // the consignor's first 退单
        assertEquals(null, asked.await().error);
        Waybills.logIn("13800000174");
        Answer<List> refused = new Answer<>();
        new MessageCore().isSureBackReceipt(no, "messages", "freight", 3, "已在路上", "", refused);
        assertEquals(null, refused.await().error);
        Waybills.logIn("13800000173");
        Answer<List> again = new Answer<>();
        new MessageCore().senderApplyBack("freight", "messages", no, again);
        assertEquals(null, again.await().error);

        Waybills.logIn("13800000174");
        OrderListFragment running = tab(14);
        View decor = running.getActivity().getWindow().getDecorView();
        // The driver's row then offers both agreeing to and refusing the consignor's new request.
        assertTrue(row(running, 0).findViewById(R.id.tv_td_confirm).isShown());
        assertTrue(row(running, 0).findViewById(R.id.tv_td_refuse).isShown());
        row(running, 0).findViewById(R.id.tv_td_confirm).performClick(); // 同意退单 → 确定
        Answer.runUntil(() -> decor.findViewById(R.id.confirm_tv) != null);
        decor.findViewById(R.id.confirm_tv).performClick();
        // Agreeing takes the waybill off the running tab; tab 35 shows it as 已退单, and so does the
        // consignor's release list for status 3.
        Answer.runUntil(() -> ((OrderListAdapter) rows(running).getAdapter()).getData().isEmpty());
        assertEquals("已退单", right(row(tab(35), 0).findViewById(R.id.view_orderStatus)));
        Waybills.logIn("13800000173");
        MyReleaseDetailActivity detail = Robolectric.buildActivity(MyReleaseDetailActivity.class,
                MyReleaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), released(no, 3), 3)).setup().get();
        Answer.runUntil(() -> "已退单".contentEquals(detail.viewFinder.tvStatus.getText()));
        assertEquals("已退单", detail.viewFinder.tvStatus.getText().toString());
    }

    /** The consignor logs in and refuses the chargeback asked on the waybill of message no. */
    private static void refuseChargeback(String no, String consignor) {
        // Leaves the consignor logged in; callers log the driver in again before reading the
        // driver's side.
        Waybills.logIn(consignor);
        Answer<List> refused = new Answer<>();
        new MessageCore().isSureApplyBackSender(no, "messages", "freight", 3, "货已装车", refused);
        assertEquals(null, refused.await().error);
    }

    /** The consignor's release no, as PublishCarFragment's tab of status (1 已成交, 3 已退单) lists it. */
    private static ReleaseInfoModel released(String no, int status) {
        // Lists the logged-in consignor's releases with that status and returns the one whose
        // sequence number equals no; if none matches, an AssertionError naming no fails the test.
        Answer<List<ReleaseInfoModel>> mine = new Answer<>();
        new MessageCore().getMyRelease("", "", status, mine);
        for (ReleaseInfoModel release : mine.await().value) {
            if (release.getSequenceNo().equals(no)) {
                return release;
            }
        }
        throw new AssertionError(no);
    }

    @Test
    public void theCostsEnteredForAWaybillAreKept() {
        Answer.register("13800000161", "secret");
        Answer.register("13800000162", "secret");
        Waybills.deal("13800000161", "13800000162", "整箱 镇海到北仑", 2, 1);
        Waybills.logIn("13800000162");
        // The boxId is read from the driver's running tab and is the only extra that CostActivity
        // receives.
        String boxId = ((OrderListAdapter) rows(tab(14)).getAdapter()).getData().get(0).getBoxId();
        Intent costs = new Intent(RuntimeEnvironment.getApplication(), CostActivity.class).putExtra("boxId", boxId);
        CostActivity first = Robolectric.buildActivity(CostActivity.class, costs).setup().get();
        // Five cost rows are listed, and row 1 is the 高速费 one.
        Answer.runUntil(() -> first.viewFinder.recycler.getChildCount() == 5);
        assertEquals("高速费", text(first.viewFinder.recycler.getChildAt(1), R.id.tv_tixiangfei));
        ((EditText) first.viewFinder.recycler.getChildAt(1).findViewById(R.id.et_tixiangfei)).setText("35");
        first.viewFinder.tvConfirm.performClick();
        Answer.runUntil(first::isFinishing);

        // A new screen on the same intent must show the saved 35, read back by that screen rather
        // than left over in the first one's fields.
        CostActivity again = Robolectric.buildActivity(CostActivity.class, costs).setup().get();
        Answer.runUntil(() -> again.viewFinder.recycler.getChildCount() == 5);
        assertEquals("35", text(again.viewFinder.recycler.getChildAt(1), R.id.et_tixiangfei));
    }
}
