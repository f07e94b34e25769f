/*
 * Runs the "More" screen. On creation it saves the cached user info, shows a loader and asks the
 * user core for the platform's service phone numbers, which the listener gathers into a list. The
 * invite handler opens a share dialog and sends a web-page message. The message title carries the
 * login uids, and its link is built from the saved user's nickname and id, so it needs onCreate to
 * have filled userInfo first. The logout handler is independent of the other two and only touches
 * stored preferences, services and the activity stack.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.util.ShareMessage;
import com.cyderia.util.WeChatShare;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.ServerPhone;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.InviteMessages;
import com.cyderia.ydt.common.server.ChatService;
import com.cyderia.ydt.common.server.MessageService;
import com.cyderia.ydt.common.window.ShareDialog;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseFinderActivity<MoreViewFinder> {

    /**
     * Never assigned in this class; the AutoCreate annotation marks it for injection, and it must
     * be non-null by the time onCreate calls it.
     */
    @AutoCreate
    public UserCore userCore;

    /**
     * Snapshot read once in onCreate; invite uses its nickname and user id to build the register
     * link.
     */
    private UserInfoModel userInfo;

    /**
     * Each successful response appends to this list rather than replacing it.
     */
    private List<String> phoneNumbers = new ArrayList<>();

    private ActionListener<List<ServerPhone>> serverPhoneListener = new ActionListener<List<ServerPhone>>() {
        @Override
        public void onSuccess(List<ServerPhone> value) {
            handlePhones(value);
        }

        @Override
        public void onError(int errorCode, String errorTip) {
            hideLoading();
        }

        // Clears the loader before the size check, so an empty response still dismisses it while
        // leaving phoneNumbers unchanged.
        private void handlePhones(List<ServerPhone> value) {
            hideLoading();
            if (value.size() == 0) {
                return;
            }
            for (ServerPhone serverPhone : value) {
                phoneNumbers.add(serverPhone.getPhone());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = UserInfoModel.getUseInfo();
        setStatusBarWhite();
        viewFinder.titleView.setText("更多");
        showLoading();
        userCore.getPlatformServerPhone(serverPhoneListener);
    }


    public void invite(View view) {
        ShareDialog dialog = new ShareDialog(this);
        dialog.setOnChannelSelectedListener(new ShareDialog.OnChannelSelectedListener() {
            @Override
            public void onChannelSelected(int channel) {
                WeChatShare.ShareSender sender = WeChatShare.create();
                sender.register(MoreActivity.this, "YOUR_WECHAT_APP_ID");
                // Maps dialog channel 1 to scene 0 and every other channel to scene 1; the scene
                // is passed to the builder as the message extra.
                int scene = channel == 1 ? 0 : 1;
                sender.send(ShareMessage.builder(3)
                        .setTitle("注册邀请码(" + LoginModel.getUids() + ")")
                        .setDescription("全国最专业的拼箱平台，在该平台上，可发箱子，找箱子，快速匹载，提高拖车运输效率，降低运输成本。")
                        .setWebpageUrl(InviteMessages.buildRegisterUrl(userInfo.getNickName(), String.valueOf(userInfo.getUserId())))
                        .setExtra(scene)
                        .build()
                );
            }
        });
        dialog.show(findViewById(android.R.id.content));
    }


    /**
     * 退出登录, as the Me tab logs out: clears the stored tokens, disconnects and stops the socket
     * services, and leaves the login screen as the only one in the task.
     */
    public void logout(View view) {
        // Tokens are cleared by writing empty strings under the same keys, not by removing the
        // entries.
        com.blankj.utilcode.util.SPUtils.getInstance().put("rtk", "");
        com.blankj.utilcode.util.SPUtils.getInstance().put("pxToken", "");
        MessageService.disconnect();
        stopService(new Intent(this, MessageService.class));
        stopService(new Intent(this, ChatService.class));
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }
}
