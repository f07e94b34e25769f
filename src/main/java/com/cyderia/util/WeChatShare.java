/*
 * Sends text, image, webpage or mini program shares to WeChat through its open SDK. create returns
 * a WeChatSender. register must run before send, because send uses the IWXAPI that register
 * creates, and unregister releases it. send maps a ShareMessage onto a WXMediaMessage by type,
 * wraps it in a SendMessageToWX.Req aimed at a chat session unless overridden, and hands it to the
 * API.
 */
package com.cyderia.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    public static WeChatSender create() {
        return new WeChatSender();
    }

    public interface ShareSender {
        void register(Context context, String appId);

        void unregister();

        void send(ShareMessage message);
    }

    public static class WeChatSender implements ShareSender {

        /**
         * Null until register runs; unregister checks for that.
         */
        private IWXAPI api;

        @Override
        public void register(Context context, String appId) {
            // The third argument turns on the SDK's app signature check.
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }

        @Override
        public void unregister() {
            if (api != null) {
                api.unregisterApp();
            }
        }

        @Override
        public void send(ShareMessage message) {
            WXMediaMessage msg = new WXMediaMessage();
            if (message.title != null) {
                msg.title = message.title;
            }
            if (message.description != null) {
                msg.description = message.description;
            }
            // type 4 is a mini program share
            if (message.thumbnail != null && message.type != 4) {
                // Scales to exactly 150x150 with filtering, whatever the source's aspect ratio.
                msg.setThumbImage(Bitmap.createScaledBitmap(message.thumbnail, 150, 150, true));
            }
            // A type outside 1–4 leaves mediaObject unset, so the request carries only the title,
            // description and thumbnail.
            switch (message.type) {
                case 1:
                    WXTextObject textObject = new WXTextObject();
                    textObject.text = message.text;
                    msg.mediaObject = textObject;
                    break;
                case 2:
                    WXImageObject imageObject = new WXImageObject();
                    imageObject.imagePath = message.imagePath;
                    msg.mediaObject = imageObject;
                    break;
                case 3:
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = message.webpageUrl;
                    msg.mediaObject = webpageObject;
                    break;
                case 4: // 小程序
                    String path = "pages/index/index";
                    if (message.extra != null) {
                        // Uses extra's string form, so an extra of 42 gives
                        // "pages/index/index?invitation=42".
                        path = path + "?invitation=" + message.extra;
                    }
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://app.example/download/share/share_app.html"; // 微信版本较低所展示的网页
                    miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
                    miniProgramObj.path = path;               //分享小程序页面
                    Bitmap miniBitmap = message.thumbnail;
                    ByteArrayOutputStream boas = new ByteArrayOutputStream();
                    // Mini program thumbnails go straight into thumbData as JPEG at quality 50, at
                    // the bitmap's full size rather than through setThumbImage.
                    miniBitmap.compress(Bitmap.CompressFormat.JPEG, 50, boas);
                    byte[] bytes = boas.toByteArray();
                    msg.thumbData = bytes;
                    msg.mediaObject = miniProgramObj;
                    break;

            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // A chat session is the default target. For types other than 4, a non-null extra must
            // be an Integer scene such as SendMessageToWX.Req.WXSceneTimeline, or the cast throws
            // ClassCastException.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            if (message.extra != null && message.type != 4) {
                req.scene = (Integer) message.extra;
            }
            api.sendReq(req);
        }
    }
}
