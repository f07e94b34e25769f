/*
 * Drives the login screen end to end under Robolectric, against servers that StandIns starts once
 * for the class and stops after it. Each test builds LoginActivity, fills its viewFinder fields,
 * clicks, and then polls with Answer.runUntil until the screen, a toast or a started activity
 * shows the outcome. One test registers through RegistActivity and hands that screen's result back
 * to the login screen before logging in. Another logs a second account in to MPC over a raw socket
 * on port 6601, so that DriverInfoActivity has a driver identity to show. The last test checks
 * that a wrong password keeps the screen open and shows the server's message.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyderia.core.Answer;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.mpc.MpcServer;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import server.ApiServer;
import server.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServers() {
        // Runs once before any test, so all tests in the class share one server state; each test
        // therefore works with its own phone numbers.
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** The host's part: the MpcServer a screen binds (see UserCoreMpcLoginTest). */
    @Before
    public void mpcServerBindable() {
        Answer.bindMpcServer();
    }

    /**
     * Builds a fresh LoginActivity through its full lifecycle, types the credentials and clicks
     * login without waiting. The login answer arrives later, so each caller polls for the outcome
     * itself.
     */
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
        // The register link starts RegistActivity for a result. The recorded intent is used both
        // to build that screen and, at the end, to deliver its result back.
        activity.viewFinder.tvReg.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, started.intent).setup().get();
        RegistViewFinder form = regist.viewFinder;
        Answer.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the areas came
        form.tvArea.performClick();
        // The area picker is a popup window, so it is found through the application shadow's
        // latest popup rather than among the activity's views.
        RecyclerView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyclerView);
        // The rows are only children once they are laid out, so the test waits for at least one
        // row before it clicks the first area.
        Answer.runUntil(() -> areas.getChildCount() > 0);
        areas.getChildAt(0).performClick();
        form.etDriverName.setText("张三");
        form.etAccountName.setText("13800000001");
        form.etPwd.setText("secret1");
        form.etPwdAgain.setText("secret1");
        form.layoutSendCode.performClick();
        Answer.runUntil(() -> ApiServer.lastSms("13800000001") != null);
        // The code is taken from whatever SMS ApiServer recorded for the number; stripping every
        // non-digit keeps only the digits the message contains.
        form.etPhoneCode.setText(ApiServer.lastSms("13800000001").replaceAll("\\D", ""));
        form.ivSelect.performClick();
        form.tvRegist.performClick();
        // Registration is complete once the screen finishes itself.
        Answer.runUntil(regist::isFinishing);
        // Robolectric does not route results between activities that were built separately. The
        // result code and intent that RegistActivity set are therefore handed to the login screen
        // by hand, as a return would deliver them.
        shadowOf(activity).receiveResult(started.intent, shadowOf(regist).getResultCode(), shadowOf(regist).getResultIntent());

        // No credentials are typed before this click, so the login can succeed only if the
        // registration result filled the screen's fields.
        activity.viewFinder.loginButton.performClick();
        Answer.runUntil(activity::isFinishing);

        // A successful login both starts ConsignorActivity and stores the user in UserInfoModel,
        // and both are checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsignorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", UserInfoModel.getUseInfo().getUserName());
    }

    @Test
    public void aDriverIsShownAfterALoginOnTheScreen() throws IOException {
        // Two accounts are used. Number 41 logs in to MPC from its own socket and becomes the
        // driver whose identity is looked up; number 42 logs in on the screen as the viewer.
        Answer.register("13800000041", "secret41");
        String driver;
        // The driver is logged in to MPC on his own phone.
        try (Socket phone = new Socket("127.0.0.1", 6601);
             BufferedReader in = new BufferedReader(new InputStreamReader(phone.getInputStream(), StandardCharsets.UTF_8))) {
            // Sends one newline-terminated JSON array and reads one reply line. The reply's
            // userident is the identity that DriverInfoActivity is opened with.
            phone.getOutputStream().write("[\"UsrDevLogin\",\"13800000041\",\"secret41\",1]\n".getBytes(StandardCharsets.UTF_8));
            driver = JSON.parseObject(in.readLine()).getString("userident");
        }
        Answer.register("13800000042", "secret42");
        LoginActivity activity = login("13800000042", "secret42");
        Answer.runUntil(activity::isFinishing);

        // Picasso's provider is set up before the info screen is built, so Picasso is initialised
        // by the time the screen is created.
        Robolectric.setupContentProvider(PicassoProvider.class);
        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class,
                new Intent().putExtra("identity_field", driver)).setup().get();
        // Also stops waiting if the screen finishes. A failed lookup then fails the assertion
        // below instead of leaving the wait to run on.
        Answer.runUntil(() -> info.viewFinder.nameView.length() > 0 || info.isFinishing());
        // The name shown is the driver's user name, which is the phone number account 41 logged in
        // with.
        assertEquals("13800000041", info.viewFinder.nameView.getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        Answer.register("13800000002", "secret2");
        LoginActivity activity = login("13800000002", "wrong");
        // Waits for any toast. On a refusal the login screen stays up, which the second assertion
        // checks.
        Answer.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());
    }
}
