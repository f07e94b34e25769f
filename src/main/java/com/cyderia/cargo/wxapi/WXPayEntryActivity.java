/*
 * Handles WeChat pay responses. onCreate and onNewIntent pass each incoming intent to the WeChat
 * API, which calls back onResp. broadcastResult then sends an in-app broadcast carrying the error
 * code and message, posts a PayEvent when the payment succeeded, and closes the activity. Screens
 * that start a payment wrap it with registerResultReceiver and unregisterResultReceiver, and read
 * the broadcast through getErrorCode and getErrorMessage; the action string in broadcastResult and
 * registerResultReceiver must stay identical for results to arrive.
 */
package com.cyderia.cargo.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.cyderia.data.module.event.PayEvent;
import com.jyt.wlhy_client.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat pay results and relays them to this app as a broadcast (and a PayEvent when paid),
 * then closes itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate, so onNewIntent can rely on it being set.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wx_pay_entry);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the intent WeChat launched this activity with and calls onReq or
        // onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when an existing instance is
        // reused for a later result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        broadcastResult(baseResp);
    }

    private void broadcastResult(BaseResp resp) {
        Intent intent = new Intent("com.cyderia.ydt.wxapi.wxpay_result");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("code", resp.errCode);
        intent.putExtra("message", resp.errStr);
        sendBroadcast(intent);
        // MemberRenwalActivity waits for this event after a WeChat payment.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PayEvent());
        }
        // Reached on every response, successful or not, so the activity never stays open after a
        // result.
        finish();
    }


    public static void registerResultReceiver(Activity activity, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter("com.cyderia.ydt.wxapi.wxpay_result");
        // The RECEIVER_NOT_EXPORTED constant exists only from Tiramisu on; it stops other apps
        // from sending this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    /**
     * Needs the same receiver instance that was registered; unregisterReceiver throws
     * IllegalArgumentException for one that is not registered.
     */
    public static void unregisterResultReceiver(Activity activity, BroadcastReceiver receiver) {
        activity.unregisterReceiver(receiver);
    }

    /**
     * The errCode that broadcastResult put under "code"; a result without it reads as ERR_COMM.
     */
    public static int getErrorCode(Intent result) {
        return result.getIntExtra("code", BaseResp.ErrCode.ERR_COMM);
    }

    /**
     * The errStr that broadcastResult put under "message".
     */
    public static String getErrorMessage(Intent result) {
        return result.getStringExtra("message");
    }
}
