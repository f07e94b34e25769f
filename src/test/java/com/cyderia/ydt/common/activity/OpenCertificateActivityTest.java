package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.Answer;
import com.cyderia.data.module.reqeuest.SaveEnterPriseUserInfoRequest;
import com.johan.image.picker.ImagePickerActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class OpenCertificateActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** Taps the card side and picks a photo of that width in the image picker. */
    private static void pick(Activity screen, ImageView side, int width) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + width + ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        side.performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The width of the photo the view shows, once Picasso delivered its batch (200 ms on its clock). */
    private static int width(ImageView view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void theUploadedIdPhotosShowAndTheRegistrationShowsOnMerchantInfo() throws IOException {
        DriverCerNewActivityTest.logIn("13800000165", "secret165");
        Robolectric.setupContentProvider(PicassoProvider.class);
        OpenCertificateActivity open = Robolectric.buildActivity(OpenCertificateActivity.class).setup().get();
        pick(open, open.viewFinder.ivCardFront, 60);
        Answer.runUntil(() -> width(open.viewFinder.ivCardFront) == 60);
        pick(open, open.viewFinder.ivCardBack, 61);
        Answer.runUntil(() -> width(open.viewFinder.ivCardBack) == 61);
        OpenCertificateViewFinder reopened = Robolectric.buildActivity(OpenCertificateActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> width(reopened.ivCardFront) == 60 && width(reopened.ivCardBack) == 61);
        assertEquals(61, width(reopened.ivCardBack));

        // Registering wants the personal information too (step 2/4, saved here through its core).
        Robolectric.buildActivity(CommitCerActivity.class).setup();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先填写个人信息", ShadowToast.getTextOfLatestToast());
        SaveEnterPriseUserInfoRequest personal = new SaveEnterPriseUserInfoRequest();
        personal.setPrincipalPerson("王五");
        personal.setPrincipalMobile("13800000165");
        personal.setPrincipalCertNo("110101199001011234");
        Answer<List> saved = new Answer<>();
        new AccountMoneyCore().saveEnterpriseUserInfo(personal, saved);
        assertEquals(null, saved.await().error);
        Robolectric.buildActivity(CommitCerActivity.class).setup();
        Answer.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        MerchantInfoViewFinder info = Robolectric.buildActivity(MerchantInfoActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> info.tvPerName.length() > 0 && width(info.ivCardBack) == 61);
        assertEquals("王五", info.tvPerName.getText().toString());
        assertEquals("110101199001011234", info.tvPerIDCard.getText().toString());
        assertEquals(60, width(info.ivCardFront));
    }
}
