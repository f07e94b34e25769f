/*
 * Checks the application Robolectric starts: App.instance is that object, and App's contexts give
 * the app's package name and resolve its AppTheme style. It also checks that
 * LoginModel.hasUserInfo reports a stored user only once rtk, un, uid and pxToken are all in
 * SPUtils.
 */
package com.cyderia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.cyderia.data.module.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theAppStartsAndServesItsOwnContextAndResources() {
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        assertEquals("com.jyt.wlhy_client", App.getAppContext().getPackageName());
        assertEquals("AppTheme", App.getContext().getResources().getResourceEntryName(com.jyt.wlhy_client.R.style.AppTheme));
    }

    @Test
    public void aUserIsStoredOnlyWhenAllFourLoginValuesAre() {
        // SPUtils keeps its preferences across tests in one JVM: start from none stored.
        SPUtils.getInstance().clear();
        assertFalse(LoginModel.hasUserInfo());
        SPUtils.getInstance().put("rtk", "r");
        SPUtils.getInstance().put("un", "13800000000");
        SPUtils.getInstance().put("uid", "7");
        // Three of the four values stored is still not enough; the pxToken below completes them.
        assertFalse(LoginModel.hasUserInfo());
        SPUtils.getInstance().put("pxToken", "t");
        assertTrue(LoginModel.hasUserInfo());
    }
}
