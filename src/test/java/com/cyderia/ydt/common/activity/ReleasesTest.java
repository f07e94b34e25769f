/*
 * Exercises a consignor's releases through the screens and the core calls behind them, on servers
 * that StandIns starts once for the class. Each test registers fresh accounts, switches users with
 * Waybills.logIn, and seeds data through Waybills.publish or Waybills.deal before opening any
 * screen. mine and detail look up today's releases of the logged-in user in a given status, and
 * detail opens the first of them. Screen actions are awaited with Answer.runUntil on a visible
 * result: a text, a toast or a finishing activity. Where a dialog's confirm belongs to a helper,
 * the test sends the matching core call itself.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.core.MessageCore;
import com.cyderia.core.OrderCore;
import com.cyderia.core.Waybills;
import com.cyderia.data.module.OrderListModel;
import com.cyderia.data.module.ReleaseInfoModel;
import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.common.adapter.ReleaseHistoryAdapter;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import server.StandIns;

/** The consignor's releases: history, edits, withdrawal, chargeback, complaint and the driver's profile. */
@RunWith(RobolectricTestRunner.class)
public class ReleasesTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** The first of the logged-in consignor's releases of today in a state (as PublishCarFragment lists them), opened. */
    private static MyReleaseDetailViewFinder detail(int status) {
        // get(0) throws on an empty list, so a caller must first seed a release in that status
        // today for the logged-in user.
        List<ReleaseInfoModel> mine = mine(status);
        return Robolectric.buildActivity(MyReleaseDetailActivity.class, MyReleaseDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), mine.get(0), status)).setup().get().viewFinder;
    }

    private static List<ReleaseInfoModel> mine(int status) {
        // Both ends of the range are today's date, so only releases dated today are returned.
        String today = DateFormatter.formatDate(new Date());
        Answer<List<ReleaseInfoModel>> mine = new Answer<>();
        new MessageCore().getMyRelease(today, today, status, mine);
        // await waits until getMyRelease has delivered into the Answer.
        return mine.await().value;
    }

    private static void confirmDialog(MyReleaseDetailViewFinder screen) {
        ((Activity) screen.etContent.getContext()).getWindow().getDecorView().findViewById(R.id.confirm_tv).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Builds the activity that the given screen last started, taking that intent from its
        // shadow; the class passed must match what was started.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    @Config(qualifiers = "h1280dp") // the phone grid gets the height left under the form
    public void theHistoryListsBothPublishesAndDeletesOne() {
        Answer.register("13800000141", "secret");
        Waybills.logIn("13800000141");
        ReleaseInfoActivity release = Robolectric.buildActivity(ReleaseInfoActivity.class).setup().get();
        ReleaseInfoViewFinder form = (ReleaseInfoViewFinder) release.viewFinder;
        // The phone grid fills asynchronously; its first row is the account's mobile, which must
        // be checked before anything is confirmed.
        Answer.runUntil(() -> form.recyclerViewPhone.getChildCount() > 0);
        form.recyclerViewPhone.getChildAt(0).findViewById(R.id.layout_check).performClick(); // the mobile
        for (String text : new String[]{"宁波港提柜 送杭州萧山", "上海外高桥 散货到苏州"}) {
            // Only the text containing 散货 clicks tvSh first, so only that publish is stored with
            // tvSh selected, which the reuse at the end checks.
            if (text.contains("散货")) {
                form.tvSh.performClick();
            }
            form.etDes.setText(text);
            form.tvBoxNum.setText("1");
            form.tvCofirm.performClick();
            Answer.runUntil(() -> form.etDes.getText().length() == 0); // kept in the history
        }

        form.tvHistory.performClick();
        // The history is opened for a result; keeping its request intent lets the test rebuild the
        // screen and hand its result back to the form.
        ShadowActivity.IntentForResult started = shadowOf(release).getNextStartedActivityForResult();
        ReleaseHistoryActivity history = Robolectric.buildActivity(ReleaseHistoryActivity.class, started.intent).setup().get();
        RecyclerView rows = history.viewFinder.recyclerview;
        Answer.runUntil(() -> rows.getChildCount() == 2);
        // Rows come newest first: the second publish is row 0 and the first publish is row 1.
        assertEquals("上海外高桥 散货到苏州", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("宁波港提柜 送杭州萧山", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        // 确定 of its delete dialog sends deleteRecord (the dialog's 确定 is DialogHelper's): the call.
        rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        // The click only shows the dialog; the deletion is this call, given the row id of the
        // adapter's item 1, the first publish.
        Answer<List> deleted = new Answer<>();
        history.messageCore.deleteRecord(((ReleaseHistoryAdapter) rows.getAdapter()).getData().get(1).getRow(), deleted);
        // A null error means the server accepted the delete.
        assertEquals(null, deleted.await().error);
        // A fresh history screen loads again from the server, so a single remaining row shows the
        // delete was stored.
        history = Robolectric.buildActivity(ReleaseHistoryActivity.class, started.intent).setup().get();
        RecyclerView left = history.viewFinder.recyclerview;
        Answer.runUntil(() -> left.getChildCount() == 1);
        left.getChildAt(0).findViewById(R.id.tv_use).performClick();
        // tv_use sets the history's result; passing it back through receiveResult is what makes
        // the form take the chosen text and its tvSh choice.
        shadowOf(release).receiveResult(started.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("上海外高桥 散货到苏州", form.etDes.getText().toString());
        assertEquals(true, form.tvSh.isSelected());
    }

    @Test
    public void anEditedTextShowsOnReloadAndAWithdrawnReleaseLeavesTheListAndItsApplicantsRunningTab() {
        Answer.register("13800000142", "secret");
        // A second account applies for the same release, so after the withdrawal its order tabs
        // can be checked.
        Answer.register("13800000149", "secret");
        Waybills.logIn("13800000142");
        String no = Waybills.publish("上海港提柜 送苏州", 2, 0);
        Waybills.logIn("13800000149");
        Answer<List> applied = new Answer<>();
        new MessageCore().applyOrder("freight", "messages", no, "浙B12345", "v1", applied);
        // A null error confirms the application was accepted before the consignor edits anything.
        assertEquals(null, applied.await().error);
        Waybills.logIn("13800000142");
        // The release is still listed under status 0 after the application, so detail(0) finds it.
        MyReleaseDetailViewFinder screen = detail(0);
        Answer.runUntil(() -> "上海港提柜 送苏州".contentEquals(screen.etContent.getText()));
        assertTrue(screen.etContent.isShown() && screen.tvUpdate.isShown()); // unsold: its text is edited here
        assertEquals("修改", screen.tvUpdate.getText().toString());
        screen.etContent.setText("上海港提柜 送苏州工业园区");
        screen.tvUpdate.performClick();
        // The success toast is the only signal that the update finished; the reload below checks
        // it was stored.
        Answer.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        MyReleaseDetailViewFinder reloaded = detail(0);
        Answer.runUntil(() -> reloaded.etContent.getText().length() > 0);
        assertEquals("上海港提柜 送苏州工业园区", reloaded.etContent.getText().toString());
        reloaded.tvCancel.performClick(); // 撤回
        // 撤回 opens a confirm dialog, and the withdrawal is sent only after that confirm; the
        // detail finishes once it succeeds.
        confirmDialog(reloaded);
        Activity shown = (Activity) reloaded.etContent.getContext();
        Answer.runUntil(shown::isFinishing);
        // No release of today remains in status 0 after the withdrawal.
        assertEquals(0, mine(0).size());
        Waybills.logIn("13800000149");
        // For the applicant, tab 14 no longer holds the order and tab 35 holds exactly one.
        assertEquals(0, orders(14).size());
        assertEquals(1, orders(35).size());
    }

    /** The logged-in driver's orders of a waybill tab (OrderListFragment's). */
    private static List<OrderListModel> orders(int tab) {
        Answer<List<OrderListModel>> orders = new Answer<>();
        // Only page 1 of the answer is read, with empty text filters.
        new OrderCore().getMyApplyList(1, 10, tab, "", "", orders);
        return orders.await().value;
    }

    @Test
    public void aChargebackTheDriverAgreedShowsOnTheDetail() {
        Answer.register("13800000143", "secret");
        Answer.register("13800000144", "secret");
        String no = Waybills.deal("13800000143", "13800000144", "宁波北仑 整箱到嘉兴", 2, 0);
        // detail(1) follows Waybills.deal with no logIn in between, so the first account passed to
        // deal must be the logged-in user afterwards.
        MyReleaseDetailViewFinder screen = detail(1);
        Answer.runUntil(() -> "已成交".contentEquals(screen.tvStatus.getText()));
        screen.tvRefuseOrder.performClick(); // 申请退单
        confirmDialog(screen);
        Answer.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // The driver's 同意 (OrderListFragment's tv_td_confirm; its 确定 is DialogHelper's): the call.
        Waybills.logIn("13800000144");
        Answer<List> agreed = new Answer<>();
        new MessageCore().isSureBackReceipt(no, "messages", "freight", 2, "", "", agreed);
        // A null error means the driver's agreement was accepted.
        assertEquals(null, agreed.await().error);

        Waybills.logIn("13800000143");
        // After the agreement the release is found under status 3 and no longer under status 1.
        MyReleaseDetailViewFinder charged = detail(3);
        Answer.runUntil(() -> "已退单".contentEquals(charged.tvStatus.getText()));
        assertEquals("处理状态：已同意", charged.tvTdStatus.getText().toString());
        assertEquals(0, mine(1).size());
    }

    @Test
    public void aComplaintFiledShowsInViewModeAndTheDetailSaysSo() {
        Answer.register("13800000145", "secret");
        Answer.register("13800000146", "secret");
        Waybills.deal("13800000145", "13800000146", "太仓港 散货到无锡", 3, 1);
        MyReleaseDetailViewFinder screen = detail(1);
        // 未投诉 on tvTs means no complaint exists yet, so the row opens the filing form.
        Answer.runUntil(() -> "未投诉".contentEquals(screen.tvTs.getText()));
        // The activity is taken from a view's context, because the view finder holds only views;
        // next needs it to read the started intent.
        Activity shown = (Activity) screen.etContent.getContext();
        screen.layoutTs.performClick();
        SenderComplainActivity complain = next(shown, SenderComplainActivity.class);
        complain.viewFinder.etDes.setText("司机晚到两小时");
        complain.viewFinder.tvCofirm.performClick();
        Answer.runUntil(complain::isFinishing);

        MyReleaseDetailViewFinder reloaded = detail(1);
        // Once a complaint is filed, the label turns to 查看投诉 and the same row opens it for
        // viewing.
        Answer.runUntil(() -> "查看投诉".contentEquals(reloaded.tvTs.getText()));
        reloaded.layoutTs.performClick();
        SenderComplainViewFinder view = next((Activity) reloaded.etContent.getContext(), SenderComplainActivity.class).viewFinder;
        Answer.runUntil(() -> view.etDes.getText().length() > 0);
        assertEquals("司机晚到两小时", view.etDes.getText().toString());
        // A newly filed complaint reads 未处理.
        assertEquals("未处理", view.tvStatus.getText().toString());
    }

    @Test
    public void theReceiverRowShowsTheDriversNameAndPhone() {
        Answer.register("13800000147", "secret");
        Answer.register("13800000148", "secret");
        Waybills.deal("13800000147", "13800000148", "洋山港 提箱到昆山", 2, 0);
        MyReleaseDetailViewFinder screen = detail(1);
        Answer.runUntil(() -> "已成交".contentEquals(screen.tvStatus.getText()));
        // The receiver row opens YundanInfoActivity for the driver of the deal.
        screen.layoutReceive.performClick();
        YundanInfoViewFinder info = next((Activity) screen.etContent.getContext(), YundanInfoActivity.class).viewFinder;
        TextView phone = info.viewMobile.findViewById(R.id.tvRight);
        // The phone is filled only when the info request answers, so the name is read after this
        // wait too.
        Answer.runUntil(() -> phone.getText().length() > 0);
        assertEquals("接单方信息", info.titleView.getText().toString());
        assertEquals("张三", ((TextView) info.viewName.findViewById(R.id.tvRight)).getText().toString());
        // The phone shown is the number the driver registered with.
        assertEquals("13800000148", phone.getText().toString());
    }
}
