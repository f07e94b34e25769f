/*
 * Checks that a photo picked for the first slot of AuthenticationActivity is shown there. The user
 * is saved to AccountStore and UserSession before the screen opens. The real ImagePickerActivity
 * runs between the screen and the system; only its request to the system is answered, with a 12×8
 * PNG from the cache directory. The picker's own result is then forwarded to the screen, and the
 * main looper is idled until Picasso has set the bitmap.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.cyderia.core.Answer;
import com.cyderia.data.module.User;
import com.cyderia.data.pay.AccountStore;
import com.cyderia.data.session.UserSession;
import com.johan.image.picker.ImagePickerActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aPickedPhotoShowsInItsSlot() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The same user goes to both AccountStore and UserSession before the screen is built.
        User user = new User(); // what the MPC login stored
        user.mobile = "13800000041";
        AccountStore.saveUser(user);
        UserSession.save(user);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The 12-pixel width later tells this bitmap apart from anything else in the slot.
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // The screen settles on its step after setup, so the test waits for step 1 to show.
        Answer.runUntil(() -> screen.viewFinder.step1Layout.getVisibility() == View.VISIBLE);
        // One step at a time: the photos, not step 2's form or step 3's result.
        assertTrue(screen.viewFinder.nextButton.isShown());
        assertFalse(screen.viewFinder.submitButton.isShown() || screen.viewFinder.authenticateStateView.isShown());

        screen.viewFinder.img1Layout.performClick();
        Intent toPicker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        Intent toSystem = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Only the picker's request to the system is answered, with the file's Uri.
        shadowOf(picker).receiveResult(toSystem, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's own result code and Intent are passed back to the screen as if the picker
        // had returned.
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Answer.runUntil(() -> { // Picasso hands decoded images on in batches, 200 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return screen.viewFinder.img1View.getDrawable() instanceof BitmapDrawable;
        });

        // The hint is hidden once the slot holds a picture.
        assertEquals(View.GONE, screen.viewFinder.img1HintView.getVisibility());
        assertEquals(12, ((BitmapDrawable) screen.viewFinder.img1View.getDrawable()).getBitmap().getWidth());
    }
}
