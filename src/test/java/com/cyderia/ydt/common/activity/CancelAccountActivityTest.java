package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.core.Answer;
import com.cyderia.core.UserCore;
import com.cyderia.data.module.LoginBean;
import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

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
    public void aCancelledAccountCanNoLongerLogIn() {
        Answer.register("13800000041", "secret41");
        Answer<List<LoginBean>> login = new Answer<>();
        new UserCore().yptLogin("app", "13800000041", "secret41", login);
        SPUtils.getInstance().put("pxToken", login.await().value.get(0).getPxToken());

        // The dialog's listener dismisses it again from its onDismiss (issue 11). Under Robolectric the
        // detached dialog would animate and call the listener forever: frames wait for the clock
        // until that second animation is cleared.
        ShadowChoreographer.setPaused(true);
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        cancel.viewFinder.tvDoCancel.performClick();
        View confirm = cancel.getWindow().getDecorView().findViewById(R.id.confirm_tv);
        confirm.performClick();
        for (int i = 0; i < 100 && cancel.getWindow().getDecorView().findViewById(R.id.confirm_tv) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        for (View view = confirm; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            view.clearAnimation();
        }
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the frame that was waiting
        Answer.runUntil(cancel::isFinishing);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.viewFinder.usernameView.setText("13800000041");
        again.viewFinder.passwordView.setText("secret41");
        again.viewFinder.loginButton.performClick();
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(false, again.isFinishing());
    }
}
