/*
 * Drives the consignor's main screen after a real login through LoginActivity: its market tab,
 * call and browse records, certification prompts, pushed messages and the service phones on 我的.
 * Data a test needs is first written directly through the Core classes, or Waybills, as users
 * registered only in that test. The test then logs in and waits for each screen, since lists and
 * dialogs arrive after setup. Screens a tap starts are built from the intent recorded by
 * Robolectric's shadow. For that reason the queue of started activities is cleared or drained
 * before a tap whose intent is read. Pushed messages go over MessageService, which is connected
 * under the logged-in uid and disconnected before the test ends.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.core.Answer;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.MessageCore;
import com.cyderia.core.Waybills;
import com.cyderia.data.module.DriverUploadImageBean;
import com.cyderia.data.module.reqeuest.SendBoxRequestBean;
import com.cyderia.data.module.reqeuest.UpdateDriverFrontRequestBean;
import com.cyderia.util.DateFormatter;
import com.cyderia.ydt.common.fragment.BrowseRecordFragment;
import com.cyderia.ydt.common.server.MessageService;
import com.cyderia.ydt.common.fragment.CallRecordFragment;
import com.cyderia.ydt.common.fragment.MeFragment;
import com.cyderia.ydt.common.fragment.MessageBoxFragment;
import com.cyderia.ydt.common.fragment.WayBillFragment;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import server.StandIns;
import server.WebSocketStandIns;

/** Jobs seen from the consignor's main screen: its market tab and its 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class ConsignorActivityTest {

    /**
     * JUnit runs this once before every test of the class, and stopServers once after all of them,
     * so users registered in one test stay there for the next.
     */
    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds. If
     * none is there it throws an AssertionError named after the class, so a missing tab fails the
     * test with a readable message.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Logs in on LoginActivity and opens the main screen it starts. */
    private static ConsignorActivity logIn(String userName, String password) {
        Answer.bindMpcServer();
        // Picasso takes its context from this provider, so the provider is set up before any
        // screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Granting CALL_PHONE lets the dial taps below start their tel: intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewFinder.usernameView.setText(userName);
        login.viewFinder.passwordView.setText(password);
        login.viewFinder.loginButton.performClick();
        Answer.runUntil(login::isFinishing);
        // The main screen is built from the intent the login screen started, so it receives
        // whatever that intent carries.
        return Robolectric.buildActivity(ConsignorActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Only rows that are laid out are children of the RecyclerView, so callers wait for the list
     * before reading a row.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aMarketRowShowsItsTimeOpensItsDetailAndIsRecordedWithTheCallMadeFromItWhichDialsThePublisher() {
        // User 51 publishes the release and user 52 later sees it in the market. A null error
        // means the publish succeeded.
        Answer.register("13800000051", "secret51");
        Answer.register("13800000052", "secret52");
        Answer.logIn("13800000051", "secret51");
        SendBoxRequestBean bean = new SendBoxRequestBean();
        bean.setContent("宁波港提柜 送余姚 40HQ");
        bean.setYunfei("900");
        bean.setIsSettleCarriage(1);
        bean.setTelMsg("0574-00000051");
        bean.setSequenceNo("S-51");
        Answer<List> released = new Answer<>();
        new MessageCore().releaseInformation(bean, released);
        assertEquals(null, released.await().error);

        ConsignorActivity consignor = logIn("13800000052", "secret52");
        // The market opens on 线上 (the user's site 2): paid-online rows as cards with their box time.
        MessageBoxFragment market = fragment(consignor, MessageBoxFragment.class);
        RecyclerView rows = market.getView().findViewById(R.id.recyclerview);
        Answer.runUntil(() -> rows.getChildCount() > 0);
        String today = DateFormatter.formatDate(new Date());
        // The message of the assertion is the row's text, so a failure shows what the card held.
        assertTrue(text(rows, 0, R.id.tv_doTime1), text(rows, 0, R.id.tv_doTime1).startsWith("做箱时间：" + today));
        // The box time is kept without its label, to compare with the detail screen, which labels
        // it with an ASCII colon instead of a full-width one.
        String boxTime = text(rows, 0, R.id.tv_doTime1).substring("做箱时间：".length());
        assertFalse(rows.getChildAt(0).findViewById(R.id.content_view).isShown()); // the card alone
        assertNotEquals(-1, (int) ReflectionHelpers.getField(market, "soundId")); // tip.mp3 loaded
        TabLayout tabs = market.getView().findViewById(R.id.tablayout);
        tabs.getTabAt(0).select(); // 全部: one line each, with its brief send time
        // Changing the tab reloads the list, so the test waits for a row whose content line is
        // filled in.
        Answer.runUntil(() -> rows.getChildCount() > 0 && !text(rows, 0, R.id.content_view).isEmpty());
        // Expects the content, a space, the send time as HH:mm in brackets, and at most one more
        // character.
        assertTrue(text(rows, 0, R.id.content_view), text(rows, 0, R.id.content_view).matches("宁波港提柜 送余姚 40HQ \\[\\d\\d:\\d\\d\\].?"));
        assertFalse(rows.getChildAt(0).findViewById(R.id.tv_doTime1).isShown()); // the line alone

        rows.getChildAt(0).performClick();
        // The click may start the detail screen only after the row's data is handled, so the test
        // waits until a start is recorded.
        Answer.runUntil(() -> shadowOf(consignor).peekNextStartedActivity() != null);
        MessageActivity detail = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(consignor).getNextStartedActivity()).setup().get();
        ListView phones = detail.viewFinder.telListView;
        Answer.runUntil(() -> phones.getAdapter().getCount() > 0);
        assertEquals("做箱时间:" + boxTime, detail.viewFinder.tvDoTime.getText().toString());
        // A click at position 0, with no view and id 0, dials the first phone on the list: the
        // telMsg set when publishing.
        phones.performItemClick(null, 0, 0);
        assertEquals("tel:0574-00000051", shadowOf(detail).getNextStartedActivity().getData().toString());

        // The record screen opens on its call records. The only call recorded is the one just
        // dialled from the detail screen, so the list holds exactly one row.
        market.getView().findViewById(R.id.tv_recorder).performClick();
        BrowseActivity records = Robolectric.buildActivity(BrowseActivity.class,
                shadowOf(consignor).getNextStartedActivity()).setup().get();
        RecyclerView calls = fragment(records, CallRecordFragment.class).getView().findViewById(R.id.list_view);
        Answer.runUntil(() -> calls.getChildCount() > 0);
        assertEquals("宁波港提柜 送余姚 40HQ", text(calls, 0, R.id.content_view));
        assertEquals(1, calls.getChildCount());
        records.viewFinder.browseView.performClick();
        // Tapping browseView adds the browse-record fragment next to the call-record one, so the
        // manager holds two fragments once it is shown.
        Answer.runUntil(() -> records.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView browsed = fragment(records, BrowseRecordFragment.class).getView().findViewById(R.id.list_view);
        Answer.runUntil(() -> browsed.getChildCount() > 0);
        assertEquals("宁波港提柜 送余姚 40HQ", text(browsed, 0, R.id.content_view));
        // The browsed row is named by the publisher's phone, user 51.
        assertEquals("13800000051", text(browsed, 0, R.id.name_view));
        assertEquals(1, browsed.getChildCount());

        // The call record's 拨打电话 dials the publisher.
        calls.getChildAt(0).findViewById(R.id.call_button).performClick();
        Answer.runUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        assertEquals("tel:13800000051", shadowOf(records).getNextStartedActivity().getData().toString());
    }

    @Test
    public void anUncertifiedUserIsPromptedIntoDriverCertificationWhereEachSideIsUploaded() throws IOException {
        Answer.register("13800000054", "secret54");
        ConsignorActivity consignor = logIn("13800000054", "secret54");
        View decor = consignor.getWindow().getDecorView();
        // The prompt is a dialog in the activity's window, so it is looked up through the decor
        // view once its confirm button exists.
        Answer.runUntil(() -> decor.findViewById(R.id.confirm_tv) != null);
        // Two parents up from the confirm button is the dialog's body, which holds the message in
        // tv.
        View prompt = (View) decor.findViewById(R.id.confirm_tv).getParent().getParent();
        assertEquals("请先完善身份证、驾驶证、从业资格证", ((TextView) prompt.findViewById(R.id.tv)).getText().toString());
        // Cleared so the intent read next is the one the confirm tap starts.
        shadowOf(consignor).clearNextStartedActivities();
        decor.findViewById(R.id.confirm_tv).performClick();
        DriverCertificationActivity screen = Robolectric.buildActivity(DriverCertificationActivity.class,
                shadowOf(consignor).getNextStartedActivity()).setup().get();
        DriverCertificationViewFinder form = screen.viewFinder;
        Answer.runUntil(() -> form.tvOk.length() > 0);
        assertEquals("提交认证", form.tvOk.getText().toString());
        // 4.5 is the WCAG minimum contrast ratio for normal-size text.
        assertTrue(Answer.contrast(form.tvOk) >= 4.5);

        // Each side of the driving and qualification licences: tapped, then the picked photo uploaded.
        List<ImageView> sides = Arrays.asList(form.ivDriverFront, form.ivDriverBack, form.ivCyFront, form.ivCyBack, form.ivCyYear);
        // Side i gets a picked photo 80 + i pixels wide (80 to 84), so each view's width proves
        // that it shows its own upload and not a neighbour's. The photo is handed straight to
        // onActivityResult with request code 60 after the tap on that side.
        for (int i = 0; i < sides.size(); i++) {
            ImageView side = sides.get(i);
            int width = 80 + i;
            side.performClick();
            screen.onActivityResult(60, Activity.RESULT_OK, OpenCertificateActivityTest.picked(width));
            Answer.runUntil(() -> DriverCerNewActivityTest.width(side) == width);
            assertEquals(width, DriverCerNewActivityTest.width(side));
        }
    }

    @Test
    public void aCompleteDriverWhoseLicenceExpiredIsRemindedAndItsCertificationOpens() {
        Answer.register("13800000056", "secret56");
        Answer.logIn("13800000056", "secret56");
        // The front and back of the ID card, driving licence and qualification licence are saved,
        // so certification is complete and the missing-certificate prompt does not show.
        DriverUploadImageBean photos = new DriverUploadImageBean(); // the three certificates complete
        photos.setIDCardImage1("id1.jpg");
        photos.setIDCardImage2("id2.jpg");
        photos.setDrivingLlicenseImage1("jsz1.jpg");
        photos.setDrivingLlicenseImage2("jsz2.jpg");
        photos.setQualificationLicenseImage1("cy1.jpg");
        photos.setQualificationLicenseImage2("cy2.jpg");
        Answer<String> saved = new Answer<>();
        new DriverManagerCore().saveDriverUploadImage(photos, saved);
        assertNull(saved.await().error);
        UpdateDriverFrontRequestBean licence = new UpdateDriverFrontRequestBean();
        // An end date already past marks the driving licence as expired.
        licence.setJsz_EndValidity("2020-12-31");
        Answer<List> dated = new Answer<>();
        new DriverManagerCore().updUserDrivingLlicenseFApp(licence, dated);
        assertNull(dated.await().error);

        ConsignorActivity consignor = logIn("13800000056", "secret56");
        View decor = consignor.getWindow().getDecorView();
        Answer.runUntil(() -> decor.findViewById(R.id.confirm_tv) != null);
        assertNull(decor.findViewById(R.id.tv)); // not the certification prompt
        assertEquals("证件提醒", ((TextView) decor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您的驾驶证已过期，请重新认证", ((TextView) decor.findViewById(R.id.tv_content_msg)).getText().toString());
        shadowOf(consignor).clearNextStartedActivities();
        decor.findViewById(R.id.confirm_tv).performClick(); // 认证
        // Idling the main looper for a second lets the dialog's delayed close run, and with it the
        // start of the certification screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog's closing
        assertEquals(DriverCerNewActivity.class.getName(), shadowOf(consignor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushedRedPacketRaisesTheFuelBalanceOnce() {
        Answer.register("13800000055", "secret55");
        ConsignorActivity consignor = logIn("13800000055", "secret55");
        // A new user gets the certification prompt, which is dismissed so that taps reach the main
        // screen.
        Answer.dismissCertificationPrompt(consignor.getWindow().getDecorView());
        // The socket is connected under the uid that the login stored in SPUtils.
        String uid = SPUtils.getInstance().getString("uid");
        MessageService.connect(uid);
        // A type 18 push carrying 10.00 as its message and R55 as the packet id. The same packet
        // is sent twice, so the second claim is refused and the balance rises only once.
        String packet = "{\"type\":\"18\",\"message\":\"10.00\",\"messageId\":\"M55\",\"oilRedPackageId\":\"R55\"}";
        for (String claimed : new String[]{"领取成功", "红包不存在或已领取"}) {
            // push returns a boolean, and the push is retried until it returns true.
            Answer.runUntil(() -> WebSocketStandIns.push(uid, "222", packet));
            Answer.runUntil(() -> consignor.findViewById(R.id.tv_get) != null);
            // Toasts are reset so that the toast read below is the one this claim shows.
            ShadowToast.reset();
            consignor.findViewById(R.id.tv_get).performClick(); // 领取
            Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(claimed, ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog's closing
        }
        MessageService.disconnect();
        AddOilNewViewFinder wallet = Robolectric.buildActivity(AddOilNewActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> wallet.tvMoney.length() > 0);
        // The balance read here is 1010.00: 10.00 from the first claim only, which puts the
        // starting balance at 1000.00.
        assertEquals("1010.00", wallet.tvMoney.getText().toString());
    }

    @Test
    public void aPushedChargebackAgreedAfterTheBlockedPublishTabIsAnswered() {
        Answer.register("13800000291", "secret");
        Answer.register("13800000292", "secret");
        // Waybills.deal returns the waybill number. User 291 is the consignor and user 292 the
        // driver.
        String no = Waybills.deal("13800000291", "13800000292", "整箱 北仑到奉化", 2, 0);
        Answer<List> asked = new Answer<>();
        new MessageCore().senderApplyBack("freight", "messages", no, asked); // the consignor's 退单
        assertNull(asked.await().error);
        WayBillFragment.currentTab = -1; // static: a waybill tab of an earlier test leaves it set
        ConsignorActivity driver = logIn("13800000292", "secret");
        View decor = driver.getWindow().getDecorView();
        Answer.dismissCertificationPrompt(decor);
        driver.viewFinder.serviceTab.performClick(); // 运单
        driver.viewFinder.publishTab.performClick(); // 发布: 暂无发布权限, the waybills stay
        // Closes the no-permission dialog that the publish tab showed.
        decor.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog's closing
        String uid = SPUtils.getInstance().getString("uid");
        MessageService.connect(uid);
        // A type 01 push naming the waybill, with an empty messageId. It is retried until push
        // returns true.
        Answer.runUntil(() -> WebSocketStandIns.push(uid, "222", "{\"type\":\"01\",\"orderId\":\"" + no + "\",\"messageId\":\"\"}"));
        // tv_driver exists only in the chargeback dialog, so its presence marks that dialog as
        // shown.
        Answer.runUntil(() -> decor.findViewById(R.id.tv_driver) != null);
        ShadowToast.reset();
        decor.findViewById(R.id.confirm_tv).performClick(); // 同意
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The socket is disconnected before the assert, so a failing assert cannot leave it open
        // for later tests.
        MessageService.disconnect();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServicePhonesAreListedAndThePickedOneIsDialled() {
        Answer.register("13800000053", "secret53");
        ConsignorActivity consignor = logIn("13800000053", "secret53");
        View more = fragment(consignor, MeFragment.class).getView().findViewById(R.id.more_layout);
        // 更多 asks for the service phones once they came (before, it toasts 获取客服电话失败).
        Answer.runUntil(() -> {
            more.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView phones = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list_view);
        // The popup lists two service phones.
        assertEquals(2, phones.getAdapter().getCount());
        // Each getNextStartedActivity call removes one intent, so the loop ends with the queue
        // empty and the next read is the dial.
        while (shadowOf(consignor).getNextStartedActivity() != null) {
            // empty the started-activity queue
        }
        // Position 1 and id 1 pick the second service phone.
        phones.performItemClick(null, 1, 1);
        assertEquals("tel:021-00000002", shadowOf(consignor).getNextStartedActivity().getData().toString());
    }
}
