/*
 * Robolectric tests of the account screens, run against servers that StandIns starts once for the
 * class. Tests that need a signed-in user first call logIn, which waits for the UserCore login to
 * finish. The screens are then driven through their viewFinder fields. The tests play the picker's
 * and crop screen's part by answering started activities with shadowOf(...).receiveResult. Replies
 * from the servers arrive asynchronously, so each assertion on a toast or a view follows an
 * Answer.runUntil wait for that state.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.cyderia.core.Answer;
import com.cyderia.core.MoneyCore;
import com.cyderia.core.UserCore;
import com.cyderia.data.module.BankCardInfo;
import com.cyderia.data.pay.LoginMoneyStore;
import com.cyderia.util.DirUtil;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiServer;
import server.MoneyServer;
import server.StandIns;

/** The account's screens: the head picture, 退出登录, the password reset and taking money out. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The servers live for the whole class and every test shares their state, so the tests that
     * register use distinct numbers (…61, …62, …63).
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
     * The provider is registered before each test so that Picasso, which loads the head pictures,
     * can start inside Robolectric's application.
     */
    @Before
    public void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** A registered user logged in to MPC (what LoginActivity's login stores in UserSession). */
    private static void logIn(String userName, String password) {
        // The MPC binding comes first, so the activity setup and the login below both run after
        // it.
        Answer.bindMpcServer();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Answer.register(userName, password);
        Answer<Void> login = new Answer<>();
        // The result goes into login, and await waits for it, so the user is signed in once logIn
        // returns.
        new UserCore().login(userName, password, null, null, login);
        login.await();
    }

    private static void writeJpeg(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A 40×40 JPEG; the tests recognise the uploaded head later by this 40-pixel width.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void aHeadPickedAndCroppedIsUploaded() throws IOException {
        logIn("13800000061", "secret61");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A consignor (no car) sees the company and address rows, not the car's.
        assertEquals("true false", profile.viewFinder.companyView.isShown() + " " + profile.viewFinder.carNumberView.isShown());
        // Tapping the head starts the picker for a result, and the shadow records that intent so
        // the test can answer it.
        profile.viewFinder.headView.performClick();
        // The host's part: the picker and the crop screen answer as a device's would.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        String picked = DirUtil.getPictureDir(profile) + "picked.jpg";
        writeJpeg(picked);
        // The reply carries the chosen file under image_picker_path, and the profile then starts
        // the crop screen.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("image_picker_path", picked));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // The crop intent names its output Uri. The cropped JPEG is written under that Uri's last
        // path segment in the picture directory, where the profile will look for it.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(DirUtil.getPictureDir(profile) + cropped.getLastPathSegment());
        // The reply carries no data Intent, so the profile must take the crop from the file it
        // named.
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);

        Answer.runUntil(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传头像成功", ShadowToast.getTextOfLatestToast());
        // The cropped head is shown, here and when the profile is opened again.
        for (ProfileActivity shown : new ProfileActivity[]{profile, Robolectric.buildActivity(ProfileActivity.class).setup().get()}) {
            Answer.runUntil(() -> { // Picasso hands decoded images on in batches, 200 ms apart
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return headWidth(shown) == 40;
            });
            assertEquals(40, headWidth(shown)); // not the 48-pixel placeholder
        }
    }

    private static int headWidth(ProfileActivity profile) {
        Drawable head = profile.viewFinder.headView.getDrawable();
        // Any drawable that is not a BitmapDrawable counts as width 0, so only a decoded bitmap
        // can reach 40.
        return head instanceof BitmapDrawable ? ((BitmapDrawable) head).getBitmap().getWidth() : 0;
    }

    @Test
    public void logoutOnTheMoreScreenReturnsToLogin() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Activities started during setup are cleared, so the next started one is the one the
        // logout starts.
        shadowOf(more).clearNextStartedActivities();
        more.viewFinder.logoutButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongTextedCodeIsRefusedAndTheRightOneResets() {
        // Registered only, never logged in: the reset runs for a signed-out user.
        Answer.register("13800000062", "secret62");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ResetPasswordViewFinder form = reset.viewFinder;
        form.userView.setText("13800000062");
        // next fills mobileView from the account, and the test waits for it before asking for a
        // code.
        form.nextButton.performClick();
        Answer.runUntil(() -> "13800000062".contentEquals(form.mobileView.getText()));
        form.getCheckCodeButton.performClick();
        // Waits until a message to this number ending in 【一点通】 has been recorded.
        Answer.runUntil(() -> ApiServer.lastSms("13800000062").endsWith("【一点通】"));
        // Keeps every digit of the message: a text whose only digits are 123456 yields 123456.
        String code = ApiServer.lastSms("13800000062").replaceAll("\\D", "");
        form.passwordView.setText("newpass62");

        // The toast is checked straight after the click with no wait, so refusing 000000 happens
        // on the spot, and the screen stays open.
        form.checkCodeView.setText("000000");
        form.resetButton.performClick();
        assertEquals("验证码错误，请重新输入或获取", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        form.checkCodeView.setText(code);
        form.resetButton.performClick();
        Answer.runUntil(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        logIn("13800000063", "secret63");
        MoneyCore moneyCore = new MoneyCore();
        BankCardInfo card = new BankCardInfo();
        card.bankName = "中国银行";
        card.number = "6222001234567890";
        // The card is bound first so that TakeMoneyActivity has a card to show.
        moneyCore.bindBankCard(card, new Answer<>());
        Answer<String> recharge = new Answer<>();
        moneyCore.recharge("100", "ydt", recharge);
        // group(1) is the id after the wx prefix. If the reply holds no prepayid, group(1) throws
        // IllegalStateException and the test fails there.
        Matcher number = Pattern.compile("\"prepayid\":\"wx(\\w+)\"").matcher(recharge.await().value);
        number.find();
        MoneyServer.setPaid(number.group(1)); // WeChat's notice: 100 yuan are in the balance
        LoginMoneyStore.setPayPasswordSet(true); // as SetPayPasswordActivity marks it

        MoneyActivity money = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        // Waits until the balance reads 100.0, which means the paid recharge has been credited.
        Answer.runUntil(() -> "100.0".contentEquals(money.viewFinder.accountView.getText()));
        // Called directly with null rather than through a click. The intent it starts is handed to
        // TakeMoneyActivity.
        money.takeMoney(null);
        TakeMoneyActivity take = Robolectric.buildActivity(TakeMoneyActivity.class, shadowOf(money).getNextStartedActivity())
                .setup().get();
        Answer.runUntil(() -> take.viewFinder.cardNumberView.length() > 0); // the bound card came
        // 150 is more than the balance of 100, so the request is refused at once with the toast
        // below.
        take.viewFinder.moneyView.setText("150");
        take.take(null);
        assertEquals("提取的金额不能大于余额", ShadowToast.getTextOfLatestToast());
    }
}
