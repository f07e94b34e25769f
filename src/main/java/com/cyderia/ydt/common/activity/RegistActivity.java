/*
 * Drives a registration screen: one click handler checks the form and calls UserCore to send an
 * SMS code or to register, and three listeners take the async results back onto the screen. The
 * area list is fetched in initView, and the area picker opens only after a non-empty list has
 * arrived. A successful code request starts a 60-second countdown that locks the send button until
 * it ends. A successful registration returns the account and password to the caller and closes the
 * screen. The two agreement links open WebPrivacyActivity on bundled HTML pages.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.SiteBean;
import com.cyderia.ydt.common.adapter.SiteAdapter;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistActivity extends BaseFinderActivity<RegistViewFinder> implements View.OnClickListener{

    /**
     * Every network action in this screen goes through this object, and each call passes one of
     * the listener fields below.
     */
    @AutoCreate
    public UserCore   userCore;

    /**
     * It is created once in initView and restarted by each successful code request; onDestroy
     * cancels it.
     */
    private SendCodeTimer    countDownTimer;
    /**
     * Flipped by each tap on the checkbox image, and registration stops while it is false.
     */
    private boolean          agreed;
    /**
     * Holds the most recently built picker so that the item click handler can dismiss it.
     */
    private PopupWindow      areaPopup;
    private List<SiteBean>   siteList  = new ArrayList<>();
    /**
     * Set only by a pick in the area popup. Registration parses it with Integer.parseInt, so it
     * must hold a numeric site id.
     */
    private String           areaId;
    private String           areaName;
    /**
     * Becomes true only when the area request returns a non-empty list. Until then a tap on
     * tv_area shows a toast and no popup.
     */
    private boolean          areaLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewFinder.titleView.setText("注册");

        initView();
    }

    private void initView(){
        viewFinder.tvArea.setVisibility(View.VISIBLE);
        viewFinder.viewLine.setVisibility(View.VISIBLE);

        // 事件
        viewFinder.ivRefresh.setOnClickListener(this);
        viewFinder.layoutSendCode.setOnClickListener(this);
        viewFinder.tvRegist.setOnClickListener(this);
        viewFinder.ivSelect.setOnClickListener(this);
        viewFinder.tvArea.setOnClickListener(this);

        // 阅读隐私政策
        setupAgreement();

        // Runs for 60000 ms and ticks every 1000 ms. Building it here creates no countdown until
        // start() is called.
        countDownTimer = new SendCodeTimer(60 * 1000, 1000);

        // The loading indicator stays up until agencyAreaListener reports success or an error.
        showLoading();
        userCore.getAgencyArea(agencyAreaListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_send_code:
                // The image code is sent as typed, with no check for blank input; only the phone
                // number must be non-blank.
                String imgCode = viewFinder.etImgCode.getText().toString().trim();
                String phone = viewFinder.etAccountName.getText().toString().trim();
                if(StringUtils.isSpace(phone)){
                    showToast("请输入手机号");
                    return;
                }

                showLoading();
                userCore.sendDuxnXin(phone, imgCode, sendCodeListener);
                break;
            case R.id.iv_select:
                agreed  = !agreed;
                if(agreed){
                    viewFinder.ivSelect.setImageResource(R.drawable.iv_selected_icon);
                } else {
                    viewFinder.ivSelect.setImageResource(R.drawable.iv_unselected_icon);
                }
                break;
            case R.id.tv_regist:
                String accountName = viewFinder.etAccountName.getText().toString().trim();
                String driverName = viewFinder.etDriverName.getText().toString().trim();
                String pwd = viewFinder.etPwd.getText().toString().trim();
                String pwdAgain = viewFinder.etPwdAgain.getText().toString().trim();
                viewFinder.etImgCode.getText().toString().trim();
                String code = viewFinder.etPhoneCode.getText().toString().trim();

                // The checks run in a fixed order, and the first one that fails shows its toast
                // and returns without calling the server. The phone-code check comes after the
                // password checks, and the agreement check comes last.
                if(StringUtils.isSpace(areaId)){
                    showToast("请选择地区");
                    return;
                }

                if(StringUtils.isSpace(driverName)){
                    showToast("请输入真实姓名");
                    return;
                }

                // A blank name has already been rejected above, so this check only sees non-empty
                // text.
                if (!isChineseName(driverName)){
                    showToast("真实姓名必须是中文字符");
                    return;
                }

                if(StringUtils.isSpace(accountName)){
                    showToast("请输入手机号");
                    return;
                }

                if(StringUtils.isSpace(pwd)){
                    showToast("请输入密码");
                    return;
                }

                if(StringUtils.isSpace(pwdAgain)){
                    showToast("请输入确认密码");
                    return;
                }

                if(!StringUtils.equals(pwd, pwdAgain)){
                    showToast("两次密码输入不一致");
                    return;
                }

                if(StringUtils.isSpace(code)){
                    showToast("请输入手机验证码");
                    return;
                }

                if(!agreed){
                    showToast("请阅读并同意服务协议");
                    return;
                }

                showLoading();
                // Because of the blank check above, areaId is non-blank by this point. A
                // non-numeric id would throw NumberFormatException here. accountName is passed in
                // two argument positions.
                userCore.regist(Integer.parseInt(StringUtils.isSpace(areaId) ? "2" : areaId),
                                driverName,
                                accountName,
                                pwd,
                                pwdAgain,
                                accountName,
                                code,
                                registListener);
                break;
            case R.id.tv_area:
                if(areaLoaded){
                    // pop
                    View view1 = getLayoutInflater().inflate(R.layout.layout_popu_list_view, null);
                    RecyclerView recyclerView = view1.findViewById(R.id.recyclerView);
                    GridLayoutManager manager = new GridLayoutManager(this, 4);
                    manager.setOrientation(GridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.addItemDecoration(new SpaceItemDecoration(10, 0));
                    final SiteAdapter siteAdapter = new SiteAdapter(R.layout.layout_popu_list_view_item, siteList, this);
                    recyclerView.setAdapter(siteAdapter);
                    siteAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // Only the tapped row is flagged as selected and every other row is
                            // cleared, so at most one site is marked. For example, tapping index 2
                            // of 5 stores that site's id and name and sets only that row's flag.
                            for (int j = 0; j < siteList.size(); j++) {
                                SiteBean bean = siteList.get(j);
                                if(j == i){
                                    areaId = bean.getSiteId();
                                    areaName = bean.getSiteName();
                                    viewFinder.tvArea.setText(areaName);
                                    bean.setSelected(true);
                                } else {
                                    bean.setSelected(false);
                                }
                            }
                            siteAdapter.notifyDataSetChanged();

                            areaPopup.dismiss();
                        }
                    });
                    areaPopup = new PopupWindow(view1);
                    // The popup is given the same width as the area field and opens directly below
                    // it.
                    areaPopup.setWidth(viewFinder.tvArea.getWidth());
                    areaPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    areaPopup.setOutsideTouchable(true);
                    areaPopup.setFocusable(true);
                    // The background is set together with outside-touchable so that a touch
                    // outside the popup dismisses it.
                    areaPopup.setBackgroundDrawable(new BitmapDrawable());
                    areaPopup.showAsDropDown(viewFinder.tvArea);
                } else {
                    showToast("地区加载为空！请联系管理员");
                }

                break;
        }
    }

    // 60秒倒计时
    private class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Making the button unclickable on every tick stops the user from asking for a new
            // code before onFinish runs.
            viewFinder.layoutSendCode.setClickable(false);
            // The remaining time is shown in whole seconds using integer division, so 45300 ms
            // displays 45.
            viewFinder.tvSendCode.setText(millisUntilFinished / 1000 + "后重试");
        }

        @Override
        public void onFinish() {
            viewFinder.layoutSendCode.setClickable(true);
            viewFinder.tvSendCode.setText("获取验证码");
        }
    }

    private ActionListener<List> sendCodeListener= new ActionListener<List>(){

        @Override
        public void onSuccess(List value) {
            hideLoading();
            showToast("发送成功");
            // The countdown starts only after the server reports success. A failed request leaves
            // the button usable.
            countDownTimer.start();
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    private ActionListener<List> registListener= new ActionListener<List>(){

        @Override
        public void onSuccess(List value) {
            hideLoading();
            showToast("注册成功");

            // The caller gets the account and password as they read when this callback runs, so
            // edits made while the request was pending are included.
            Intent intent = new Intent();
            intent.putExtra("userName", viewFinder.etAccountName.getText().toString().trim());
            intent.putExtra("pwd", viewFinder.etPwd.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    private ActionListener<List<SiteBean>> agencyAreaListener= new ActionListener<List<SiteBean>>(){

        @Override
        public void onSuccess(List<SiteBean> value) {
            hideLoading();
            // An empty result leaves areaLoaded false and keeps the earlier siteList, so the
            // picker stays blocked.
            if(value.size() == 0){
                return;
            }
            areaLoaded = true;
            // siteList now points to the returned list, so later adapters read and change that
            // list directly.
            siteList = value;
        }

        @Override
        public void onError(int code, String msg) {
            hideLoading();
            showToast(msg);
        }
    };

    // 设置隐私政策可点击
    private void setupAgreement(){
        String agreementContent = "我已阅读并同意《服务协议》和《隐私协议》";
        SpannableString spannableString = new SpannableString(agreementContent);
        // The offsets come from indexOf. The first link covers 7 to 13 (six characters), and the
        // second covers 14 to 20, after the single character between them.
        int index1 = agreementContent.indexOf("《服务协议》");
        spannableString.setSpan(new AgreementSpan(0), index1, index1 + "《服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index2 = agreementContent.indexOf("《隐私协议》");
        spannableString.setSpan(new AgreementSpan(1), index2, index2 + "《隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewFinder.tvAgreement.setText(spannableString);
        // ClickableSpan only gets taps when LinkMovementMethod is set on the TextView.
        viewFinder.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops ticks from updating the views of a screen that has been destroyed.
        countDownTimer.cancel();
    }

    class AgreementSpan extends ClickableSpan {

        /**
         * 0 selects the service agreement and 1 selects the privacy agreement. Any other value
         * starts WebPrivacyActivity with no title or url extras.
         */
        private int type;

        public AgreementSpan(int type){
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(RegistActivity.this, WebPrivacyActivity.class);
            if(type == 0){
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", "file:///android_asset/user.html");
            } else if(type == 1){
                intent.putExtra("title", "用户隐私协议");
                intent.putExtra("url", "file:///android_asset/privacy.html");
            }
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Calling super first applies the default link style, which is then changed to no
            // underline and the button color.
            ds.setUnderlineText(false);         //去除下划线
            ds.setColor(getResources().getColor(R.color.button_normal_color));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 是否是中文
     */
    public static boolean isChineseName(String name) {
        // The pattern needs at least one character, and every character must lie in U+4E00 to
        // U+9FA5. For example, "张三" matches, but "张 三" or a Latin letter makes it fail.
        Pattern pat = Pattern.compile("^[\\u4E00-\\u9FA5]+$");
        Matcher mat = pat.matcher(name);
        return mat.matches();
    }
}
