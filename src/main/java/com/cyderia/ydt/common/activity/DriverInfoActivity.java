/*
 * Shows a driver's profile screen in one of three modes, chosen in onCreate from the launch
 * extras: by an identity key, by a familiar-driver record that has a driver key, or by such a
 * record without one. The keyed modes fetch the full detail through userCore. Its listener stores
 * the phone number and fills the views, then the last position is turned into an address through a
 * geocoder built on first use. The keyed modes also load an evaluation page into the web view, and
 * that page's script calls back into resize. Remark editing, removal and SMS invitation go through
 * driverCore and systemCore and report back through their own listeners, while call and invitation
 * need the phone field to have been set first.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.core.SearchResult;
import com.cyderia.util.ImageUtils;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.core.DriverCore;
import com.cyderia.core.SystemCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.session.UserSession;
import com.cyderia.data.module.FamiliarDriver;
import com.cyderia.data.module.User;
import com.cyderia.data.module.UserDetail;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.InviteMessages;
import com.cyderia.ydt.common.view.CornerTransform;
import com.cyderia.ydt.common.window.InputTextWindow;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DriverInfoActivity extends BaseFinderActivity<DriverInfoViewFinder> {

    @AutoCreate
    public UserCore userCore;

    @AutoCreate
    public SystemCore systemCore;

    @AutoCreate
    public DriverCore driverCore;

    /**
     * Identity key from the launch intent or saved state; when non-null it takes precedence over
     * familiarDriver in every branch that picks a key.
     */
    private String identity;
    /**
     * Familiar-driver record; its unique and remark fields are overwritten before it is sent back
     * through driverCore.
     */
    private FamiliarDriver familiarDriver;
    /**
     * Number used by call and invitation; it stays null until the detail load succeeds or a
     * key-less record is shown, so both actions do nothing before then.
     */
    private String phone;
    /**
     * Created on the first showLocation call, reused afterwards and released in onDestroy.
     */
    private com.baidu.mapapi.search.geocode.GeoCoder geoSearch;

    private ActionListener<UserDetail> detailListener = new ActionListener<UserDetail>() {

        @Override
        public void onSuccess(UserDetail userDetail) {
            onDetailLoaded(userDetail);
        }

        // Reached only on success; storing mobile here is what enables call and invitation in the
        // keyed modes.
        public void onDetailLoaded(UserDetail user) {
            hideLoading();
            phone = user.mobile;
            showUserDetail(user);
        }

        @Override
        public void onError(int errorCode, String message) {
            // A failed load closes the screen, since nothing else would fill it in these modes.
            hideLoading();
            showToast("获取司机资料失败");
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent, so a recreated activity keeps the same mode.
        if (savedInstanceState != null) {
            identity = savedInstanceState.getString("identity_field");
            familiarDriver = (FamiliarDriver) savedInstanceState.getSerializable("familiar_driver_field");
        } else {
            identity = getIntent().getStringExtra("identity_field");
            familiarDriver = (FamiliarDriver) getIntent().getSerializableExtra("familiar_driver_field");
        }

        // With neither input there is nothing to show, so the screen closes before any view is
        // touched.
        if (identity == null && familiarDriver == null) {
            finish();
            return;
        }

        setStatusBarWhite();

        viewFinder.titleView.setText("司机简介");

        String uniKey = null;

        // Identity mode hides the remove, remark and invite controls because there is no
        // familiar-driver record to act on.
        if (identity != null) {
            showLoading();
            userCore.getUserDetail(identity, detailListener);
            uniKey = identity;

            viewFinder.removeLayout.setVisibility(View.GONE);
            viewFinder.remarkLayout.setVisibility(View.GONE);

            viewFinder.invitationButton.setVisibility(View.GONE);
        } else if (familiarDriver != null) {

            // A record with a driver key loads the full detail like identity mode but keeps remove
            // and remark visible. Without a key, only the record's own fields are shown, and the
            // location and evaluation sections are hidden because there is nothing to query them
            // with.
            if (! TextUtils.isEmpty(familiarDriver.driveruni)) {
                uniKey = familiarDriver.driveruni;
                showLoading();
                userCore.getUserDetail(uniKey, detailListener);
            } else {
                phone = familiarDriver.phone;
                showFamiliarDriver(familiarDriver);
                viewFinder.locationLayout.setVisibility(View.GONE);
                viewFinder.evaluationLayout.setVisibility(View.GONE);
            }
        }

        // Any key enables the evaluation page, with this activity exposed to the page script as
        // "App"; only the key-less record mode shows the invite button.
        if (uniKey != null) {
            String url = "http://portal.example/Driver/EvaluationPer.aspx?Tid=1&UniKey=" + uniKey;

            viewFinder.webView.addJavascriptInterface(this, "App");
            viewFinder.webView.getSettings().setJavaScriptEnabled(true);
            viewFinder.webView.setWebChromeClient(new WebChromeClient());
            viewFinder.webView.loadUrl(url);

            viewFinder.invitationButton.setVisibility(View.GONE);
        } else {
            viewFinder.invitationButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putSerializable works for the identity String because String is Serializable, and
        // onCreate reads it back with getString.
        outState.putSerializable("identity_field", identity);
        outState.putSerializable("familiar_driver_field", familiarDriver);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Destroying the geocoder here stops its callback from updating views after the screen is
        // gone.
        if (geoSearch != null) {
            geoSearch.destroy();
            geoSearch = null;
        }
        super.onDestroy();
    }

    private void showUserDetail(UserDetail user) {
        int radius = getResources().getDimensionPixelOffset(R.dimen.head_corner);
        String headUrl = ImageUtils.getHeadUrl(user.ident, "ydt", 96);
        Picasso.get().load(headUrl).transform(new CornerTransform(radius))
                .placeholder(R.drawable.icon_default_head).into(viewFinder.headView);

        viewFinder.nameView.setText(user.username);

        if (user.usridchecked == 1) {
            viewFinder.userStateView.setImageResource(R.drawable.icon_ok);
            viewFinder.userStateTextView.setText("已实名认证");
            viewFinder.userStateTextView.setTextColor(Color.parseColor("#7cbf39"));
        } else {
            viewFinder.userStateView.setImageResource(R.drawable.icon_no);
            viewFinder.userStateTextView.setText("没有实名认证");
            viewFinder.userStateTextView.setTextColor(Color.parseColor("#999999"));
        }

        // Empty or null car fields show "-". Length and load use one decimal in the default
        // locale, so 9.6 shows as 9.6 and 13 as 13.0, followed by the unit.
        viewFinder.carNoView.setText(TextUtils.isEmpty(user.carno) ? "-" : user.carno);
        viewFinder.carNameView.setText(TextUtils.isEmpty(user.carname) ? "-" : user.carname);
        viewFinder.carLengthView.setText(String.format("%.1f米", user.carlen));
        viewFinder.carLoadView.setText(String.format("%.1f吨", user.carload));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // time is read as milliseconds since the epoch and shown in local time, to the minute.
        viewFinder.lastLocTimeView.setText(format.format(new Date(user.time)));

        // The address text arrives later through the geocoder listener, not in this call.
        showLocation(user.xlng, user.ylat);
    }

    private void showFamiliarDriver(FamiliarDriver familiarDriver) {
        viewFinder.nameView.setText(familiarDriver.uname);
        // The record carries no verification flag, so it is always shown as unverified.
        viewFinder.userStateView.setImageResource(R.drawable.icon_no);
        viewFinder.userStateTextView.setText("没有实名认证");
        viewFinder.userStateTextView.setTextColor(Color.parseColor("#999999"));

        viewFinder.carNoView.setText("-");
        viewFinder.carNameView.setText(TextUtils.isEmpty(familiarDriver.cartype) ? "-" : familiarDriver.cartype);
        // Length and load are appended as stored, without the one-decimal formatting used for
        // detailed users.
        viewFinder.carLengthView.setText(familiarDriver.carlen + "米");
        viewFinder.carLoadView.setText(familiarDriver.carload + "吨");

        viewFinder.remarkView.setText(familiarDriver.remark);
    }

    // Called from the page's script to fit the web view to the content height.
    @JavascriptInterface
    public void resize(float height) {
        // Script calls arrive off the UI thread, so the layout change is posted to it. The height
        // is in CSS pixels and is scaled by density, so 300 at density 2.0 gives 600 device
        // pixels; the width is set to the full screen width.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewFinder.webView.setLayoutParams(new LinearLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels,
                        (int) (height * getResources().getDisplayMetrics().density)));
            }
        });
    }

    private void showLocation(final double lng, final double lat) {
        // The geocoder and its listener are set up once, and later calls reuse them.
        if (geoSearch == null) {
            geoSearch = com.baidu.mapapi.search.geocode.GeoCoder.newInstance();
            geoSearch.setOnGetGeoCodeResultListener(new com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener() {
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // A null result or any error code shows a fixed error text instead of an
                    // address.
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        viewFinder.lastLocView.setText(result.getAddress());
                    } else {
                        viewFinder.lastLocView.setText("解析位置出错");
                    }
                }
            });
        }

        // The method takes longitude first, but LatLng takes latitude first, so the arguments are
        // swapped here.
        com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(lat, lng);
        geoSearch.reverseGeoCode(new com.baidu.mapapi.search.geocode.ReverseGeoCodeOption().location(point));
    }

    public void remove(View view) {
        // Only a familiar-driver record can be removed; in identity mode the tap does nothing.
        if (familiarDriver == null) return;

        // The record is stamped with the current session user's ident before it is sent.
        familiarDriver.unique = UserSession.get().userident;

        showLoading();
        driverCore.removeFamiliarDriver(familiarDriver, removeListener);
    }

    private ActionListener<Void> removeListener = new ActionListener<Void>() {

        @Override
        public void onSuccess(Void result) {
            onRemoved(result);
        }

        public void onRemoved(Void result) {
            hideLoading();
            // RESULT_OK tells the caller that the record changed, just before the screen closes.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            TipDialog.create(DriverInfoActivity.this)
                    .setTitle("移出熟车失败").setContent(message)
                    .show();
        }
    };


    public void editRemark(View view) {
        List<String> tags = new ArrayList<>();
        tags.add("中国好司机");
        tags.add("值得信赖");
        tags.add("送货快");
        tags.add("态度好");

        InputTextWindow inputWindow = new InputTextWindow(this, "请输入备注", tags);
        inputWindow.setInputListener(new InputTextWindow.OnTextInputListener() {
            @Override
            public void onInput(String text) {
                // The remark is written into the record before the request, so the success
                // listener can show it from familiarDriver.
                familiarDriver.unique = UserSession.get().userident;
                familiarDriver.remark = text;

                showLoading();
                driverCore.addFamiliarDriver(familiarDriver, remarkListener);
            }
        });
        inputWindow.showAtBottom(findViewById(android.R.id.content));
    }

    private ActionListener<Void> remarkListener = new ActionListener<Void>() {

        @Override
        public void onSuccess(Void result) {
            onAdd(result);
        }

        public void onAdd(Void result) {
            hideLoading();
            showToast("添加备注成功");
            viewFinder.remarkView.setText(familiarDriver.remark);
            // Unlike removal, a saved remark leaves the screen open but still marks the result as
            // changed.
            setResult(RESULT_OK);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            TipDialog.create(DriverInfoActivity.this)
                    .setTitle("添加备注失败").setContent(message)
                    .show();
        }
    };

    public void checkEvaluation(View view) {
        // Uses the same key choice as onCreate; without any key the tap does nothing.
        String uniKey = null;

        if (identity != null) {
            uniKey = identity;
        } else {
            if (familiarDriver != null && ! TextUtils.isEmpty(familiarDriver.driveruni)) {
                uniKey = familiarDriver.driveruni;
            }
        }

        if (uniKey == null) return;

        String url = "http://portal.example/Driver/UserEvaluation.aspx?Tid=1&UniKey=" + uniKey;
        WebActivity.start(this, "司机评价", url);
    }

    public void checkLocation(View view) {
        // Resolves the key the same way as checkEvaluation, then opens the track screen for that
        // key.
        String uniKey = null;

        if (identity != null) {
            uniKey = identity;
        } else {
            if (familiarDriver != null && ! TextUtils.isEmpty(familiarDriver.driveruni)) {
                uniKey = familiarDriver.driveruni;
            }
        }

        if (uniKey == null) return;

        DriverTrackActivity.startByUserId(this, uniKey);
    }

    public void invitation(View view) {
        if (phone == null) return;

        showInviteDialog();
    }

    private void showInviteDialog() {
        TipDialog.create(this)
                .setTitle("提示").setContent("我们将会发送一条邀请短信到该司机，是否要发送短信？")
                .setOkButton("发送邀请", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The invite text is built from the signed-in user's real name and numeric
                        // id.
                        User user = UserSession.get();
                        showLoading();
                        systemCore.sendMessage(phone,
                                InviteMessages.buildInviteMessage(user.realname, String.valueOf(user.userid)),
                                inviteListener);
                    }
                })
                .setCancelButton("取消")
                .show();
    }

    private ActionListener<Void> inviteListener = new ActionListener<Void>() {

        @Override
        public void onSuccess(Void result) {
            onInvite(result);
        }

        public void onInvite(Void result) {
            hideLoading();
            TipDialog.create(DriverInfoActivity.this)
                    .setTitle("邀请好友成功").setContent("邀请短信已经发送到该司机")
                    .show();
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            TipDialog.create(DriverInfoActivity.this)
                    .setTitle("邀请好友失败").setContent(message)
                    .show();
        }
    };

    public void call(View view) {
        if (phone == null) return;

        MoneyFormatter.callPhone(this, phone);
    }

    /**
     * Builds only the identity-mode intent; the familiar-driver mode needs the
     * "familiar_driver_field" extra instead.
     */
    public static void start(Activity activity, String identity) {
        Intent intent = new Intent(activity, DriverInfoActivity.class);
        intent.putExtra("identity_field", identity);
        activity.startActivity(intent);
    }
}
