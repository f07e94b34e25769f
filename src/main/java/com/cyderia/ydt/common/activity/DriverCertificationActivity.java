/*
 * Drives the driver certification screen. On start it fetches the stored certificate images, shows
 * each non-blank one, and sets the submit button to a certified or submit state. Tapping one of
 * seven upload views calls openCaptureActivity with a type from 0 to 6, which is saved in
 * imageType before a capture screen opens. onActivityResult then uploads the returned file through
 * the matching driverManager call, and uploadListener places the returned image on the view for
 * that same imageType. Submitting requires the agreement checkbox and closes the screen on
 * success; every listener path hides the loading indicator.
 */
package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.DriverImageListBean;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.UploadImageView;
import com.johan.image.picker.ImagePickerActivity;
import com.jyt.wlhy_client.R;

import java.io.File;
import java.util.List;

///司机认证，上传证件照片
public class DriverCertificationActivity extends BaseFinderActivity<DriverCertificationViewFinder> implements UploadImageView.UploadImageListener {
    /**
     * The only gateway for server calls here: the image list, the seven uploads and the final
     * certification.
     */
    @AutoCreate
    public DriverManagerCore driverManager;

    private final int baseRequestCode = 10000;

    /**
     * Receives the image-list request made in initEvents; on error it only shows the server's
     * message.
     */
    private ActionListener<List<DriverImageListBean>> imageListListener = new ActionListener<List<DriverImageListBean>>() {
        @Override
        public void onSuccess(List<DriverImageListBean> driverImageListBeans) {
            handleImageList(driverImageListBeans);
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }

        // Only the first entry is used, and the list must be non-null because size() is called on
        // it; an empty list or a null first entry leaves the layout as it is. A status of "1" from
        // getDriverCertification switches the button to the shape_bill_gree background, makes it
        // unclickable, and hides layoutCheck. Any other value, including null since
        // StringUtils.equals is null-safe, restores the submit look and shows layoutCheck.
        public void handleImageList(List<DriverImageListBean> driverImageListBeans) {
            hideLoading();
            if (driverImageListBeans.size() == 0) {
                return;
            }
            DriverImageListBean driverImageListBean = driverImageListBeans.get(0);

            if (driverImageListBean == null) return;

            if (StringUtils.equals("1", driverImageListBean.getDriverCertification())) {
                hideLoading();
                viewFinder.tvOk.setText("已认证");
                viewFinder.tvOk.setBackgroundResource(R.drawable.shape_bill_gree);
                viewFinder.tvOk.setClickable(false);

                viewFinder.layoutCheck.setVisibility(View.GONE);
            } else {
                viewFinder.tvOk.setText("提交认证");
                viewFinder.tvOk.setBackgroundResource(R.drawable.shape_mine_login);
                viewFinder.tvOk.setClickable(true);

                viewFinder.layoutCheck.setVisibility(View.VISIBLE);
            }
            // isSpace is true for null, empty or all-whitespace strings, so only images that are
            // present are decoded with ImageUtils.toBitmap; a blank slot keeps what its view
            // already shows.
            if (!StringUtils.isSpace(driverImageListBean.getSfzImageF())) {
                viewFinder.ivIdCardFront.setImageBitmap(ImageUtils.toBitmap(driverImageListBean.getSfzImageF()));
            }
            if (!StringUtils.isSpace(driverImageListBean.getSfzImageB())) {
                viewFinder.ivIdCardBack.setImageBitmap(ImageUtils.toBitmap(driverImageListBean.getSfzImageB()));
            }
            if (!StringUtils.isSpace(driverImageListBean.getJszImageF())) {
                viewFinder.ivDriverFront.setImageBitmap(ImageUtils.toBitmap(driverImageListBean.getJszImageF()));
            }
            if (!StringUtils.isSpace(driverImageListBean.getJszImageB())) {
                viewFinder.ivDriverBack.setImageBitmap(ImageUtils.toBitmap(driverImageListBean.getJszImageB()));
            }
            if (!StringUtils.isSpace(driverImageListBean.getDlyscyImageF())) {
                viewFinder.ivCyFront.setImageBitmap(ImageUtils.toBitmap(driverImageListBean.getDlyscyImageF()));
            }
            if (!StringUtils.isSpace(driverImageListBean.getDlyscyImageB())) {
                viewFinder.ivCyBack.setImageBitmap(ImageUtils.toBitmap(driverImageListBean.getDlyscyImageB()));
            }
            if (!StringUtils.isSpace(driverImageListBean.getDlyscyImageN())) {
                viewFinder.ivCyYear.setImageBitmap(ImageUtils.toBitmap(driverImageListBean.getDlyscyImageN()));
            }
        }
    };

    /**
     * The result is a raw List whose contents are ignored: any success shows a toast and finishes
     * the activity.
     */
    private ActionListener<List> certifyListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            handleCertifyResult(list);
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }

        public void handleCertifyResult(List list) {
            hideLoading();
            showToast("认证成功");
            finish();
        }
    };

    ///图片上传结果回调
    private ActionListener<List<ImageInfo>> uploadListener = new ActionListener<List<ImageInfo>>() {
        @Override
        public void onSuccess(List<ImageInfo> imageInfos) {
            handleUploadResult(imageInfos);
        }

        @Override
        public void onError(int i, String s) {
            showToast(s);
            hideLoading();
        }

        // Only the first ImageInfo is used. The target view is chosen from imageType as it stands
        // when the response arrives, which is the slot of the latest openCaptureActivity call. For
        // example, imageType 3 sends getImg() to ivDriverBack. Types 0 to 5 each have a branch,
        // and any other value, 6 included, lands on ivCyYear.
        public void handleUploadResult(List<ImageInfo> imageInfos) {
            hideLoading();
            if (imageInfos == null || imageInfos.isEmpty()) return;

            ImageInfo image = imageInfos.get(0);

            if (image == null) return;

            if (imageType == 0) {
                viewFinder.ivIdCardFront.setImage(image.getImg());
            } else if (imageType == 1) {
                viewFinder.ivIdCardBack.setImage(image.getImg());
            } else if (imageType == 2) {
                viewFinder.ivDriverFront.setImage(image.getImg());
            } else if (imageType == 3) {
                viewFinder.ivDriverBack.setImage(image.getImg());
            } else if (imageType == 4) {
                viewFinder.ivCyFront.setImage(image.getImg());
            } else if (imageType == 5) {
                viewFinder.ivCyBack.setImage(image.getImg());
            } else {
                viewFinder.ivCyYear.setImage(image.getImg());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewFinder.titleView.setText("司机认证");
        initEvents();
    }

    /**
     * Registers this activity on all seven upload views and gives each one the type number it
     * later passes to openCaptureActivity. These numbers, 0 to 6, must stay in step with the
     * branches in openCaptureActivity, onActivityResult and handleUploadResult, or an image would
     * be routed to the wrong slot.
     */
    private void initEvents() {
        viewFinder.ivIdCardFront.setUpdateListener(this);
        viewFinder.ivIdCardBack.setUpdateListener(this);
        viewFinder.ivDriverBack.setUpdateListener(this);
        viewFinder.ivDriverFront.setUpdateListener(this);
        viewFinder.ivCyFront.setUpdateListener(this);
        viewFinder.ivCyBack.setUpdateListener(this);
        viewFinder.ivCyYear.setUpdateListener(this);

        viewFinder.ivIdCardFront.setImageType(0);
        viewFinder.ivIdCardBack.setImageType(1);
        viewFinder.ivDriverFront.setImageType(2);
        viewFinder.ivDriverBack.setImageType(3);
        viewFinder.ivCyFront.setImageType(4);
        viewFinder.ivCyBack.setImageType(5);
        viewFinder.ivCyYear.setImageType(6);

        // The loading indicator shown here is hidden by imageListListener on both success and
        // error.
        showLoading();
        driverManager.driverCerImgList(imageListListener);

        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Certification is not sent until the agreement checkbox is ticked; otherwise only
                // a toast appears.
                if (!viewFinder.checkbox.isChecked()) {
                    showToast("请您同意用户服务协议条款");
                    return;
                }
                driverManager.driverCertification(certifyListener);
            }
        });
    }

    /**
     * Shared by openCaptureActivity, onActivityResult and uploadListener; it starts at 0 and holds
     * the slot of the most recent capture request.
     */
    private int imageType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 60 is handled, so a cancelled capture uploads nothing
        // and leaves imageType as it was set. The path from ImagePickerActivity.getResultPath must
        // be non-null, since new File(null) throws NullPointerException.
        if (resultCode == Activity.RESULT_OK && requestCode == 60) {
            String path = ImagePickerActivity.getResultPath(data);
            showLoading();
            // The first argument of drivingLicence and qualificationLicense tells the slots apart.
            // Type 2 maps to drivingLicence(0, ...), type 5 to qualificationLicense(1, ...), and
            // any type outside 0 to 5 to qualificationLicense(2, ...).
            if (imageType == 0) {
                driverManager.upLoadIDCardPre(new File(path), uploadListener);
            } else if (imageType == 1) {
                driverManager.upLoadIDCardBack(new File(path), uploadListener);
            } else if (imageType == 2) {
                driverManager.drivingLicence(0, new File(path), uploadListener);
            } else if (imageType == 3) {
                driverManager.drivingLicence(1, new File(path), uploadListener);
            } else if (imageType == 4) {
                driverManager.qualificationLicense(0, new File(path), uploadListener);
            } else if (imageType == 5) {
                driverManager.qualificationLicense(1, new File(path), uploadListener);
            } else {
                driverManager.qualificationLicense(2, new File(path), uploadListener);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_certification;
    }

    @Override
    public void openCaptureActivity(int type) {
        imageType = type;
        switch (type) {
            case 0://身份证正面
                navigateTo(CardFrontActivity.class);
                break;
            case 1://身份证背面
                navigateTo(CardBackActivity.class);
                break;
            case 2://驾驶证正面
                navigateTo(DriverFrontActivity.class);
                break;
            case 3://驾驶证背面
                navigateTo(DriverBackActivity.class);
                break;
            case 4://从业资格证正面
                navigateTo(CyCardFrontActivity.class);
                break;
            case 5://从业资格证反面
                navigateTo(CyCardBackActivity.class);
                break;
            case 6://从业资格年检情况
                navigateTo(CyYearActivity.class);
                break;
        }
    }
}
