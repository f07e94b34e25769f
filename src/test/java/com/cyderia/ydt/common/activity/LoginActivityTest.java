package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.core.Answer;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.jyt.wlhy_client.R;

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

import server.ApiServer;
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
    public void aUserRegisteredOnTheScreenLogsInAndGetsToTheMainScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.viewFinder.tvReg.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, started.intent).setup().get();
        RegistViewFinder form = regist.viewFinder;
        Answer.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the areas came
        form.tvArea.performClick();
        RecyclerView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyclerView);
        Answer.runUntil(() -> areas.getChildCount() > 0);
        areas.getChildAt(0).performClick();
        form.etDriverName.setText("张三");
        form.etAccountName.setText("13800000001");
        form.etPwd.setText("secret1");
        form.etPwdAgain.setText("secret1");
        form.layoutSendCode.performClick();
        Answer.runUntil(() -> ApiServer.lastSms("13800000001") != null);
        form.etPhoneCode.setText(ApiServer.lastSms("13800000001").replaceAll("\\D", ""));
        form.ivSelect.performClick();
        form.tvRegist.performClick();
        Answer.runUntil(regist::isFinishing);
        shadowOf(activity).receiveResult(started.intent, shadowOf(regist).getResultCode(), shadowOf(regist).getResultIntent());

        activity.viewFinder.loginButton.performClick();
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
