/*
 * Shows a consignor's profile and lets the user phone them. The launch intent carries an identity,
 * a name, a number and an optional PXUserInfo item; identity drives the head image and name the
 * title line. With an item, bindInfo fills the real name, verification state, company, address,
 * counts and a row of star images from it; without one it requests a UserInfo by name, and only
 * call uses that result. call gathers numbers from whichever source applies, lets the user pick
 * one, stores it in phone and asks for the call permission, whose outcome arrives at onGranted or
 * onDenied.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.PXUserInfo;
import com.cyderia.data.module.UserInfo;
import com.cyderia.util.ImageUtils;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.util.NumberExtractor;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.CornerTransform;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.jyt.wlhy_client.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

/**
 * 货主信息界面
 */
public class ConsignorInfoActivity extends BaseFinderActivity<ConsignorInfoViewFinder>
        implements PermissionUtils.PermissionCallback {

    private String identity;
    private String name;
    private String number;

    /**
     * Without a user item, the profile looked up by name; empty until it arrives.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * The launch item; when it is non-null it is the only source of the detailed views and of the
     * phone list.
     */
    private PXUserInfo pxUserInfo;
    @AutoCreate
    public UserCore userCore;
    /**
     * On success it only stores the result for call and updates no view. On error it toasts the
     * message, and userInfo keeps its previous value.
     */
    private ActionListener<UserInfo> userInfoListener = new ActionListener<UserInfo>() {
        @Override
        public void onSuccess(UserInfo info) {
            userInfo = info;
        }

        @Override
        public void onError(int code, String message) {
            showToast(message);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consignor_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        identity = getIntent().getStringExtra("identity_field");
        name = getIntent().getStringExtra("name_field");
        number = getIntent().getStringExtra("number_field");
        pxUserInfo = (PXUserInfo) getIntent().getSerializableExtra("item_field");
        // number and pxUserInfo are not checked here; without pxUserInfo, bindInfo looks the user up.
        if (identity == null || name == null) {
            // Without an identity or a name there is nothing to show, so the screen closes before
            // any view is bound.
            finish();
            return;
        }
        setStatusBarWhite();
        viewFinder.titleView.setText("货主简介");
        bindInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys that the launch intent uses.
        outState.putString("identity_field", identity);
        outState.putString("name_field", name);
        super.onSaveInstanceState(outState);
    }

    private void bindInfo() {
        // bind head icon
        int radius = getResources().getDimensionPixelOffset(R.dimen.head_corner);
        // The head image URL is built from identity, not from name, and its corners are rounded by
        // the head_corner dimension.
        String headUrl = ImageUtils.getHeadUrl(identity, "ydt", 96);
        Picasso.get()
                .load(headUrl)
                .transform(new CornerTransform(radius))
                .placeholder(R.drawable.icon_default_head)
                .into(viewFinder.headView);

        // bind name
        viewFinder.nameView.setText(name);
        // Without an item, the lookup result is only stored, so the real name, verification,
        // counts and star views are not filled by this method.
        if (pxUserInfo == null) {
            userCore.getUserInfo(name, userInfoListener);
            return;
        }
        try {
            String realname = pxUserInfo.getFullName();
            if (!TextUtils.isEmpty(realname)) {
                // A non-empty real name gets the number appended, so "Zhang" with number "12"
                // becomes "Zhang (12)". An empty real name is set unchanged.
                realname = realname + " (" + number + ")";
            }
            viewFinder.realNameView.setText(realname);
            // Only use state "1" counts as verified. Any other value, null included, shows the
            // unverified icon and grey text.
            if ("1".equals(pxUserInfo.getUseState())) {
                viewFinder.userStateView.setImageResource(R.drawable.icon_ok);
                viewFinder.userStateTextView.setText("已实名认证");
                viewFinder.userStateTextView.setTextColor
                        (Color.parseColor("#7cbf39"));
            } else {
                viewFinder.userStateView.setImageResource(R.drawable.icon_no);
                viewFinder.userStateTextView.setText("没有实名认证");
                viewFinder.userStateTextView.setTextColor
                        (Color.parseColor("#999999"));
            }

            viewFinder.nameCode.setText(pxUserInfo.getUserCode());
            viewFinder.companyView.setText(pxUserInfo.getCompanyName());
            viewFinder.addressView.setText(pxUserInfo.getAddress());

            // Blank values show as empty text instead of null or whitespace.
            viewFinder.tvRate.setText(StringUtils.isSpace(pxUserInfo.getPraiseRate()) ? "" : pxUserInfo.getPraiseRate());
            viewFinder.tvDealNum.setText(StringUtils.isSpace(pxUserInfo.getDealNum()) ? "" : pxUserInfo.getDealNum());
            viewFinder.tvSendBillNum.setText(StringUtils.isSpace(pxUserInfo.getSendBillNum()) ? "" : pxUserInfo.getSendBillNum());
            // A blank star level sets the bar to 0. A non-numeric one makes Float.parseFloat throw
            // NumberFormatException, which the catch below logs, and the star row is then skipped.
            viewFinder.ratingBar.setRating(Float.parseFloat(StringUtils.isSpace(pxUserInfo.getStarLevel()) ? "0" : pxUserInfo.getStarLevel()));
            String starLevel = pxUserInfo.getStarLevel();
            // With no star level, the image row gets no stars, and only the rating bar shows 0.
            if (StringUtils.isSpace(starLevel))
                return;
            if ("0".equals(starLevel)) {
                // A bare "0" is rewritten as "0.0" before splitting; both give a whole part of 0
                // and a fraction of 0.
                starLevel = "0.0";
            }
            // The whole part sets how many full stars show, and the digits after the point pick
            // the partial star: "3.5" gives intStar 3 and scStar 5. A value like "3.25" gives
            // scStar 25, which matches no partial image, so that slot shows an empty star.
            String firstStar = starLevel.split("\\.")[0];
            int scStar = starLevel.split("\\.").length > 1 ? Integer.parseInt(starLevel.split("\\.")[1]) : 0;
            int intStar = Integer.parseInt(firstStar);
            boolean isHasXXing = false;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 0, 5, 0);
            // Adds five images to layoutStart: intStar full stars, then one star chosen by scStar,
            // then empty stars. For example, "3.5" traces to full, full, full, start05, empty.
            // bindInfo runs once per onCreate, and the row is not cleared before adding.
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(lp);
                if (i < 5) {
                    // 满星
                    if (i < intStar) {
                        if (i >= 5) {
                            // 防止超过最大值
                        } else {
                            imageView.setImageResource(R.drawable.start1);
                        }
                    } else {
                        // 已放过不满的星，其余设为空星
                        if (isHasXXing) {
                            imageView.setImageResource(R.drawable.start0);
                            viewFinder.layoutStart.addView(imageView);
                            continue;
                        }
                        if (scStar == 1) {
                            imageView.setImageResource(R.drawable.start01);
                        } else if (scStar == 2) {
                            imageView.setImageResource(R.drawable.start02);
                        } else if (scStar == 3) {
                            imageView.setImageResource(R.drawable.start03);
                        } else if (scStar == 4) {
                            imageView.setImageResource(R.drawable.start04);
                        } else if (scStar == 5) {
                            imageView.setImageResource(R.drawable.start05);
                        } else if (scStar == 6) {
                            imageView.setImageResource(R.drawable.start06);
                        } else if (scStar == 7) {
                            imageView.setImageResource(R.drawable.start07);
                        } else if (scStar == 8) {
                            imageView.setImageResource(R.drawable.start08);
                        } else if (scStar == 9) {
                            imageView.setImageResource(R.drawable.start09);
                        } else {
                            imageView.setImageResource(R.drawable.start0);
                        }
                        // Marks the single partial slot as used, so every later slot takes the
                        // empty image.
                        isHasXXing = true;
                    }
                }
                viewFinder.layoutStart.addView(imageView);
            }

        } catch (NumberFormatException e) {
            // A non-numeric whole or fractional part ends up here, and views set before the
            // failure keep their values.
            e.printStackTrace();
        }
    }

    /**
     * Set in call when a number is chosen and read later by onGranted, so it must be assigned
     * before the permission request.
     */
    private String phone;
    private String[] permissions = {Manifest.permission.CALL_PHONE};

    /**
     * Builds the list in a fixed order and does not remove duplicates. Without an item it splits
     * tel1, tel2 and mobile of userInfo with NumberExtractor, so before the lookup returns it
     * reads the initial empty profile. With an item it takes the three phones and then the three
     * mobiles, skipping blank ones.
     */
    public void call(View v) {
        List<String> phoneList = new ArrayList<>();
        if (pxUserInfo == null) {
            if (!TextUtils.isEmpty(userInfo.tel1)) {
                String phones[] = NumberExtractor.extractNumbers(userInfo.tel1);
                for (String s : phones) {
                    phoneList.add(s);
                }
            }
            if (!TextUtils.isEmpty(userInfo.tel2)) {
                String phones[] = NumberExtractor.extractNumbers(userInfo.tel2);
                for (String s : phones) {
                    phoneList.add(s);
                }
            }
            if (!TextUtils.isEmpty(userInfo.mobile)) {
                String phones[] = NumberExtractor.extractNumbers(userInfo.mobile);
                for (String s : phones) {
                    phoneList.add(s);
                }
            }
        } else {
            if (!StringUtils.isSpace(pxUserInfo.getPhone1())) {
                phoneList.add(pxUserInfo.getPhone1());
            }
            if (!StringUtils.isSpace(pxUserInfo.getPhone2())) {
                phoneList.add(pxUserInfo.getPhone2());
            }
            if (!StringUtils.isSpace(pxUserInfo.getPhone3())) {
                phoneList.add(pxUserInfo.getPhone3());
            }
            if (!StringUtils.isSpace(pxUserInfo.getMobile1())) {
                phoneList.add(pxUserInfo.getMobile1());
            }
            if (!StringUtils.isSpace(pxUserInfo.getMobile2())) {
                phoneList.add(pxUserInfo.getMobile2());
            }
            if (!StringUtils.isSpace(pxUserInfo.getMobile3())) {
                phoneList.add(pxUserInfo.getMobile3());
            }
        }
        // No check comes before this, so an empty list is passed to the window as it is.
        ListOptionWindow window = new ListOptionWindow(this, "联系货主", phoneList);
        window.setItemSelectedListener(new ListOptionWindow.OnListOptionSelectedListener() {
            @Override
            public void onSelected(int position, String text) {
                phone = text;
                // The permission outcome comes back to this activity through PermissionUtils, and
                // onRequestPermissionsResult below forwards the system's result to it.
                PermissionUtils.requestPermissions(ConsignorInfoActivity.this, permissions, ConsignorInfoActivity.this);
            }
        });
        window.showAtBottom(findViewById(android.R.id.content));
    }

    /**
     * Starts the screen with the extras that onCreate reads; a null identity or name makes the
     * screen close at once.
     */
    public static void start(Activity activity, String identity, String name, String number, PXUserInfo pxUserInfo) {
        Intent intent = new Intent(activity, ConsignorInfoActivity.class);
        intent.putExtra("identity_field", identity);
        intent.putExtra("name_field", name);
        intent.putExtra("number_field", number);
        intent.putExtra("item_field", pxUserInfo);
        activity.startActivity(intent);
    }

    @Override
    public void onGranted(int requestCode, String... permission) {
        // Passes the number stored by call to MoneyFormatter.call.
        MoneyFormatter.call(this, phone);
    }

    @Override
    public void onDenied(int requestCode, String... permission) {
        // On refusal, offers to open this app's system details page, where the permission can be
        // turned on. Cancelling does nothing.
        TipDialog.create(this)
                .setTitle("提示")
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                        startActivity(localIntent);
                    }
                })
                .setCancelButton("取消")
                .setOnResultListener(new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean ok) {
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Passes the system's permission result to PermissionUtils, with this activity as the
        // callback.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
