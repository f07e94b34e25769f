/*
 * Shows a user's profile for an order. onCreate reads "senderId", "type" and "storageType" from
 * the intent, sets the title and the visibility of layoutLine, then asks OrderCore for the user's
 * information. The listener fills the text rows, keeps the mobile and landline numbers and builds
 * five star images from the star level. Tapping either number row requests CALL_PHONE with its own
 * request code. onGranted places the call to the number that code selects, and onDenied offers a
 * dialog that opens this app's settings page.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.YundanUserInfoBean;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.jyt.wlhy_client.R;

public class YundanInfoActivity extends BaseFinderActivity<YundanInfoViewFinder> implements PermissionUtils.PermissionCallback {
    /**
     * The single permission requested before either call.
     */
    private String[] callPermissions = new String[]{
            Manifest.permission.CALL_PHONE
    };
    /**
     * Never assigned in this class; it is left to the FieldInjector call in the base onCreate.
     */
    @AutoCreate
    public OrderCore orderCore;
    //发单方的id
    private String senderId;
    private int type;

    /**
     * Both numbers stay null until user info arrives, so taps before then return at the isEmpty
     * checks.
     */
    private String mobile;// 手机号
    private String phone;// 座机号
    //值为1时隐藏 layoutLine
    private int storageType;


    //查看用户信息
    private ActionListener<YundanUserInfoBean> userInfoListener = new ActionListener<YundanUserInfoBean>() {

        @Override
        public void onSuccess(YundanUserInfoBean result) {
            onUserInfoLoaded(result);
        }

        @Override
        public void onError(int errcode, String errmsg) {
            hideLoading();
            showToast(errmsg);
        }

        private void onUserInfoLoaded(YundanUserInfoBean result) {
            hideLoading();
            if (result == null) {
                return;
            }
            viewFinder.viewName.setRightText(result.getFullName());
            viewFinder.viewCompany.setRightText(result.getCompanyName());
            viewFinder.viewMobile.setRightText(result.getMobile1());
            viewFinder.viewPhone.setRightText(result.getPhone1());
            viewFinder.viewAddress.setRightText(result.getAddress());

            // Stored for the call handlers; these are the same values shown in the mobile and
            // phone rows.
            mobile = result.getMobile1();
            phone = result.getPhone1();

            viewFinder.viewPingCount.setRightText(String.valueOf(result.getSendBillNum()));
            viewFinder.viewPingPercent.setRightText(String.valueOf(result.getPraiseRate()));
            viewFinder.viewDealCount.setRightText(String.valueOf(result.getDealNum()));
            // The star level is split on the dot into an integer part numS and a second part numX.
            // Example: "3.5" gives three full stars, start05 for the fourth and start0 for the
            // fifth. Without a dot, numX is 0, and a missing level is "0". Each
            // part must parse as an int, or this throws.
            String number = StringUtils.isSpace(result.getStarLevel()) ? "0" : result.getStarLevel();
            String numberS = number.split("\\.")[0];
            String numberX;
            // split is applied separately, so "3.5.1" gives three parts and numX falls back to 0,
            // which shows three full stars and then start0 twice.
            if (number.split("\\.").length == 2) {
                numberX = number.split("\\.")[1];
            } else {
                numberX = "0";
            }
            int numS = Integer.parseInt(numberS);
            // Only values 1 to 9 pick a partial image, and numX comes from the raw digits. "4.25"
            // gives 25 and falls through to start0, while "4.05" parses to 5 and shows start05.
            int numX = Integer.parseInt(numberX);
            // One LayoutParams object is shared by all five images. Width and height are reset to
            // 50 pixels on each pass, with 5-pixel left and right margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 0, 5, 0);
            // 整数部分显示满星，第一颗未满的星按小数部分显示，其余为空星
            boolean flag = true;
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(YundanInfoActivity.this);
                layoutParams.width = 50;
                layoutParams.height = 50;
                imageView.setLayoutParams(layoutParams);
                if (i < 5) {
                    // With numS of 5 or more, every position gets start1 and flag is never read;
                    // with numS 0, the first star shows the partial image.
                    if (i < numS && i < 5) {
                        imageView.setImageResource(R.drawable.start1);
                    } else {
                        if (flag) {
                            int res = R.drawable.start0;
                            if (numX == 1) {
                                res = R.drawable.start01;
                            } else if (numX == 2) {
                                res = R.drawable.start02;
                            } else if (numX == 3) {
                                res = R.drawable.start03;
                            } else if (numX == 4) {
                                res = R.drawable.start04;
                            } else if (numX == 5) {
                                res = R.drawable.start05;
                            } else if (numX == 6) {
                                res = R.drawable.start06;
                            } else if (numX == 7) {
                                res = R.drawable.start07;
                            } else if (numX == 8) {
                                res = R.drawable.start08;
                            } else if (numX == 9) {
                                res = R.drawable.start09;
                            }
                            imageView.setImageResource(res);
                            flag = false;
                        } else {
                            imageView.setImageResource(R.drawable.start0);
                        }
                    }
                }
                // Each image is appended after whatever layoutStart already holds.
                viewFinder.layoutStart.addView(imageView);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        senderId = getIntent().getStringExtra("senderId");
        type = getIntent().getIntExtra("type", 0);
        storageType = getIntent().getIntExtra("storageType", 0);
        // layoutLine ends hidden when storageType is 1 or type is 2. The type check runs second,
        // so it overrides the visible branch.
        if (storageType == 1) {
            viewFinder.layoutLine.setVisibility(View.GONE);
        } else {
            viewFinder.layoutLine.setVisibility(View.VISIBLE);
        }
        if (type == 2) {
            viewFinder.layoutLine.setVisibility(View.GONE);
        }
        // Types 0 and 2 get the sender title; any other type gets the receiver title.
        if (type == 0 || type == 2) {
            viewFinder.titleView.setText("发单方信息");
        } else {
            viewFinder.titleView.setText("接单方信息");
        }
        // Both callbacks of userInfoListener dismiss this dialog.
        showLoading();
        orderCore.getUserInformation(senderId, userInfoListener);

        viewFinder.viewMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast picks the CharSequence overload of isEmpty. A null or empty number
                // makes the tap do nothing.
                if (StringUtils.isEmpty((CharSequence) mobile)) {
                    return;
                }
                // 1001 marks the mobile number and 1002 the landline; onGranted maps them back.
                requestCallPermission(1001);
            }
        });
        viewFinder.viewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty((CharSequence) phone)) {
                    return;
                }
                requestCallPermission(1002);
            }
        });
    }

    private void requestCallPermission(int requestCode){
        PermissionUtils.requestPermissionsWithCode(YundanInfoActivity.this, requestCode, callPermissions, this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_yundan_info;
    }

    @Override
    public void onGranted(int requestCode, String... permissions) {
        // Any code other than 1001 dials the landline.
        if(requestCode == 1001){
            PhoneUtils.call(mobile);
        }else{
            PhoneUtils.call(phone);
        }
    }

    @Override
    public void onDenied(int requestCode, String... permissions) {
        TipDialog.create(this)
                .setTitle("提示")
                .setContent("用缺少必要的通话权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system detail page for this app's package, where the call
                        // permission can be switched on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + AppUtils.getAppPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setCancelButton("取消")
                .show();
    }
}
