/*
 * Runs the launch screen, which either asks for consent or goes straight to the permission
 * request, then routes the user onward. A stored true "isAgree" flag skips the consent dialog;
 * otherwise a non-cancelable dialog shows the service agreement and privacy text with tappable
 * links. Confirming saves the flag, starts the utility, crash-reporting and location libraries,
 * and its dismissal triggers the permission request. Whether permissions are granted or denied,
 * the activity opens ConsignorActivity when login info exists or LoginActivity otherwise, and
 * finishes itself. Two listeners and a runnable handle login results by storing session values and
 * navigating.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.App;
import com.cyderia.data.module.LoginBean;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.net.PrefsHelper;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.DisplayHelper;
import com.cyderia.ydt.consignor.ConsignorActivity;
import com.hdgq.locationlib.LocationOpenApi;
import com.jyt.wlhy_client.R;
import com.tencent.bugly.Bugly;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.msgpack.core.annotations.Nullable;

/**
 * Implements PermissionCallback so that this activity can be passed as the receiver of permission
 * outcomes.
 */
public class WelcomeActivity extends BaseServiceActivity<WelcomeViewFinder> implements PermissionUtils.PermissionCallback {


    /**
     * Set to true just before routing and reset to false on the login branch; onServiceReady
     * checks it.
     */
    private boolean navigated;
    private Handler handler;
    private AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * One list serves both permission requests, the one at startup and the one after consent; the
     * alarm permission is given as a raw string.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.READ_PHONE_STATE,
            "com.android.alarm.permission.SET_ALARM"
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.tipView.setText("正在初始化");
        viewFinder.ivBg.setImageResource(R.drawable.jyt_welcome_consignor);

        handler = new Handler();



        // A true value saved by an earlier confirm in the dialog skips consent and goes straight
        // to the permission request.
        boolean isAgree = PrefsHelper.getBoolean2(WelcomeActivity.this, "isAgree");
        if (isAgree) {
            PermissionUtils.requestPermissions(this, permissions,this);

        }else{
            showPrivacyDialog();
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @Nullable String[] permissions,
                                           @Nullable int[] grantResults) {
        // Passes the system result to PermissionUtils, with this activity as the callback for the
        // outcome.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGranted(int requestCode, String... permissions) {
        // Both the granted and the denied outcome route the same way, so refusing permissions does
        // not block entry.
        unbindServiceIfBound();

    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        unbindServiceIfBound();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onServiceReady() {
        if (!navigated) {
        }
    }

    /**
     * Routes by LoginModel.hasUserInfo; each branch calls finish so the welcome screen is dropped
     * from the back stack.
     */
    private void unbindServiceIfBound() {
        navigated = true;

        if (LoginModel.hasUserInfo()) {
            // 用户已经登录
            navigateTo(ConsignorActivity.class);
            finish();
        } else {
            // Cleared again on the login branch, so only the consignor route leaves the flag set.
            navigated = false;
            navigateTo(LoginActivity.class);
            finish();
        }

    }

    /**
     * On error, clears the stored isLogin flag but still opens ConsignorActivity; success does
     * nothing.
     */
    private ActionListener<Void> guestLoginListener = new ActionListener<Void>() {

        @Override
        public void onSuccess(Void aVoid) {
            // nothing to do on success
        }

        @Override
        public void onError(int errorCode, String error) {
            hideLoading();
            SPUtils.getInstance().put("isLogin", false);
            navigateTo(ConsignorActivity.class);
            // Cancels any pending navigateToLogin posted on the handler, so a delayed redirect
            // cannot fire after this navigation.
            handler.removeCallbacks(navigateToLogin);
            finish();
        }
    };

    /**
     * Opens LoginActivity and finishes; it is only ever removed from the handler here, never
     * posted.
     */
    private Runnable navigateToLogin = new Runnable() {
        @Override
        public void run() {
            navigateTo(LoginActivity.class);
            finish();
        }
    };
    /**
     * Read by the dismiss listener, so each button sets it before calling dismiss.
     */
    private boolean agreed = false;

    private void showPrivacyDialog() {
        // Scales to a 1080-pixel-wide reference: a 720 px screen gives 0.667, so the horizontal
        // padding becomes 80 px a side instead of 120.
        float scale = 1.0f * DisplayHelper.getDisplayMetrics(this).widthPixels / 1080;
        View view = View.inflate(this, R.layout.dialog_privacy, null);
        TextView titleTv = view.findViewById(R.id.title_tv);
        titleTv.setText("服务协议和隐私政策");
        TextView contentTv = view.findViewById(R.id.tv);
        String content = " 　请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：\n" +
                "　1.为了保障App的稳定运行，我们需要收集你的设备信息、操作日志等个人信息；\n" +
                "　2.为了给您精准匹配城市的箱货信息，保障运单运送真实有效，我们需要收集您的位置信息；\n" +
                "　3.为了你进行账户认证照片上传等，我们需要收集您的相机权限、存储权限；\n" +
                "　你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。若您选择不开启相应权限，您将无法使用与此权限相关的特定功能，但不影响您使用App提供的其他服务。\n";
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        String contractTitle = "《服务协议》";
        // The span covers exactly the title characters, found by indexOf; each title occurs once
        // in the text.
        spannable.setSpan(new LinkSpan(contractTitle), content.indexOf(contractTitle), content.indexOf(contractTitle) + contractTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privacyTitle = "《隐私政策》";
        spannable.setSpan(new LinkSpan(privacyTitle), content.indexOf(privacyTitle), content.indexOf(privacyTitle) + privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannable);
        // Without LinkMovementMethod, the TextView would not forward taps to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        cancelTv.setText("不同意并退出");
        TextView confirmTv = view.findViewById(R.id.confirm_tv);
        confirmTv.setText("同意");
        // With setCancelable(false), back or an outside tap cannot close the dialog, so only the
        // two buttons end it.
        DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setPadding((int) (120 * scale), 0, (int) (120 * scale), 0)
                .setContentHolder(new ViewHolder(view))
                .setContentBackgroundResource(R.drawable.shape_bg_white)
                .setCancelable(false)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus controller, View view) {
                        if (view.getId() == R.id.cancel_tv) {
                            // Declining stores false, so the dialog appears again on the next
                            // launch.
                            agreed = false;
                            PrefsHelper.putBoolean2(WelcomeActivity.this, "isAgree", false);
                            controller.dismiss();
                        } else if (view.getId() == R.id.confirm_tv) {
                            //初始化数据信息
                            agreed = true;
                            PrefsHelper.putBoolean2(WelcomeActivity.this, "isAgree", true);
                            // These libraries are started only in the confirm branch, after the
                            // user agrees.
                            Utils.init(App.instance);
                            com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setTextColor(App.getAppContext().getResources().getColor(com.cyderia.core.R.color.color_white));
                            com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(App.getAppContext().getResources().getColor(com.cyderia.core.R.color.color_333333));
                            //监控信息
                            Bugly.init(App.instance, getResources().getString(com.cyderia.core.R.string.bugly_app_id), false);

                            //定位信息
                            LocationOpenApi.init(App.instance);

                            // Dismissing runs onDismiss, which chooses the next step from agreed.
                            controller.dismiss();
                        }
                    }

                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus controller) {
                        // Declining closes the activity; agreeing continues to the permission
                        // request.
                        if (!agreed) {
                            finish();
                        } else {
                            PermissionUtils.requestPermissions(WelcomeActivity.this, permissions, WelcomeActivity.this);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * A clickable span that opens WebPrivacyActivity with a bundled HTML page chosen from its
     * label.
     */
    class LinkSpan extends ClickableSpan {
        private String label;

        public LinkSpan(String label) {
            this.label = label;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(WelcomeActivity.this, WebPrivacyActivity.class);

            // A label that contains neither title still starts the activity, with no extras.
            if (label.contains("服务协议")) {
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", "file:///android_asset/user.html");
            } else if (label.contains("隐私政策")) {
                intent.putExtra("title", "用户隐私协议");
                intent.putExtra("url", "file:///android_asset/privacy.html");
            }
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drops the default underline and uses the app's button color for the link text.
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.button_normal_color));

        }
    }

    /**
     * Handles a login result: it saves the session values from the first returned bean and opens
     * ConsignorActivity.
     */
    private ActionListener<List<LoginBean>> loginListener = new ActionListener<List<LoginBean>>() {


        @Override
        public void onSuccess(List<LoginBean> obtain) {

            hideLoading();

            // An empty list only hides the loading indicator and leaves the user on this screen.
            if (obtain.size() == 0) {
                return;
            }
            // Only the first bean is used; any others are ignored.
            LoginBean bean = obtain.get(0);
            System.out.println("登录返回------------；" + bean.toString());
            SPUtils.getInstance().put("rtk", bean.getRtk());
            SPUtils.getInstance().put("uid", bean.getUid());
            SPUtils.getInstance().put("un", bean.getUn());
            SPUtils.getInstance().put("isLogin", true);
            navigateTo(ConsignorActivity.class);
            // Prevents a queued login redirect from firing after the consignor screen has opened.
            handler.removeCallbacks(navigateToLogin);
            finish();
        }

        @Override
        public void onError(int errorCode, String error) {
            hideLoading();
            // On error the message is shown as a toast and no navigation happens.
            showToast(error);
        }
    };


}
