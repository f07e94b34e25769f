/*
 * Drives WelcomeActivity through Robolectric on a first launch and on a later one: the privacy
 * dialog, agreeing to it or refusing it, the permission request that follows, and the screen it
 * then starts. Each test builds the activity fresh and presses a view or answers the last
 * permission request through the private helper. It then reads the stored agreement flag, the next
 * started intent and whether the activity is finishing. Whether a user counts as stored depends
 * only on what a test itself puts into SPUtils, because the store is emptied around every test.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.jyt.wlhy_client.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    @After
    public void noUserStored() {
        // SPUtils keeps its preferences across tests (a static cache): a stored user would stay.
        SPUtils.getInstance().clear();
    }

    /**
     * Reads the flag from the named preference file with a default of false, so a test gets false
     * both when false was written and when nothing was written at all.
     */
    private static boolean agreeStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("yptclient.sharedPreference", Context.MODE_PRIVATE)
                .getBoolean("isAgree", false);
    }

    /** The host's answer to the permission request: all of them granted or all denied. */
    private static void answerPermissions(WelcomeActivity activity, int result) {
        // Answers the request the activity made last; if it asked for nothing this is null and the
        // next line throws, so call this only after the activity has asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all the same; for example, three permissions
        // answered DENIED gives {DENIED, DENIED, DENIED}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Calls the activity's callback directly, as the system would, with the request code it
        // asked with.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void firstLaunchShowsThePrivacyDialogAndAgreeingInitsAsksPermissionsThenGoesToLogin() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // On a first launch the dialog is up, recognised by its title and refuse-button texts, and
        // no permission has been asked for before agreeing.
        assertEquals("服务协议和隐私政策", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("不同意并退出", ((TextView) activity.findViewById(R.id.cancel_tv)).getText().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        activity.findViewById(R.id.confirm_tv).performClick();
        // Advances the main looper by one second so that work posted by the click runs before the
        // checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(agreeStored());
        // Agreeing also initialises the crash reporter, which is seen through the app ID it now
        // reports.
        assertEquals("0000000000", CrashReport.getAppID());
        // The dialog's views have left the window, so it has been dismissed.
        assertNull(activity.findViewById(R.id.confirm_tv));
        // Even with every permission denied, the flow still moves on to LoginActivity.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingStoresItAndFinishesTheApp() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.cancel_tv).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(agreeStored());
        assertTrue(activity.isFinishing());
        // Refusing asks for no permissions at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aLaterLaunchAsksPermissionsAtOnceAndGoesToConsignorWhenAUserIsStored() {
        // Storing the agreement up front makes this a later launch, so no dialog is shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("yptclient.sharedPreference", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgree", true).commit();
        // With these four keys present, the activity goes to ConsignorActivity in this test
        // instead of LoginActivity.
        for (String key : new String[]{"rtk", "un", "uid", "pxToken"}) {
            SPUtils.getInstance().put(key, "x");
        }
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No dialog is shown, and the permission request is already pending straight after setup.
        assertNull(activity.findViewById(R.id.confirm_tv));
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(ConsignorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDialogLinksOpenTheAgreementPages() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.tv);
        Spanned text = (Spanned) content.getText();
        // The expected title and asset URL for each link, paired with the spans by index, so the
        // user agreement link must come first in the text.
        String[][] pages = {{"用户服务协议", "file:///android_asset/user.html"}, {"用户隐私协议", "file:///android_asset/privacy.html"}};
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            // The intent that the click started is used to build a WebPrivacyActivity, so its
            // title and the page it loaded can be checked.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            WebPrivacyActivity page = Robolectric.buildActivity(WebPrivacyActivity.class, intent).setup().get();
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.title_view)).getText().toString());
            // fr_content is the Tencent SDK's WebView, and getUrl shows which asset page it
            // loaded.
            assertEquals(pages[i][1], ((WebView) page.findViewById(R.id.fr_content)).getUrl());
        }
    }
}
