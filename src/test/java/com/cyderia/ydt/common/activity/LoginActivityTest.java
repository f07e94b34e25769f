package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyderia.core.Answer;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.consignor.ConsignorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static LoginActivity login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.viewFinder.usernameView.setText(username);
        activity.viewFinder.passwordView.setText(password);
        activity.viewFinder.loginButton.performClick();
        return activity;
    }

    @Test
    public void aRegisteredUserLogsInAndGetsToTheMainScreen() {
        Answer.register("13800000001", "secret1");
        LoginActivity activity = login("13800000001", "secret1");
        Answer.runUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsignorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", UserInfoModel.getUseInfo().getUserName());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        Answer.register("13800000002", "secret2");
        LoginActivity activity = login("13800000002", "wrong");
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());
    }
}
