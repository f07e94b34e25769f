/*
 * Profile screen for the session user, plus the flow for changing the avatar. onCreate reads the
 * session User once and fills the header, name, site, expiry and publish rights, then branches on
 * user type. Type 1 hides the driver block and fetches company and address from the server; any
 * other type hides the company block and shows vehicle data only when authenticated. Changing the
 * avatar runs selectHead, then onActivityResult for the pick (code 60) and the crop (6709), then
 * compression and upload, and finally a cache refresh and a broadcast.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cyderia.util.DirUtil;
import com.cyderia.util.ImageCompressor;
import com.cyderia.util.ImageUtils;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.session.UserSession;
import com.cyderia.data.module.User;
import com.cyderia.data.module.UserInfo;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.CornerTransform;
import com.johan.image.picker.ImagePickerActivity;
import com.jyt.wlhy_client.R;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

public class ProfileActivity extends BaseFinderActivity<ProfileViewFinder> {
    /**
     * Set in the code-60 branch and read in the 6709 branch. The null check there covers a crop
     * result that arrives with no earlier pick in this instance.
     */
    private String photoPath;
    private User user;
    @AutoCreate
    public UserCore userCore;
    private ActionListener<UserInfo> userInfoListener = new ActionListener<UserInfo>() {
        @Override
        public void onSuccess(UserInfo userInfo) {
            showUserInfo(userInfo);
        }

        void showUserInfo(UserInfo info) {
            viewFinder.companyView.setText(info.company);
            viewFinder.addressView.setText(info.address);
        }

        @Override
        public void onError(int code, String message) {
            // Failure is only printed to stderr, and the company and address fields keep their
            // layout text.
            System.err.println("获取货主信息失败：" + message);
        }
    };
    private ActionListener<Void> headUploadListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            onHeadUploaded(aVoid);
        }

        void onHeadUploaded(Void aVoid) {
            showToast("上传头像成功");
            // This is the same URL that loadHeadImage builds, so invalidating it drops Picasso's
            // cached copy and the reload fetches the new picture.
            String oldUrl = ImageUtils.getHeadUrl(user.userident, "ydt", 96);
            Picasso.get().invalidate(oldUrl);
            loadHeadImage();
            // The broadcast carries only the action update_head_action, with no extras.
            sendHeadUpdateBroadcast();
        }

        @Override
        public void onError(int code, String message) {
            showToast("上传头像失败，请重试");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserSession.get();
        setStatusBarWhite();
        viewFinder.titleView.setText("个人资料");
        loadHeadImage();
        String userName = user.username;
        viewFinder.nameView.setText(userName);
        String realName = user.realname;
        // A null or empty real name hides both the divider and the row instead of showing a blank.
        if (realName != null && realName.length() > 0) {
            viewFinder.realNameView.setText(realName);
        } else {
            viewFinder.realNameLine.setVisibility(View.GONE);
            viewFinder.realNameLayout.setVisibility(View.GONE);
        }
        viewFinder.typeView.setText("用户类型：" + "货主");
        viewFinder.registerView.setText(LocationHelper.getSiteName(user.usersite));
        SpannableStringBuilder builder = new SpannableStringBuilder(user.days + " 天后到期");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff4500"));
        // Only the digits of the day count are coloured. With days 15 the text is "15 天后到期", and
        // the span covers offsets 0 to 2, which is "15".
        builder.setSpan(colorSpan, 0, String.valueOf(user.days).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewFinder.daysView.setText(builder);
        viewFinder.limitView.setText(getPublishLimitText());
        String mobile = user.mobile;
        // mobile and tel must not be null here; an empty value is shown as a dash.
        if (mobile.length() == 0) {
            mobile = "-";
        }
        viewFinder.mobileView.setText(mobile);
        String tel = user.tel;
        if (tel.length() == 0) {
            tel = "-";
        }
        viewFinder.phoneView.setText(tel);
        // Exactly one of the two info blocks stays visible: loadConsignorInfo hides driverLayout
        // and showDriverInfo hides consignorLayout.
        if (user.getUserType() == 1) {
            loadConsignorInfo();
        } else {
            showDriverInfo();
        }
    }

    private void loadConsignorInfo() {
        viewFinder.driverLayout.setVisibility(View.GONE);
        userCore.getUserInfo(user.username, userInfoListener);
    }

    private void showDriverInfo() {
        viewFinder.consignorLayout.setVisibility(View.GONE);
        // For a driver who is not authenticated, the vehicle fields keep their layout text.
        if (user.isAuth()) {
            viewFinder.carNumberView.setText(user.carno);
            viewFinder.carInfoView.setText(user.carlen + "米 " + user.carname);
            viewFinder.carLoadView.setText(user.carload + "吨");
        }
    }

    private void loadHeadImage() {
        String imgUrl = ImageUtils.getHeadUrl(user.userident, "ydt", 96);
        int radius = getResources().getDimensionPixelOffset(R.dimen.head_corner);
        Picasso.get().load(imgUrl)
                .transform(new CornerTransform(radius))
                .placeholder(R.drawable.icon_default_head)
                .into(viewFinder.headView);
    }

    /**
     * newmsg 0 blocks all publishing. Otherwise newmsgfreight chooses between vehicle-only and
     * vehicle-or-cargo; for example, newmsg 1 with newmsgfreight 0 gives 可发布车源信息.
     */
    private String getPublishLimitText() {
        int sendFull = user.newmsg;
        int sendInfo = user.newmsgfreight;
        String limit = "不能发布信息";
        if (sendFull == 0) {
            limit = "不能发布信息";
        } else {
            if (sendInfo == 0) {
                limit = "可发布车源信息";
            } else {
                limit = "可发布车源或货源信息";
            }
        }
        return limit;
    }

    public void selectHead(View view) {
        // Request code 60 must match the pick case in onActivityResult.
        ImagePickerActivity.start(this, "com.jyt.wlhy_client.fileprovider", 60);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 60:
                // picked a picture: crop it into a square
                String picturePath = ImagePickerActivity.getResultPath(data);
                if (picturePath == null) {
                    return;
                }
                String path = DirUtil.getPictureDir(this);
                // The timestamp gives each crop its own file. The directory string is joined
                // directly to the name, so it must end with a separator.
                this.photoPath = path + "IMG_" + System.currentTimeMillis() + ".jpg";
                // Source and destination both become provider URIs under the same authority that
                // was passed to the picker.
                Crop.of(MoneyFormatter.getFileUri(this, "com.jyt.wlhy_client.fileprovider", picturePath),
                        MoneyFormatter.getFileUri(this, "com.jyt.wlhy_client.fileprovider", photoPath)).asSquare().start(this);
                break;
            case 6709:
                // cropped picture: compress it
                if (photoPath == null) {
                    return;
                }
                ImageCompressor.with(this)
                        .load(photoPath)
                        .maxSize(614400L)
                        .config(Bitmap.Config.RGB_565)
                        .compress(new ImageCompressor.OnCompressListener() {
                            @Override
                            public void onError(Exception error) {
                                showToast("压缩失败，请重新上传");
                            }

                            @Override
                            public void onSuccess(String path) {
                                // The path uploaded is the compressor's output, not photoPath.
                                userCore.uploadHead(user.userident, path, headUploadListener);
                            }
                        });
                break;
        }
    }

    private void sendHeadUpdateBroadcast() {
        Intent intent = new Intent("update_head_action");
        sendBroadcast(intent);
    }
}
