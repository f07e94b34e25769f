/*
 * Drives the driver-certification screens end to end under Robolectric, against the servers
 * StandIns starts once for the class. Each test logs in its own phone number through logIn and
 * fills a form the way a user would. pick feeds each photo slot a PNG of a distinct width, and
 * width() later reads that width back. The test then rebuilds the screen and checks what was
 * loaded from the server. A photo is known only by its width, so the widths chosen in a test are
 * exactly what its later assertions compare. wheel and right dig values out of dialogs and
 * CustomerTextView rows.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyderia.core.Answer;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.MessageCore;
import com.cyderia.data.module.CerRemindBean;
import com.cyderia.data.module.reqeuest.UpdateDriverFrontRequestBean;
import com.cyderia.ydt.common.fragment.MeFragment;
import com.cyderia.ydt.common.view.CustomerTextView;
import com.cyderia.ydt.common.view.CustomerUploadImageView;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class DriverCerNewActivityTest {

    /**
     * Runs once before the first test, so all tests in the class share the same servers; each test
     * logs in with a different phone number.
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
     * Registration comes before login, so a number never seen before still works. The four
     * permissions are granted on the Robolectric application, so the camera, album and phone-call
     * paths the tests tap don't halt on a permission check.
     */
    static void logIn(String userName, String password) {
        Answer.register(userName, password);
        Answer.logIn(userName, password);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /**
     * Picks a photo of that width for the slot as the user does: taps it, chooses the album, and
     * the album answers the photo; then waits until the uploaded photo shows in the slot.
     */
    static void pick(Activity screen, ImageView slot, int width) throws IOException {
        // The width goes into the file name as well as the bitmap, so slots picked with different
        // widths never share a file. The height stays at 30 because only the width is ever
        // compared.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + width + ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tapping the slot opens the chooser; it must be the latest dialog for choosePhoto to be
        // found in it.
        slot.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
        // The album activity never runs: the screen's for-result intent is taken back from the
        // shadow and answered with RESULT_OK and the file's Uri. Passing that same intent lets
        // Robolectric route the result to the request code the screen used.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The upload and the redisplay can finish later than the tap, so the width is waited for
        // first. The assert then fails the test if the slot still shows another width, such as 0
        // for no photo.
        Answer.runUntil(() -> width(slot) == width);
        assertEquals(width, width(slot));
    }

    /**
     * New-form slots are CustomerUploadImageView; the ImageView inside them with id iv_img is the
     * one tapped and read.
     */
    static void pick(Activity screen, CustomerUploadImageView slot, int width) throws IOException {
        pick(screen, (ImageView) slot.findViewById(R.id.iv_img), width);
    }

    /** The width of the photo the slot shows (0 for none). */
    static int width(CustomerUploadImageView slot) {
        return width((ImageView) slot.findViewById(R.id.iv_img));
    }

    /**
     * Anything but a BitmapDrawable, including null before a photo loads, counts as 0. So a slot
     * without a photo never matches a picked width.
     */
    static int width(ImageView slot) {
        Drawable shown = slot.getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
    }

    /** Taps 司机管理 on MeFragment and answers the screen it opens. */
    private static Intent driverManagement(FragmentActivity host) {
        // Clearing first makes the awaited activity the one this tap starts, not one left over
        // from an earlier tap on host.
        shadowOf(host).clearNextStartedActivities();
        GridView grid = host.findViewById(R.id.money_view);
        // Taps grid position 1 with id 1. The same tap opens DriverCerNewActivity before
        // certification and DriverCerDetailActivity after it, as the test asserts.
        grid.performItemClick(null, 1, 1);
        Answer.runUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theDriversPhotosAndBankAreSavedReopenedAndShownOnTheDetailFromMe() throws IOException {
        logIn("13800000161", "secret161");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches MeFragment at once, so its money_view grid exists before
        // driverManagement looks it up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        Intent opened = driverManagement(host);
        assertEquals(DriverCerNewActivity.class.getName(), opened.getComponent().getClassName());
        DriverCerNewActivity form = Robolectric.buildActivity(DriverCerNewActivity.class, opened).setup().get();
        DriverCerNewViewFinder screen = form.viewFinder;
        // Order matters: slot i gets width 40 + i. That gives ID front 40, back 41, driver main
        // 42, driver back 43, Cy main 44 and Cy year 45, the numbers checked on the reopened,
        // detail and old screens.
        List<CustomerUploadImageView> slots = Arrays.asList(screen.cuiIdCardFront, screen.cuiIdCardBack,
                screen.cuiDriverMain, screen.cuiDriverBack, screen.cuiCyMain, screen.cuiCyYear);
        for (int i = 0; i < slots.size(); i++) {
            pick(form, slots.get(i), 40 + i);
        }
        // Finishing the user-type dialog without turning its wheel keeps its preset value, which
        // the reopened form must show as 群众.
        screen.tvUserType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        screen.tvOpenBank.performClick();
        NumberPicker banks = wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The bank is chosen by its index among the wheel's displayed names, so the stored value
        // matches the text asserted after reopening.
        banks.setValue(Arrays.asList(banks.getDisplayedValues()).indexOf("招商银行"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        screen.tvBankNum.setText("6225880212345678");
        screen.tvSumbit.performClick();
        // Saved: the dialog offers the platform's phone (and its QR code).
        View decor = form.getWindow().getDecorView();
        Answer.runUntil(() -> decor.findViewById(R.id.tv_phone) != null);
        // Cleared after the dialog appears, so the next started activity is the dial intent from
        // tv_phone.
        shadowOf(form).clearNextStartedActivities();
        decor.findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:021-00000003", shadowOf(form).getNextStartedActivity().getData().toString());

        // Rebuilt from the same intent, the new instance has only what it loads itself. Every
        // value asserted below therefore came back from the server.
        DriverCerNewViewFinder reopened = Robolectric.buildActivity(DriverCerNewActivity.class, opened).setup().get().viewFinder;
        Answer.runUntil(() -> reopened.tvBankNum.length() > 0);
        assertEquals("6225880212345678", reopened.tvBankNum.getText().toString());
        assertEquals("招商银行", reopened.tvOpenBank.getText().toString());
        assertEquals("群众", reopened.tvUserType.getText().toString());
        assertEquals(40, width(reopened.cuiIdCardFront));
        assertEquals(41, width(reopened.cuiIdCardBack));

        // The ID card's editors: each side saved, both show when reopened.
        CardFrontViewFinder front = Robolectric.buildActivity(CardFrontActivity.class).setup().get().viewFinder;
        front.cvName.setValue("李四");
        front.cvIdCard.setValue("110101199001011234");
        front.tvOk.performClick();
        Answer.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, the back editor's wait could pass on the front editor's identical
        // 修改成功 toast.
        ShadowToast.reset();
        CardBackViewFinder back = Robolectric.buildActivity(CardBackActivity.class).setup().get().viewFinder;
        back.tvStartDate.setText("2020-01-01");
        back.tvEndDate.setText("2040-01-01");
        back.tvOk.performClick();
        Answer.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        CardFrontViewFinder frontAgain = Robolectric.buildActivity(CardFrontActivity.class).setup().get().viewFinder;
        CardBackViewFinder backAgain = Robolectric.buildActivity(CardBackActivity.class).setup().get().viewFinder;
        // Both editors are built before one wait, which covers both loads; an empty name or end
        // date means that one has not arrived yet.
        Answer.runUntil(() -> backAgain.tvEndDate.length() > 0 && !frontAgain.cvName.getValue().isEmpty());
        assertEquals("110101199001011234", frontAgain.cvIdCard.getValue());
        assertEquals("2040-01-01", backAgain.tvEndDate.getText().toString());

        // Certified now: 司机管理 opens the detail, which shows what was saved.
        opened = driverManagement(host);
        assertEquals(DriverCerDetailActivity.class.getName(), opened.getComponent().getClassName());
        DriverCerDetailViewFinder detail = Robolectric.buildActivity(DriverCerDetailActivity.class, opened).setup().get().viewFinder;
        // Waits on the last slot, width 45, then checks the others: the ID back at 41 and the
        // driver back at 43.
        Answer.runUntil(() -> width(detail.cuiCyYear) == 45);
        assertEquals("李四", right(detail.ctvName));
        assertEquals("2040-01-01", right(detail.ctvIdCardDate));
        assertEquals("群众", right(detail.ctvNation));
        assertEquals(41, width(detail.cuiIdCardBack));
        assertEquals(43, width(detail.cuiDriverBack));

        // The old certification screen shows the same photos, certified.
        DriverCertificationViewFinder old = Robolectric.buildActivity(DriverCertificationActivity.class).setup().get().viewFinder;
        // The old screen reads the same saved photos, so the widths 45, 40 and 43 match the picks
        // made on the new form.
        Answer.runUntil(() -> width(old.ivCyYear) == 45);
        assertEquals("已认证", old.tvOk.getText().toString());
        assertEquals(40, width(old.ivIdCardFront));
        assertEquals(43, width(old.ivDriverBack));
    }

    @Test
    public void theDriverCerFormIsSavedWithItsPhotosAndReopensFilled() throws IOException {
        logIn("13800000166", "secret166");
        DriverCerActivity form = Robolectric.buildActivity(DriverCerActivity.class).setup().get();
        DriverCerViewFinder screen = form.viewFinder;
        // The five slots take widths 70 to 74 in this order, so ivDriverCard is 72 and ivCyYear is
        // 74 after reopening.
        List<ImageView> slots = Arrays.asList(screen.ivIdCardFront, screen.ivIdCardBack, screen.ivDriverCard, screen.ivCy,
                screen.ivCyYear);
        for (int i = 0; i < slots.size(); i++) {
            pick(form, slots.get(i), 70 + i);
        }
        screen.civName.setValue("赵六");
        screen.civIdCardNum.setValue("110101199202021234");
        screen.tvIdCardDate.setText("2041-01-01");
        screen.civDanganNum.setValue("310000000001");
        screen.civDriverCardNum.setValue("110101199202021234");
        screen.tvDriverCardType.setText("A2");
        screen.civDriverJiguan.setValue("上海市公安局交通警察总队");
        screen.tvDriverCardDate.setText("2042-01-01");
        screen.civCyCardNum.setValue("110101199202021234");
        screen.tvCyDate.setText("2043-01-01");
        screen.tvUserType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        screen.tvOk.performClick();
        // The confirm button is looked up in the form's own window after tvOk; the wait then
        // expects the submitted toast.
        form.getWindow().getDecorView().findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(() -> "信息已提交，等待审核".equals(ShadowToast.getTextOfLatestToast()));

        DriverCerViewFinder reopened = Robolectric.buildActivity(DriverCerActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> width(reopened.ivCyYear) == 74);
        assertEquals("赵六", reopened.civName.getValue());
        assertEquals("2042-01-01", reopened.tvDriverCardDate.getText().toString());
        assertEquals("2043-01-01", reopened.tvCyDate.getText().toString());
        assertEquals(72, width(reopened.ivDriverCard));
        assertEquals(View.GONE, reopened.tvOk.getVisibility()); // all three certificates complete
    }

    @Test
    public void certifyingIsRefusedWhileCertificatesLackAndAnExpiredOneIsReminded() {
        logIn("13800000164", "secret164");
        // The user is new, with no certificates saved, so tapping tvOk must yield the toast that
        // lists all three.
        DriverCertificationViewFinder screen = Robolectric.buildActivity(DriverCertificationActivity.class).setup().get().viewFinder;
        screen.checkbox.setChecked(true);
        screen.tvOk.performClick();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先完善身份证、驾驶证、从业资格证", ShadowToast.getTextOfLatestToast());

        // Only the driving licence's end date is set, to a date already past, and it is saved
        // through DriverManagerCore rather than the screen; a null error means the save went
        // through.
        UpdateDriverFrontRequestBean licence = new UpdateDriverFrontRequestBean();
        licence.setJsz_EndValidity("2020-12-31");
        Answer<List> saved = new Answer<>();
        new DriverManagerCore().updUserDrivingLlicenseFApp(licence, saved);
        assertEquals(null, saved.await().error);
        Answer<CerRemindBean> remind = new Answer<>();
        // Asking for the reminder after that save must give isRemind 1 and the expired-licence
        // message.
        new MessageCore().certificatesRemind(remind);
        assertEquals(1, (int) remind.await().value.getIsRemind());
        assertEquals("您的驾驶证已过期，请重新认证", remind.value.getRemindMsg());
    }

    /**
     * Detail values sit in the right-hand TextView (tvRight) of each CustomerTextView row.
     */
    static String right(CustomerTextView row) {
        return ((TextView) row.findViewById(R.id.tvRight)).getText().toString();
    }

    /** The first wheel (NumberPicker) in view. */
    static NumberPicker wheel(View view) {
        // Depth-first in child order: the view itself first, then each child's subtree. The first
        // NumberPicker met wins, and null means there is none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The instanceof check in the loop condition makes a view that isn't a group loop zero
        // times, so such leaves return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
