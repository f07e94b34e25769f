/*
 * Shows the user's ID card front and back images for the first of four opening steps and lets
 * either side be replaced with a picked photo. On start it asks AccountMoneyCore for the saved
 * certificate and fills both image views from the returned URLs. A click on either card image
 * records the side in cardSide and opens the image picker. The picked file is encoded by
 * BitmapSaver and sent to that side's upload call, and the returned photo URL replaces that side's
 * image. The "type" extra chooses between a next button that continues to OpenUserInfoActivity and
 * a cancel/confirm pair that calls the update endpoint and closes.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.UploadResultInfo;
import com.cyderia.data.module.UserCertInfo;
import com.cyderia.data.module.reqeuest.UploadImageRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.view.BitmapSaver;
import com.cyderia.ydt.common.view.ImageLoader;
import com.johan.image.picker.ImagePickerActivity;
import com.jyt.wlhy_client.R;

import java.io.File;
import java.util.List;

public class OpenCertificateActivity extends BaseFinderActivity<OpenCertificateViewFinder> implements View.OnClickListener{

    @AutoCreate
    public AccountMoneyCore accountMoneyCore;

    /**
     * Set before the picker opens and read again when the upload result arrives, so it must still
     * name the picked side then: 0 routes to the front upload and front view, 1 to the back.
     */
    private int cardSide = 0;//0 正面， 1反面

    /**
     * Receives the certificate requested in initView; an error clears the loading indicator and
     * shows the server message.
     */
    private ActionListener<UserCertInfo> userCertListener = new ActionListener<UserCertInfo>() {
        @Override
        public void onSuccess(UserCertInfo result) {
            handleUserCert(result);
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }
    };

    private ActionListener<UploadResultInfo> uploadListener = new ActionListener<UploadResultInfo>() {
        @Override
        public void onSuccess(UploadResultInfo result) {
            handleUploadResult(result);
        }

        @Override
        public void onError(int i, String s) {
            showToast(s);
            hideLoading();
        }
    };

    /**
     * Result of either side's upload; which image view it fills is decided by cardSide, not by
     * anything in the response.
     */
    private ActionListener<UploadResultInfo> uploadImageListener = new ActionListener<UploadResultInfo>() {
        @Override
        public void onSuccess(UploadResultInfo uploadResultInfo) {
            handleImageResult(uploadResultInfo);
        }

        @Override
        public void onError(int i, String s) {
            showToast(s);
            hideLoading();
        }
    };


    /**
     * Declared raw, so the success value arrives as Object and is cast to List before
     * handleUpdate.
     */
    private ActionListener<List> updateListener = new ActionListener() {
        @Override
        public void onSuccess(Object o) {
            handleUpdate((List) o);
        }

        @Override
        public void onError(int i, String s) {
            showToast(s);
            hideLoading();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("开通证件(1/4)");
        initView();
    }

    private void initView(){

        // A missing extra counts as 0, the opening flow, which shows only the next button; any
        // other value shows the cancel and confirm pair instead.
        if (getIntent().getIntExtra("type",0) == 0){
            viewFinder.tvNext.setVisibility(View.VISIBLE);
            viewFinder.layoutUpdate.setVisibility(View.GONE);
        }else {
            viewFinder.tvNext.setVisibility(View.GONE);
            viewFinder.layoutUpdate.setVisibility(View.VISIBLE);
        }

        viewFinder.tvCanccel.setOnClickListener(this);
        viewFinder.tvConfirm.setOnClickListener(this);

        viewFinder.tvNext.setOnClickListener(this);

        // Stays visible until userCertListener hides it on success or on error.
        showLoading();

        accountMoneyCore.getUserCert2(userCertListener);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_card_back:
                cardSide = 1;
                pickImage();
                break;
            case R.id.iv_card_front:
                cardSide = 0;
                pickImage();
                break;
            case R.id.tv_next:
                // onActivityResult checks request code 10211, and type 0 opens the next screen in
                // its opening-flow layout.
                navigateForResultWithType(OpenUserInfoActivity.class,10211,0);
                break;
            case R.id.tv_canccel:
                finish();
                break;
            // On success handleUpdate shows a toast and closes this screen.
            case R.id.tv_confirm:
                showLoading();
                accountMoneyCore.personalMerchantUpdate(updateListener);
                break;
        }
    }

    private void pickImage(){
        // Request code 60 routes the picked image back to the upload branch of onActivityResult.
        ImagePickerActivity.start(this,"com.jyt.wlhy_client.fileprovider",60);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with code 60 starts an upload; a cancelled pick leaves both images
        // as they were.
        if (resultCode == RESULT_OK && requestCode==60){
            String path = ImagePickerActivity.getResultPath(data);
            showLoading();

            File file = new File(path);
            UploadImageRequestBean uploadImageRequestBean = new UploadImageRequestBean();
            uploadImageRequestBean.setImg(BitmapSaver.encodeImage(path));
            if (cardSide == 0){
                accountMoneyCore.uploadIdCardFront1(uploadImageRequestBean,uploadImageListener);
            }else {
                accountMoneyCore.uploadIdCardBack1(uploadImageRequestBean,uploadImageListener);
            }

        }else if (resultCode == RESULT_OK && requestCode == 10211){
            // The next step finished with RESULT_OK, so this step passes RESULT_OK on to its own
            // caller and closes, unwinding the chain of steps.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void handleUpdate(List list){
        hideLoading();
        showToast("修改成功");
        finish();
    }

    /**
     * Hides loading before the null check so a null result still clears it; a cardSide other than
     * 0 or 1 updates no view.
     */
    private void handleImageResult(UploadResultInfo uploadResultInfo){
        hideLoading();
        if (uploadResultInfo == null)return;
        if(cardSide ==0){
            ImageLoader.load(viewFinder.ivCardFront,this,uploadResultInfo.getPhotoUrl());
        }else if (cardSide==1){
            ImageLoader.load(viewFinder.ivCardBack,this,uploadResultInfo.getPhotoUrl());
        }
    }

    private void handleUserCert(UserCertInfo userCertInfo){
        hideLoading();
        if (userCertInfo == null)return;
        // isSpace is true for null, empty or whitespace-only strings, so a side with no saved
        // image keeps whatever its layout shows.
        if (!StringUtils.isSpace(userCertInfo.getIdcardFont())){
            ImageLoader.load(viewFinder.ivCardFront,this,userCertInfo.getIdcardFont());
        }
        if (!StringUtils.isSpace(userCertInfo.getIdcardBack())){
            ImageLoader.load(viewFinder.ivCardBack,this,userCertInfo.getIdcardBack());
        }
    }

    private void handleUploadResult(UploadResultInfo uploadResultInfo){
        hideLoading();
        if (uploadResultInfo == null)return;
        if(cardSide ==0){
            ImageLoader.load(viewFinder.ivCardFront,this,uploadResultInfo.getPhotoUrl());
        }else if (cardSide==1){
            ImageLoader.load(viewFinder.ivCardBack,this,uploadResultInfo.getPhotoUrl());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_certificate;
    }
}
