/*
 * Builds the invitation text and register link that carry the inviter's name and user id.
 */
package com.cyderia.ydt.common.inject;

import com.cyderia.common.util.UrlEncoder;

/**
 * 邀请好友注册的文案和链接。链接带邀请人的名字和编号（invitation），注册时据此记下邀请人。
 */
public class InviteMessages {

    /**
     * 分享页，与微信小程序分享在低版本微信中展示的网页相同
     */
    private static final String SHARE_URL = "http://app.example/download/share/share_app.html";

    /**
     * 注册邀请链接，如"...share_app.html?name=%E5%BC%A0%E4%B8%89&invitation=123"
     */
    public static String buildRegisterUrl(String name, String userId) {
        // Only the name is percent-encoded as UTF-8; userId is appended as given, so it is
        // expected to be URL-safe text.
        return SHARE_URL + "?name=" + UrlEncoder.encode(name, "UTF-8") + "&invitation=" + userId;
    }

    /**
     * 发给被邀请司机的短信内容
     */
    public static String buildInviteMessage(String name, String userId) {
        // A null name reads as empty in the text, and userId appears twice: as the invite code and
        // inside the link.
        return "您的好友" + (name == null ? "" : name) + "邀请您使用一点通，邀请码" + userId
                + "，下载注册：" + buildRegisterUrl(name, userId);
    }
}
