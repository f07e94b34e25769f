/*
 * Runs the vehicle-certification screen, where the user fills six image slots for one vehicle and
 * submits them. On creation it reads the vehicle id from the intent and loads the vehicle's
 * existing image URLs into carImages and the slot views. Tapping a slot stores its position in
 * pickIndex and requests camera and storage permissions, then offers a camera capture (request
 * 100) or a gallery pick (request 200). The chosen file is compressed on an IO thread and uploaded
 * with the slot number, and the returned URL is written to the matching carImages field and view.
 * A successful submit sets dataChanged and then fetches a QR code and phone number, shown in a
 * dialog whose call and save actions each go through their own permission request.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CarUploadImageBean;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.QrCodeBean;
import com.cyderia.util.DirUtil;
import com.cyderia.util.ImageUtils;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.CustomerUploadImageView;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.PhotoSaveUtils;
import com.jyt.wlhy_client.R;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

public class CarCerNewActivity extends BaseFinderActivity<CarCerNewViewFinder> implements View.OnClickListener, CustomerUploadImageView.OnImageClickListener {
    /**
     * Holds the URLs that submit sends. The fetched bean replaces it as a whole, and each upload
     * reply then changes one field.
     */
    private CarUploadImageBean carImages = new CarUploadImageBean();
    private String vehicleId;
    @AutoCreate
    public CarCore carCore;
    @AutoCreate
    public DriverManagerCore driverManagerCore;
    /**
     * Request codes 12, 13 and 14 tell permission results apart in permissionListener, which
     * treats any code other than 12 and 13 as the QR-save request.
     */
    private int REQUEST_CAMERA_PERMISSION = 12;
    private int REQUEST_CALL_PERMISSION = 13;
    /**
     * Slot position 1 to 6 of the last tapped image. It is read again when the upload reply
     * arrives, so it must not change between the tap and that reply.
     */
    private int pickIndex;
    /**
     * Built on the first camera grant and reused afterwards.
     */
    private Dialog pickDialog;
    private int REQUEST_STORAGE_PERMISSION = 14;
    private String[] cameraPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};
    private String phone;
    private String qrCodeUrl;
    /**
     * Set only after a successful save; both back paths then return RESULT_OK to the caller.
     */
    private boolean dataChanged;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("车辆认证");
        initListeners();
        initData();
    }


    private void initListeners() {
        // Positions tie each view to a bean field: 1 VehicleImage1, 2 VehicleImage2, 3
        // RoadTransportLicenseImage1, 4 RoadTransportLicenseImage2, 5 VehicleImage3, 6
        // RoadTransportLicenseImage3. The branches in uploadImageListener and the slot number sent
        // in carUpload use the same numbers.
        viewFinder.cuiXsMain.setClickPosition(1);
        viewFinder.cuiXsYear.setClickPosition(2);
        viewFinder.cuiRoadMain.setClickPosition(3);
        viewFinder.cuiRoadYear.setClickPosition(4);
        viewFinder.cuiXsBack.setClickPosition(5);
        viewFinder.cuiGuakao.setClickPosition(6);
        viewFinder.tvSumbit.setOnClickListener(this);
        viewFinder.cuiXsMain.setUploadListener(this);
        viewFinder.cuiXsYear.setUploadListener(this);
        viewFinder.cuiRoadMain.setUploadListener(this);
        viewFinder.cuiRoadYear.setUploadListener(this);
        viewFinder.cuiXsBack.setUploadListener(this);
        viewFinder.cuiGuakao.setUploadListener(this);
        viewFinder.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so that the caller receives it.
                if (dataChanged) setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initData() {
        // This may be null when the extra is absent; submit and upload both check it with isSpace
        // before calling the server.
        vehicleId = getIntent().getStringExtra("vehicleId");
        showLoading();
        carCore.getCarUploadImage(vehicleId, vehicleImageListener);
    }

    public static Intent createIntent(Context context,String carId) {
        Intent intent = new Intent(context, CarCerNewActivity.class);
        intent.putExtra("vehicleId", carId);
        return intent;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sumbit:
                if (StringUtils.isSpace(vehicleId)) {
                    showToast("车辆信息不能为空");
                    return;
                }
                // Only slots 1 to 4 are required; slots 5 and 6 may stay empty.
                if (StringUtils.isSpace(carImages.getVehicleImage1()) || StringUtils.isSpace(carImages.getVehicleImage2())
                        || StringUtils.isSpace(carImages.getRoadTransportLicenseImage1()) || StringUtils.isSpace(carImages.getRoadTransportLicenseImage2())
                        ) {
                    showToast("信息不完整");
                    return;
                }
                showLoading();
                // The id from the intent is written into the bean so the save targets this
                // screen's vehicle, whatever id the fetched bean held.
                carImages.setVehicleId(vehicleId);
                carCore.saveCarUploadImage(carImages, saveListener);
                break;
        }
    }

    @Override
    public void onImageClick(int position) {
        // The slot is stored before the asynchronous permission request, because the grant, the
        // picker and the upload all run later and read it from this field.
        pickIndex = position;
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        PermissionUtils.requestPermissionsWithCode(this, REQUEST_CAMERA_PERMISSION, cameraPermissions, permissionListener);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Results are passed on so that permissionListener can branch on the request code.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private PermissionUtils.PermissionCallback permissionListener = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted(int requestCode, String... permissions) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                // The first grant builds the dialog. Later grants only show it again if it is
                // hidden, so dialogs never stack.
                if (pickDialog == null) {
                    pickDialog = DialogHelper.showPhotoPickDialog(CarCerNewActivity.this, new DialogHelper.PhotoPickListener() {
                        @Override
                        public void onTakePhoto() {
                            // The camera writes to a fixed DCIM file that onActivityResult
                            // rebuilds by name for request 100, so both names must match; each
                            // capture overwrites the one before.
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            //判断内存卡是否可用，可用的话就进行存储
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                File picture = new File(storageDirectory, "ypt_jyt_camera.png");
                                FileProvider.getUriForFile(CarCerNewActivity.this, "com.jyt.wlhy_client.fileprovider", picture);
                                Uri pictureURI;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    pictureURI = FileProvider.getUriForFile(CarCerNewActivity.this, "com.jyt.wlhy_client.fileprovider", picture);
                                } else {
                                    pictureURI = Uri.fromFile(picture);
                                }
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureURI);
                                startActivityForResult(cameraIntent, 100);
                            } else {
                                showToast("存储卡不能使用！");
                            }

                        }

                        @Override
                        public void onChoosePhoto() {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, 200);

                        }

                    });
                    pickDialog.show();
                } else {
                    if (!pickDialog.isShowing()) {
                        pickDialog.show();
                    }
                }
            } else if (requestCode == REQUEST_CALL_PERMISSION){
                MoneyFormatter.callPhone(CarCerNewActivity.this, phone);
            }else {
                PhotoSaveUtils.saveToAlbum(ImageUtils.loadBitmap(qrCodeUrl), File.separator, CarCerNewActivity.this);
                showToast("已保存至相册");
            }
        }

        @Override
        public void onDenied(int requestCode, String... permissions) {
            String tip;
            // The camera request gets the camera and storage wording, the QR save request the
            // storage wording, and every other code the call-permission text.
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                tip = "打开所需要的相机、存储权限。";
            } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
                tip = "打开所需要的存储权限。";
            } else {
                tip = "打开所需要的通话权限";
            }
            TipDialog.create(CarCerNewActivity.this)
                    .setTitle("提示")
                    .setContent("应用缺少必要的权限！请点击\"去设置->权限\"，" + tip)
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens this app's details page in system settings, where the user can
                            // grant the denied permissions by hand.
                            Intent setAc = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            setAc.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
                            startActivity(setAc);
                        }
                    })
                    .setCancelButton("取消")
                    .setOnResultListener(new TipDialog.ResultListener() {
                        @Override
                        public void onResult(boolean ok) {
                        }
                    }).show();
        }
    };

    @SuppressLint("CheckResult")
    private void compressAndUpload(String path) throws IOException {

        // Luban loads a list of paths, so the single path is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(path);

        // observeOn moves the map step onto an IO thread. ignoreBy(100) makes Luban skip files
        // under 100 KB, and results go to the cache directory.
        io.reactivex.Flowable.just(list)
                .observeOn(io.reactivex.schedulers.Schedulers.io()) // 把Flowable处理线程设置为IO线程
                .map(new io.reactivex.functions.Function<Object, List<File>>() {
                    @Override
                    public List<File> apply(Object o) throws Exception {
                        //压缩图片,并返回文件
                        return top.zibin.luban.Luban.with(CarCerNewActivity.this).ignoreBy(100)
                                .setTargetDir(DirUtil.getCacheDir(CarCerNewActivity.this))
                                .load((List<String>) o)
                                .get();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 把下游的处理线程设置为主线程（因为需要在主线程监听）
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 压缩出错时关闭加载并提示
                        hideLoading();
                        showToast("图片压缩失败");
                    }
                }).onErrorResumeNext(io.reactivex.Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // The loop keeps the last file; with a one-path input that is the only
                        // compressed file.
                        for (File file : files) {
                            compressedFile = file;
                        }
                        //图片压缩成功，传递地址给网络访问方法进行图片上传
                        showLoading();
                        if (StringUtils.isSpace(vehicleId)) {
                            hideLoading();
                            showToast("车辆id不能为空");
                            return;
                        }
                        // The slot goes as a string; for example, tapping the guakao view sends
                        // "6".
                        carCore.carUpload(compressedFile, String.valueOf(pickIndex), vehicleId, uploadImageListener);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick is ignored here, and no loading is shown.
        if (resultCode == RESULT_OK) {
            showLoading();
            String path = null;
            switch (requestCode) {
                case 200:
                    //相册中选取照片用于显示
                    path = DirUtil.getPathFromUri(data.getData(), this);
                    break;
                case 100:
                    //拍照，调用系统相机拍照，显示照片
                    //获得内存卡的路径
                    File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    //拿到文件
                    File picture = new File(storageDirectory, "ypt_jyt_camera.png");
                    // This is the same DCIM file that onTakePhoto passed to the camera as
                    // EXTRA_OUTPUT.
                    path = Uri.fromFile(picture).getPath();
                    break;
            }
            try {
                compressAndUpload(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 结果需在 finish 之前设置
        if (dataChanged) setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    /**
     * Set by the compression subscriber and passed straight to carUpload.
     */
    File compressedFile;
    private ActionListener<CarUploadImageBean> vehicleImageListener = new ActionListener<CarUploadImageBean>() {
        @Override
        public void onSuccess(CarUploadImageBean bean) {
            hideLoading();
            // A null reply keeps the current carImages and views unchanged.
            if (bean == null) return;
            // Replacing the bean means later submits send the fetched URLs plus any newer uploads.
            carImages = bean;
            viewFinder.cuiXsMain.setImageBitmap(ImageUtils.loadBitmap(bean.getVehicleImage1()));
            viewFinder.cuiXsYear.setImageBitmap(ImageUtils.loadBitmap(bean.getVehicleImage2()));
            viewFinder.cuiXsBack.setImageBitmap(ImageUtils.loadBitmap(bean.getVehicleImage3()));
            viewFinder.cuiRoadMain.setImageBitmap(ImageUtils.loadBitmap(bean.getRoadTransportLicenseImage1()));
            viewFinder.cuiRoadYear.setImageBitmap(ImageUtils.loadBitmap(bean.getRoadTransportLicenseImage2()));
            viewFinder.cuiGuakao.setImageBitmap(ImageUtils.loadBitmap(bean.getRoadTransportLicenseImage3()));
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            // The code and the message are joined without a separator; for example, 500 and "fail"
            // give "500fail".
            showToast(errorCode + errorMsg);
        }
    };

    /**
     * A null bean, or one for which StringUtils.isSpace(getImage()) is true, leaves every slot untouched. The
     * branch follows pickIndex as it stands when the reply arrives.
     */
    private ActionListener<ImageInfo> uploadImageListener = new ActionListener<ImageInfo>() {
        @Override
        public void onSuccess(ImageInfo bean) {
            hideLoading();
            if (bean == null) return;
            if (StringUtils.isSpace(bean.getImage())) return;
            // For example, pickIndex 3 stores the URL as RoadTransportLicenseImage1 and shows it
            // in cuiRoadMain.
            if (pickIndex == 1){
                carImages.setVehicleImage1(bean.getImage());
                viewFinder.cuiXsMain.setImageBitmap(ImageUtils.loadBitmap(bean.getImage()));
            }else if (pickIndex == 2){
                carImages.setVehicleImage2(bean.getImage());
                viewFinder.cuiXsYear.setImageBitmap(ImageUtils.loadBitmap(bean.getImage()));
            }else if (pickIndex == 3){
                carImages.setRoadTransportLicenseImage1(bean.getImage());
                viewFinder.cuiRoadMain.setImageBitmap(ImageUtils.loadBitmap(bean.getImage()));
            }else if (pickIndex == 4){
                carImages.setRoadTransportLicenseImage2(bean.getImage());
                viewFinder.cuiRoadYear.setImageBitmap(ImageUtils.loadBitmap(bean.getImage()));
            }else if (pickIndex == 5){
                viewFinder.cuiXsBack.setImageBitmap(ImageUtils.loadBitmap(bean.getImage()));
                carImages.setVehicleImage3(bean.getImage());
            }else if (pickIndex == 6){
                viewFinder.cuiGuakao.setImageBitmap(ImageUtils.loadBitmap(bean.getImage()));
                carImages.setRoadTransportLicenseImage3(bean.getImage());
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // On failure the slot keeps its previous URL and image.
            showToast(errorMsg);
            hideLoading();
        }
    };

    private ActionListener<String> saveListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String bean) {
            // The flag is set before the QR request, so the caller gets RESULT_OK even if that
            // request fails. The loading from submit stays on until qrCodeListener hides it.
            dataChanged = true;
            driverManagerCore.getQRCodeAndTel(qrCodeListener);
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    private ActionListener<QrCodeBean> qrCodeListener = new ActionListener<QrCodeBean>() {
        @Override
        public void onSuccess(QrCodeBean bean) {
            hideLoading();
            // With a null reply, only a plain success toast is shown and no dialog appears.
            if (bean == null ) {
                showToast("保存成功");
                return;
            }
            DialogHelper.showCertDialog(CarCerNewActivity.this, bean.getTelephone(), bean.getQrCode(), new DialogHelper.CertListener() {
                @Override
                public void onCallPhone(String tel) {
                    // Kept in a field because onGranted reads it after the asynchronous permission
                    // result.
                    phone = tel;
                    if (StringUtils.isSpace(phone)){
                        showToast("电话不能为空");
                        return;
                    }
                    PermissionUtils.requestPermissionsWithCode(CarCerNewActivity.this, REQUEST_CALL_PERMISSION, callPermissions, permissionListener);
                }

                @Override
                public void onSaveImage(String url) {
                    // Kept in a field for the storage grant branch in onGranted, which loads and
                    // saves this image.
                    qrCodeUrl = url;
                    if (StringUtils.isSpace(qrCodeUrl)){
                        showToast("二维码地址不能为空");
                        return;
                    }
                    PermissionUtils.requestPermissionsWithCode(CarCerNewActivity.this, REQUEST_STORAGE_PERMISSION, storagePermissions, permissionListener);
                }

                @Override
                public void onClose() {
                    // Closing the dialog reloads the images from the server, so the slots show the
                    // saved state.
                    showLoading();
                    carCore.getCarUploadImage(vehicleId, vehicleImageListener);
                }
            }).show();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_cer_new;
    }
}
