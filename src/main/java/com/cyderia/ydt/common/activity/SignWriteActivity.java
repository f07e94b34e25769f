/*
 * Lets a driver hand-write a contract signature and upload it. onCreate reads billAreaId and the
 * driver's name from the intent, asks for storage permissions and fetches any stored signature.
 * signatureInfoListener then draws that signature on the pad and may lock the pad. Confirm writes
 * the pad's bitmap to a PNG in the sign directory and sends it through messageCore, with
 * billAreaId and the current status. contractSignListener then returns RESULT_OK and closes the
 * screen. status is shared by the load callback, the cancel button and the upload.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.SignatureInfo;
import com.cyderia.util.BitmapLoader;
import com.cyderia.util.DirUtil;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.BitmapSaver;
import com.jyt.wlhy_client.R;

import java.io.File;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

public class SignWriteActivity extends BaseFinderActivity<SignWriteViewFinder> implements View.OnClickListener,
        PermissionUtils.PermissionCallback {
    /**
     * Assigned outside this class, since no line here sets it, so it has to be ready before
     * onCreate calls getSignature.
     */
    @AutoCreate
    public MessageCore messageCore;
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Taken from the launching intent and sent unchanged with every upload; it is null if the
     * extra is absent.
     */
    private String billAreaId;

    /**
     * Holds the server's status from the signature load and is reset to "1" by cancel. Confirm
     * sends it as it stands, so it stays null if the load fails or has not returned yet.
     */
    private String status;
    //签名状态

    String signFile;
    //签名照片路径

    private ActionListener<List> contractSignListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            hideLoading();
            showToast("合同签署成功");
            onSignSucceeded(list);
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }

        // The returned list is not read; the caller only gets RESULT_OK with an empty intent.
        public void onSignSucceeded(List list) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private ActionListener<SignatureInfo> signatureInfoListener = new ActionListener<SignatureInfo>() {
        @Override
        public void onSuccess(SignatureInfo signatureInfo) {
            hideLoading();
            onSignatureLoaded(signatureInfo);
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }

        public void onSignatureLoaded(SignatureInfo result) {
            if (result == null) {
                return;
            }
            signFile = result.getSignatureFile();//图片签名路径
            status = result.getStatus();//返回状态
            // Status "3" with a stored file calls setOnTouch(false) on the pad and hides cancel.
            // Any other status leaves the pad editable while the preset signature is still drawn.
            if (StringUtils.equals("3", status) && !StringUtils.isSpace(signFile)) {
                viewFinder.signview.setOnTouch(false);
                viewFinder.cancelTv.setVisibility(View.GONE);
            }
            if (StringUtils.isSpace(signFile)) {
                return;
            }
            // If the loader gives back null, the pad is simply left as it was.
            Bitmap bitmap = BitmapLoader.load(signFile);
            if (bitmap != null) {
                viewFinder.signview.setPresetBmp(bitmap);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("签名");

        billAreaId = getIntent().getStringExtra("billAreaId");
        String driverName = getIntent().getStringExtra("driverName");
        viewFinder.tvWriteName.setText(String.format("请在此处手写签名“%s”", driverName));

        viewFinder.cancelTv.setOnClickListener(this);
        viewFinder.confirmTv.setOnClickListener(this);
        viewFinder.signview.setTrans(true);

        // The signature query below starts without waiting for the outcome of this request; denial
        // is handled in onDenied.
        PermissionUtils.requestPermissions(this, storagePermissions, this);

        showLoading();
        messageCore.getSignature(signatureInfoListener);//查询合同签名信息
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                // Clearing also resets status to "1", which the next confirm sends.
                status = "1";
                viewFinder.signview.clear();
                break;
            case R.id.confirm_tv:
                if (viewFinder.signview.getBitmap() != null) {//上传签名
                    String signDir = DirUtil.getSignDir(this);
                    File file = new File(signDir);
                    if (!file.exists() && !file.isDirectory()) {
                        file.mkdirs();
                    }
                    // The file name is fixed, so each confirm overwrites the previous PNG, and the
                    // upload below opens a File at this same path.
                    BitmapSaver.save(viewFinder.signview.getBitmap(), file.getPath() + "/write_sign_contract.png");

                    showLoading();
                    messageCore.driverSignContract(new File(file.getPath() + "/write_sign_contract.png"),
                            billAreaId, status, contractSignListener);

                } else {
                    showToast("签名不能为空！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing to do on grant, because the signature load was already started in onCreate.
     */
    @Override
    public void onGranted(int requestCode, String... permissions) {
    }

    /**
     * On denial the result listener closes the screen. "去设置" opens the system application details
     * page built from AppUtils.getAppPackageName().
     */
    @Override
    public void onDenied(int requestCode, String... permissions) {
        TipDialog.create(this)
                .setTitle("提示")
                .setContent("使用签名功能需要打开存储权限，" +
                        "否则将无法正常使用！请点击\"权限\"，" +
                        "打开所需要的存储权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                        startActivity(intent);
                    }
                })
                .setCancelButton("取消")
                .setOnResultListener(new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        showToast("应用缺少必要的权限，签名功能无法正常使用");
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Hands the system result to PermissionUtils, with this activity as its
        // PermissionCallback.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_write;
    }
}
