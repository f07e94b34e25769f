/*
 * Checks cancelling an account on CancelAccountActivity. After confirming the dialog, the screen
 * finishes, the dialog is gone and nothing is left scheduled on the main looper. A later login
 * with the same credentials is refused on LoginActivity.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyderia.core.Answer;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void confirmingTheDialogClosesItOnceAndTheCancelledAccountCanNoLongerLogIn() {
        Answer.register("13800000041", "secret41");
        Answer.logIn("13800000041", "secret41");

        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        View decor = cancel.getWindow().getDecorView();
        cancel.viewFinder.tvDoCancel.performClick();
        // The confirm button lives in the dialog, which is looked up through the activity's decor
        // view.
        decor.findViewById(R.id.confirm_tv).performClick();
        Answer.runUntil(cancel::isFinishing);
        // Two seconds of idling let any delayed dismissal run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, decor.findViewById(R.id.confirm_tv));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()); // no dismissal restarts

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.viewFinder.usernameView.setText("13800000041");
        again.viewFinder.passwordView.setText("secret41");
        again.viewFinder.loginButton.performClick();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The cancelled account gets the same toast as a wrong password, and the login screen
        // stays open.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(false, again.isFinishing());
    }
}
