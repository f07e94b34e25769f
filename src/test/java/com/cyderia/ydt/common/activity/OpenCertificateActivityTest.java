/*
 * Drives merchant registration for a logged-in user. ID card photos are picked through the image
 * picker and uploaded, personal information is entered with an area from the region wheel,
 * CommitCerActivity registers, and MerchantInfoActivity shows the result. An intent with type 1
 * then reopens both forms to change the front photo and save the personal information again. Each
 * photo is told apart by its pixel width (60, 61, 62), which width reads from the ImageView after
 * running the main looper for Picasso.
 */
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

import com.cyderia.core.Answer;
import com.johan.image.picker.ImagePickerActivity;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.PicassoProvider;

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
import java.time.Duration;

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
        side.performClick();
        // The tap starts the picker for a result, and that intent is answered with what the picker
        // returns, as if the user had chosen the photo.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(width));
    }

    /** What the image picker answers once a photo of that width was chosen in it. */
    static Intent picked(int width) throws IOException {
        // The width is part of the file name, so each width gets its own file and a later pick
        // never overwrites an earlier photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + width + ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // The image is width by 40 pixels, saved as JPEG at quality 90. Only the width matters
            // to the checks.
            Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        // The picker is run by itself: the activity it starts for a result gets the photo's file
        // URI, and the picker's result intent is what the caller receives.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        return shadowOf(picker).getResultIntent();
    }

    /** The width of the photo the view shows, once Picasso delivered its batch (200 ms on its clock). */
    private static int width(ImageView view) {
        // Moves the main looper clock on by 200 ms so Picasso's batch is delivered. A view with no
        // bitmap yet reads as 0, which matches none of the widths expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    @Test
    public void theUploadedIdPhotosShowAndTheRegistrationShowsOnMerchantInfo() throws IOException {
        DriverCerNewActivityTest.logIn("13800000165", "secret165");
        Robolectric.setupContentProvider(PicassoProvider.class);
        OpenCertificateActivity open = Robolectric.buildActivity(OpenCertificateActivity.class).setup().get();
        pick(open, open.viewFinder.ivCardFront, 60);
        // Each side waits for its own width before the next pick, so the two uploads are checked
        // one at a time.
        Answer.runUntil(() -> width(open.viewFinder.ivCardFront) == 60);
        pick(open, open.viewFinder.ivCardBack, 61);
        Answer.runUntil(() -> width(open.viewFinder.ivCardBack) == 61);
        // A new OpenCertificateActivity has to load the photos back, because it has no views from
        // the first screen.
        OpenCertificateViewFinder reopened = Robolectric.buildActivity(OpenCertificateActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> width(reopened.ivCardFront) == 60 && width(reopened.ivCardBack) == 61);
        assertEquals(61, width(reopened.ivCardBack));

        // Registering wants the personal information too (step 2/4, its area picked).
        Robolectric.buildActivity(CommitCerActivity.class).setup();
        // Without personal information, CommitCerActivity shows this toast instead of registering.
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先填写个人信息", ShadowToast.getTextOfLatestToast());
        OpenUserInfoActivity personal = Robolectric.buildActivity(OpenUserInfoActivity.class).setup().get();
        personal.viewFinder.etUserName.setText("王五");
        personal.viewFinder.etUserPhone.setText("13800000165");
        personal.viewFinder.etUserIdCard.setText("110101199001011234");
        personal.viewFinder.etUserAddress.setText("长安街1号");
        Answer.runUntil(() -> {
            // The tap is repeated inside the wait because the regions arrive asynchronously, and
            // the wheel has displayed values only once it has entries.
            personal.viewFinder.tvArea.performClick(); // the regions came once the picker has entries
            return DriverCerNewActivityTest.wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getDisplayedValues() != null;
        });
        // tv_finish takes the wheel's current choice, which later shows as 北京北京东城区.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        personal.viewFinder.tvNext.performClick();
        // Saving starts an activity for a result, and that start is the sign that the information
        // is stored.
        Answer.runUntil(() -> shadowOf(personal).peekNextStartedActivityForResult() != null);
        Robolectric.buildActivity(CommitCerActivity.class).setup();
        // This time CommitCerActivity registers, and the wait ends when its latest dialog is no
        // longer showing.
        Answer.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        MerchantInfoViewFinder info = Robolectric.buildActivity(MerchantInfoActivity.class).setup().get().viewFinder;
        // Waits for both the name and the back photo, since they fill in separately.
        Answer.runUntil(() -> info.tvPerName.length() > 0 && width(info.ivCardBack) == 61);
        assertEquals("王五", info.tvPerName.getText().toString());
        assertEquals("110101199001011234", info.tvPerIDCard.getText().toString());
        assertEquals("北京北京东城区", info.tvPerArea.getText().toString());
        assertEquals(60, width(info.ivCardFront));

        // 修改: a new front photo, confirmed, is the registration's.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), OpenCertificateActivity.class).putExtra("type", 1);
        OpenCertificateActivity update = Robolectric.buildActivity(OpenCertificateActivity.class, edit).setup().get();
        pick(update, update.viewFinder.ivCardFront, 62);
        Answer.runUntil(() -> width(update.viewFinder.ivCardFront) == 62);
        update.viewFinder.tvConfirm.performClick();
        // Confirming uploads the new front photo, and the 修改成功 toast marks that the change was
        // accepted.
        Answer.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        MerchantInfoViewFinder updated = Robolectric.buildActivity(MerchantInfoActivity.class).setup().get().viewFinder;
        Answer.runUntil(() -> width(updated.ivCardFront) == 62);
        assertEquals(62, width(updated.ivCardFront));

        // The personal information reopens with its area, and is saved again as it is.
        ShadowToast.reset();
        edit.setClass(RuntimeEnvironment.getApplication(), OpenUserInfoActivity.class);
        OpenUserInfoViewFinder again = Robolectric.buildActivity(OpenUserInfoActivity.class, edit).setup().get().viewFinder;
        Answer.runUntil(() -> again.tvArea.length() > 0);
        assertEquals("北京北京东城区", again.tvArea.getText().toString());
        // Confirming with no edits saves the information as it was loaded.
        again.tvConfirm.performClick();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
