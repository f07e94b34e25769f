/*
 * Turns a prepay JSON string into a WeChat PayReq and hands it to the WeChat SDK. It parses the
 * JSON with Gson, then creates and registers an IWXAPI for the bean's app id. It then copies each
 * field into the request and sends it.
 */
package com.cyderia.ydt.common.inject;

import android.content.Context;

import com.google.gson.Gson;
import com.cyderia.data.module.reqeuest.PrePayWeChatBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器返回的预支付信息交给微信。支付结果由WXPayEntryActivity以广播送回。
 */
public class WeChatPay {

    /**
     * payInfo是预支付信息的JSON（appid、partnerid、prepayid、noncestr、timestamp、package、sign），
     * 与会员续费（MemberRenwalActivity）的payData相同。未安装微信时请求被忽略。
     */
    public static void sendPayRequest(Context context, String payInfo) {
        // A null or empty payInfo makes Gson return null, so the getAppid call below throws.
        PrePayWeChatBean bean = new Gson().fromJson(payInfo, PrePayWeChatBean.class);
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.getAppid());
        // The app id is registered with WeChat before sendReq is called.
        api.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.extData = "android";
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.packageValue = bean.getPackageX();
        request.sign = bean.getSign();
        api.sendReq(request);
    }
}
