/*
 * Shows a driver's ID card, driving licence and qualification licence read-only, fetched one after
 * another through DriverManagerCore and written into the views held by DriverCerDetailViewFinder.
 * initData shows the loading indicator and starts the chain. Each success callback fills its
 * views, stores the image strings, then requests the next record. Only the last callback or an
 * error hides the indicator. The three display flags, together with the launch extra, decide
 * whether the certify button appears. Tapping an image maps its click position to the stored image
 * string and opens it in a large-image dialog.
 */
package com.cyderia.ydt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CyLienceInfoBean;
import com.cyderia.data.module.DriverCardInfoBean;
import com.cyderia.data.module.IdCardInfoBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.CustomerUploadImageView;
import com.cyderia.ydt.common.view.DialogHelper;
import com.jyt.wlhy_client.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverCerDetailActivity extends BaseFinderActivity<DriverCerDetailViewFinder> implements View.OnClickListener,
        CustomerUploadImageView.OnImageClickListener {

    @AutoCreate
    public DriverManagerCore driverManager;
    /**
     * Each flag stays false until its record loads with the display flag set, so an empty list or
     * a null first entry counts as a certificate still missing.
     */
    private boolean idCardDisplay, cyLicenseDisplay, driverCardDisplay;
    /**
     * Image strings kept for onImageClick; they stay null until their record loads, which makes a
     * tap show a toast instead of the dialog.
     */
    private String idCardFrontImage, idCardBackImage;
    private String driverMainImage, driverBackImage;
    private String cyMainImage, cyYearImage;
    /**
     * Launch extra "cer"; only the value 1 lets the certify button show.
     */
    private int certType;
    /**
     * False until the first tap on tvLookDetail; the tap after that closes the screen.
     */
    private boolean lookDetailExpanded;
    // Political status labels keyed by the code returned with the ID card info
    Map<Integer, String> politicalNames = new HashMap<>();

    // Loading is chained: ID card, then driving licence, then qualification licence
    private ActionListener<List<IdCardInfoBean>> idCardListener = new ActionListener<List<IdCardInfoBean>>() {
        @Override
        public void onSuccess(List<IdCardInfoBean> data) {
            onIdCardLoaded(data);
        }

        public void onIdCardLoaded(List<IdCardInfoBean> list) {
            // Only the first list entry is shown; when the list is empty or that entry is null the
            // views keep their layout defaults, but the next request still runs.
            if (list != null && list.size() > 0) {
                IdCardInfoBean info = list.get(0);
                if (info != null) {
                    idCardDisplay = info.isBtnDisplayBool();
                    viewFinder.ctvName.setRightText(info.getSfz_Name());
                    viewFinder.ctvIdCardNum.setRightText(info.getSfz_IDNumber());
                    viewFinder.ctvIdCardDate.setRightText(info.getSfz_ExpiryDate());
                    // A code with no entry in politicalNames yields null from the map, so the map
                    // has to be filled before this request is made.
                    viewFinder.ctvNation.setRightText(politicalNames.get(info.getPoliticalIdentity()));
                    viewFinder.cuiIdCardFront.setImageBitmap(ImageUtils.toBitmap(info.getF_image()));
                    viewFinder.cuiIdCardBack.setImageBitmap(ImageUtils.toBitmap(info.getB_image()));
                    idCardFrontImage = info.getF_image();
                    idCardBackImage = info.getB_image();
                }
            }
            // Next link in the chain; the loading indicator stays up.
            driverManager.getUserDrivingLlicense(driverCardListener);
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // An error ends the chain here, so the later certificates are never requested and the
            // certify button keeps its layout visibility.
            showToast(errorMsg);
            hideLoading();
        }
    };
    private ActionListener<List<DriverCardInfoBean>> driverCardListener = new ActionListener<List<DriverCardInfoBean>>() {
        @Override
        public void onSuccess(List<DriverCardInfoBean> data) {
            onDriverCardLoaded(data);
        }

        public void onDriverCardLoaded(List<DriverCardInfoBean> list) {
            if (list != null && list.size() > 0) {
                DriverCardInfoBean info = list.get(0);
                if (info != null) {
                    driverCardDisplay = info.isBtnDisplayBool();
                    viewFinder.ctvDriverNum.setRightText(info.getJsz_LicenceNum());
                    viewFinder.ctvDriverType.setRightText(info.getJsz_QuasiDrivingType());
                    viewFinder.ctvSendJiguan.setRightText(info.getJsz_IssuingOrganizations());
                    viewFinder.ctvDanganNum.setRightText(info.getJsz_FileNo());
                    viewFinder.ctvDriverDate.setRightText(info.getJsz_EndValidity());
                    viewFinder.cuiDriverMain.setImageBitmap(ImageUtils.toBitmap(info.getImage()));
                    viewFinder.cuiDriverBack.setImageBitmap(ImageUtils.toBitmap(info.getImageB()));
                    driverMainImage = info.getImage();
                    driverBackImage = info.getImageB();
                }
            }
            // Last request; its listener is the one that hides the loading indicator on success.
            driverManager.getUserQualificationLicense(cyLicenseListener);
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            showToast(errorMsg);
            hideLoading();
        }
    };
    private ActionListener<List<CyLienceInfoBean>> cyLicenseListener = new ActionListener<List<CyLienceInfoBean>>() {
        @Override
        public void onSuccess(List<CyLienceInfoBean> data) {
            onCyLicenseLoaded(data);
        }

        public void onCyLicenseLoaded(List<CyLienceInfoBean> list) {
            // Hidden first so it disappears even when the list is empty.
            hideLoading();
            if (list != null && list.size() > 0) {
                CyLienceInfoBean info = list.get(0);
                if (info != null) {
                    cyLicenseDisplay = info.isBtnDisplayBool();
                    viewFinder.ctvCyNum.setRightText(info.getDlyscy_LicenseNum());
                    viewFinder.ctvCyDate.setRightText(info.getDlyscy_ValidEndTime());
                    viewFinder.cuiCyYear.setImageBitmap(ImageUtils.toBitmap(info.getImageN()));
                    viewFinder.cuiCyMain.setImageBitmap(ImageUtils.toBitmap(info.getImage()));
                    cyMainImage = info.getImage();
                    cyYearImage = info.getImageN();
                }
            }
            // The certify button is only offered when some certificate is missing and the caller asked for it
            if (idCardDisplay && driverCardDisplay && cyLicenseDisplay) {
                viewFinder.tvGoCer.setVisibility(View.GONE);
            } else {
                // Example: with the ID card flag false and the launch extra 1 the button shows;
                // with extra 0 it stays hidden whatever the flags are.
                if (certType == 1) {
                    viewFinder.tvGoCer.setVisibility(View.VISIBLE);
                } else {
                    viewFinder.tvGoCer.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            showToast(errorMsg);
            hideLoading();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("司机查看");
        bindListeners();
        initData();
    }

    private void bindListeners() {
        viewFinder.tvGoCer.setOnClickListener(this);
        viewFinder.tvLookDetail.setOnClickListener(this);
    }

    private void initData() {
        // Filled before the ID card request below, whose callback reads it.
        politicalNames.put(1, "群众");
        politicalNames.put(2, "中国共产党党员");
        politicalNames.put(3, "共青团员");

        // A missing extra defaults to 0, which keeps the certify button hidden.
        certType = getIntent().getIntExtra("cer", 0);
        // These positions come back through onImageClick and must match its switch cases 1 to 6.
        viewFinder.cuiIdCardFront.setClickPosition(1);
        viewFinder.cuiIdCardBack.setClickPosition(2);
        viewFinder.cuiDriverMain.setClickPosition(3);
        viewFinder.cuiDriverBack.setClickPosition(4);
        viewFinder.cuiCyMain.setClickPosition(5);
        viewFinder.cuiCyYear.setClickPosition(6);
        viewFinder.cuiIdCardFront.setUploadListener(this);
        viewFinder.cuiIdCardBack.setUploadListener(this);
        viewFinder.cuiDriverMain.setUploadListener(this);
        viewFinder.cuiDriverBack.setUploadListener(this);
        viewFinder.cuiCyMain.setUploadListener(this);
        viewFinder.cuiCyYear.setUploadListener(this);
        // Starts the ID card, driving licence, qualification licence chain.
        showLoading();
        driverManager.getIDCardInfo(idCardListener);
    }

    /**
     * Only builds the Intent carrying the certify flag; the caller still has to start it.
     */
    public static Intent start(Context context, int type) {
        Intent intent = new Intent(context, DriverCerDetailActivity.class);
        intent.putExtra("cer", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_cer_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_cer:
                Intent intent = DriverCerNewActivity.newIntent(this);
                // Request code 300 is matched in onActivityResult to close this screen when
                // certification returns RESULT_OK.
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_look_detail:
                // First tap reveals layoutBottom and restyles the button; the toggle below makes
                // the next tap finish the screen.
                if (!lookDetailExpanded) {
                    viewFinder.tvLookDetail.setText("返回");
                    viewFinder.tvLookDetail.setTextColor(getResources().getColor(R.color.color_1E82D2));
                    viewFinder.tvLookDetail.setBackground(getResources().getDrawable(R.drawable.shape_btn_border_radius));
                    viewFinder.layoutBottom.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                lookDetailExpanded = !lookDetailExpanded;
                break;
        }
    }

    @Override
    public void onImageClick(int sharedIndex) {
        // An index outside 1 to 6 leaves the empty string, which ends in the no-photo toast.
        String url = "";
        switch (sharedIndex) {
            case 1:
                url = idCardFrontImage;
                break;
            case 2:
                url = idCardBackImage;
                break;
            case 3:
                url = driverMainImage;
                break;
            case 4:
                url = driverBackImage;
                break;
            case 5:
                url = cyMainImage;
                break;
            case 6:
                url = cyYearImage;
                break;
        }
        // isSpace is true for null, empty or whitespace-only strings, which covers images that
        // never loaded.
        if (StringUtils.isSpace(url)) {
            showToast("暂无照片");
        } else {
            DialogHelper.showLargeImageDialog(DriverCerDetailActivity.this, url).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of certification, leaves this screen
        // open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) {
                finish();
            }
        }
    }
}
