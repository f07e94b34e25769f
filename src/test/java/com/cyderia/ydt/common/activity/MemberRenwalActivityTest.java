/*
 * Follows a member renewal paid by WeChat, from an expired ordinary account to one year of
 * service. The test logs in, makes WeChat appear installed, places the order on
 * MemberRenwalActivity, feeds a successful PayResp through WXPayEntryActivity and marks the order
 * paid on Wallet. It then checks the pay result screen, the new service time and expiry flag, the
 * renewal screen and the order records. serviceTime fetches the user info from the server on every
 * call, so each check sees the server's current state.
 */
package com.cyderia.ydt.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.cargo.wxapi.WXPayEntryActivity;
import com.cyderia.core.Answer;
import com.cyderia.core.UserCore;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.util.DateFormatter;
import com.jyt.wlhy_client.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import server.StandIns;
import server.Wallet;

@RunWith(RobolectricTestRunner.class)
public class MemberRenwalActivityTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * Fetches the user info through UserCore, waits for it, and stores the first entry in
     * UserInfoModel, so that later UserInfoModel reads see the fresh values.
     */
    private static String serviceTime() {
        Answer<List<UserInfoModel>> info = new Answer<>();
        new UserCore().getUserInfo(info);
        UserInfoModel.setUserInfo(info.await().value.get(0));
        return UserInfoModel.getUseInfo().getServiceTime();
    }

    @Test
    public void aMemberFeePaidByWeChatShowsPaidAndMovesTheServiceTimeOnAYear() {
        Answer.register("13800001706", "secret");
        Answer.logIn("13800001706", "secret");
        // An account that has never paid has an empty service time.
        assertEquals("", serviceTime());
        assertEquals("1", UserInfoModel.getExpireFlag()); // an ordinary account, expired
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers WeChat's package name with the shadow package manager, so the app sees WeChat
        // as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        MemberRenwalActivity renwal = Robolectric.buildActivity(MemberRenwalActivity.class).setup().get();
        Answer.runUntil(() -> renwal.viewFinder.tvMoney.getText().length() > 0);
        assertEquals("300.00元", renwal.viewFinder.tvMoney.getText().toString());
        assertEquals("普通会员", renwal.viewFinder.userDate.getText().toString());
        // Chooses WeChat as the payment method and then pays, which places the order on the
        // server.
        renwal.viewFinder.layoutWechatPay.performClick();
        renwal.viewFinder.tvPay.performClick();
        Answer.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the order was made
        assertEquals("", serviceTime()); // the order alone pays nothing

        // WeChat's result arrives; the payment platform tells the server the order was paid.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // Drains starts queued by earlier screens, so the start read after onResp is the one that
        // onResp causes.
        MoneyBagActivityTest.clearStarted(renwal);
        // A successful response makes the app start the pay result screen, and that intent carries
        // the orderId.
        entry.onResp(paid);
        Intent result = shadowOf(renwal).getNextStartedActivity();
        // The server learns of the payment only here. The result screen built next therefore asks
        // a server that already holds the order as paid.
        Wallet.setMemberFeePaid(result.getStringExtra("orderId"));
        PayResultViewFinder shown = Robolectric.buildActivity(PayResultActivity.class, result).setup().get().viewFinder;
        Answer.runUntil(() -> shown.tvStatus.getText().length() > 0);
        assertEquals("支付成功", shown.tvStatus.getText().toString());
        assertEquals("¥300.00", shown.tvPayMoney.getText().toString());

        // A date one year from today, formatted the same way, must equal the date part (the first
        // ten characters) of the new service time.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        assertEquals(DateFormatter.formatDate(nextYear.getTime()), serviceTime().substring(0, 10));
        assertEquals("0", UserInfoModel.getExpireFlag());
        MemberRenwalViewFinder member = Robolectric.buildActivity(MemberRenwalActivity.class).setup().get().viewFinder;
        // Once the account is a member, the renewal screen shows the expiry date instead of the
        // ordinary-member label.
        Answer.runUntil(() -> member.userDate.getText().toString().startsWith("会员"));
        assertEquals("会员到期时间：" + DateFormatter.formatDate(nextYear.getTime()), member.userDate.getText().toString());
        // The renewal records list the order with its amount and the WeChat method.
        RecyclerView records = Robolectric.buildActivity(RenwalOrderActivity.class).setup().get().viewFinder.recyclerView;
        Answer.runUntil(() -> records.getChildCount() > 0);
        assertEquals("300.00", ((TextView) records.getChildAt(0).findViewById(R.id.payMoney)).getText().toString());
        assertEquals("微信支付", ((TextView) records.getChildAt(0).findViewById(R.id.payType)).getText().toString());
    }
}
