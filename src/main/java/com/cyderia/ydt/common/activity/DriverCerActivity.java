/*
 * Runs a driver certification form that loads the user's stored ID card, driving licence and
 * qualification records one after another, then fills its fields from them. For each of five image
 * slots, the user can photograph or pick an image, which is compressed and uploaded; the server's
 * reply fills more fields. Each UploadImageView reports its slot index, which is kept in
 * imageIndex through the permission request, the photo dialog, onActivityResult and compression,
 * and finally chooses the upload endpoint and callback. Image strings and extra ID and licence
 * values from the callbacks are held in fields and read back only when the submit request is built
 * after a required-field check and a confirm dialog.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.DateFormatter;
import com.cyderia.util.DirUtil;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CyLienceInfoBean;
import com.cyderia.data.module.DriverCardInfoBean;
import com.cyderia.data.module.IdCardInfoBean;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.DriverCerRequestBean;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.UploadImageView;
import com.jyt.wlhy_client.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

import top.zibin.luban.Luban;

/**
 * Implements click, permission and upload-slot interfaces so this one instance receives all of
 * those events; the view lookups are reached through the inherited viewFinder of type
 * DriverCerViewFinder.
 */
public class DriverCerActivity extends BaseFinderActivity<DriverCerViewFinder> implements View.OnClickListener, PermissionUtils.PermissionCallback, UploadImageView.UploadListener {

    @AutoCreate
    public DriverManagerCore driverManager;
    /**
     * Read from the "cer" intent extra; in this class it only chooses the submit button's label.
     */
    private boolean isCertified;
    /**
     * Each verified flag is copied from isBtnDisplayBool of the matching stored record during the
     * load chain. qualificationInfoCallback reads all three to decide whether the submit button is
     * shown. They start false, so a missing record keeps the button visible.
     */
    private boolean idCardVerified;
    private boolean qualificationVerified;
    private boolean drivingLicenseVerified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("司机认证");
        // initViews ends by starting the server load chain, so the pickers and listeners are all
        // ready before any data arrives.
        initViews();
    }

    private void initViews() {
        // Defaults to false when the extra is absent.
        isCertified = getIntent().getBooleanExtra("cer",false);
        if(isCertified){
            viewFinder.tvOk.setText("修改");
        }else {
            viewFinder.tvOk.setText("认证");
        }
        viewFinder.tvOk.setOnClickListener(this);
        viewFinder.tvUserType.setOnClickListener(this);
        viewFinder.tvIdCardDate.setOnClickListener(this);
        viewFinder.tvDriverCardType.setOnClickListener(this);
        viewFinder.tvDriverCardDate.setOnClickListener(this);
        viewFinder.tvCyDate.setOnClickListener(this);
        viewFinder.ivIdCardFront.setUploadListener(this);
        viewFinder.ivIdCardBack.setUploadListener(this);
        viewFinder.ivDriverCard.setUploadListener(this);
        viewFinder.ivCy.setUploadListener(this);
        viewFinder.ivCyYear.setUploadListener(this);
        // slot index reported back through onUploadClick
        viewFinder.ivIdCardFront.setIndex(0);
        viewFinder.ivIdCardBack.setIndex(1);
        viewFinder.ivDriverCard.setIndex(2);
        viewFinder.ivCy.setIndex(3);
        viewFinder.ivCyYear.setIndex(4);

        // The position of each entry plus one is the politicalIdentity value sent to the server,
        // so this order must match the server's numbering. For example, picking the third entry
        // stores 3, and a stored 3 is shown as userTypes.get(2).
        userTypes.add("群众");
        userTypes.add("中国共产党党员");
        userTypes.add("共青团员");
        // Wheel picker with a custom layout. Its finish button applies the current selection, and
        // its cancel button closes the picker without applying anything.
        userTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                viewFinder.tvUserType.setText(userTypes.get(options1));
                // Converts the 0-based wheel position to the 1-based value kept in
                // politicalIdentityIndex.
                politicalIdentityIndex = options1 + 1;
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the OnOptionsSelectListener above with the current
                        // wheel position; calling dismiss alone would discard the choice.
                        userTypePicker.returnData();
                        userTypePicker.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userTypePicker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2F).isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333")).build();
        userTypePicker.setPicker(userTypes);

        // Licence class codes for the second picker; the chosen text itself, not an index, is
        // later sent as the driving type.
        driverCardTypes.add("A1");
        driverCardTypes.add("A2");
        driverCardTypes.add("A3");
        driverCardTypes.add("B1");
        driverCardTypes.add("B2");
        driverCardTypes.add("C1");
        driverCardTypes.add("C2");
        driverCardTypes.add("C3");
        driverCardTypes.add("E");
        driverCardTypes.add("F");
        driverCardTypes.add("M");
        driverCardTypes.add("N");
        driverCardTypes.add("P");
        // Same wheel pattern as userTypePicker, but a selection only sets the type text view.
        driverTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                viewFinder.tvDriverCardType.setText(driverCardTypes.get(options1));
            }
        }).setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        driverTypePicker.returnData();
                        driverTypePicker.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        driverTypePicker.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.2F).isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333")).build();
        driverTypePicker.setPicker(driverCardTypes);

        // The loading indicator shown here is hidden only by the success of the last step,
        // qualificationInfoCallback, or by an error in any step of the chain.
        showLoading();
        driverManager.getIDCardInfo(idCardInfoCallback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_userType:
                userTypePicker.show();
                break;
            case R.id.tv_driverCardType:
                driverTypePicker.show();
                break;
            case R.id.tv_idCardDate:
                // Each date picker writes DateFormatter.formatDate output into its text view, and
                // that text is sent as is in the request.
                DialogHelper.showTimePicker(this,1,new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvIdCardDate.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_driverCardDate:
                DialogHelper.showTimePicker(this,1,new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvDriverCardDate.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_cy_date:
                DialogHelper.showTimePicker(this,1,new DialogHelper.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        viewFinder.tvCyDate.setText(DateFormatter.formatDate(date));
                    }
                });
                break;
            case R.id.tv_ok:
                // Submit requires a chosen political identity, every form text field, the ID card
                // front and back images, and the driving licence image. StringUtils.isSpace is
                // true for null, empty or whitespace-only strings, so an image slot never filled
                // also fails. The two qualification images are not part of this check.
                if (politicalIdentityIndex == -1
                        || StringUtils.isSpace(viewFinder.civIdCardNum.getValue())
                        || StringUtils.isSpace(viewFinder.civName.getValue())
                        || StringUtils.isSpace(viewFinder.tvIdCardDate.getText().toString().trim())
                        || StringUtils.isSpace(viewFinder.civDanganNum.getValue())
                        || StringUtils.isSpace(viewFinder.civDriverCardNum.getValue())
                        || StringUtils.isSpace(viewFinder.tvDriverCardType.getText().toString().trim())
                        || StringUtils.isSpace(viewFinder.civDriverJiguan.getValue())
                        || StringUtils.isSpace(viewFinder.tvDriverCardDate.getText().toString())
                        || StringUtils.isSpace(viewFinder.civCyCardNum.getValue())
                        || StringUtils.isSpace(viewFinder.tvCyDate.getText().toString().trim())
                        || StringUtils.isSpace(idCardFrontImage)
                        || StringUtils.isSpace(idCardBackImage)
                        || StringUtils.isSpace(drivingLicenseImage)){
                    showToast("请检查信息是否填写完整");
                    return;
                }
                // In this listener, onCancel is the branch that builds and sends the request,
                // while onConfirm only dismisses the dialog.
                DialogHelper.showConfirmDialog(this, "确认提交信息吗？", "取消", "确认", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel(com.orhanobut.dialogplus.DialogPlus controller) {
                        controller.dismiss();
                        // Combines the current field texts with values cached by the callbacks,
                        // such as sex, nation, address, ID issuing date and place, licence start
                        // validity and record. Each cached value is null if its callback never
                        // delivered it.
                        DriverCerRequestBean requestBean = new DriverCerRequestBean();
                        requestBean.setUserId(UserInfoModel.getUserIdc());
                        requestBean.setSfz_IDNumber(viewFinder.civIdCardNum.getValue());
                        requestBean.setSfz_Name(viewFinder.civName.getValue());
                        requestBean.setSfz_ExpiryDate(viewFinder.tvIdCardDate.getText().toString().trim());
                        requestBean.setJsz_FileNo(viewFinder.civDanganNum.getValue());
                        requestBean.setJsz_LicenceNum(viewFinder.civDriverCardNum.getValue());
                        requestBean.setJsz_QuasiDrivingType(viewFinder.tvDriverCardType.getText().toString().trim());
                        requestBean.setJsz_IssuingOrganizations(viewFinder.civDriverJiguan.getValue());
                        requestBean.setJsz_EndValidity(viewFinder.tvDriverCardDate.getText().toString());
                        requestBean.setDlyscy_LicenseNum(viewFinder.civCyCardNum.getValue());
                        requestBean.setDlyscy_ValidEndTime(viewFinder.tvCyDate.getText().toString().trim());
                        requestBean.setSex(sex);
                        requestBean.setNation(nation);
                        requestBean.setSfz_Address(address);
                        requestBean.setSfz_IssuingDate(issuingDate);
                        requestBean.setSfz_IssueAt(issueAt);
                        requestBean.setJsz_StartValidity(startValidity);
                        requestBean.setJsz_Record(drivingRecord);
                        // The qualification valid start time is always the current date in request
                        // format, not anything entered on the form.
                        requestBean.setDlyscy_ValidStartTime(DateFormatter.formatRequestDate(new Date()));
                        requestBean.setIDCardImage1(idCardFrontImage);
                        requestBean.setIDCardImage2(idCardBackImage);
                        requestBean.setDrivingLlicenseImage(drivingLicenseImage);
                        requestBean.setQualificationLicenseImage1(qualificationImage1);
                        requestBean.setQualificationLicenseImage2(qualificationImage2);
                        // The value -1 was rejected above, so this is either a 1-based picker
                        // position or the value loaded in idCardInfoCallback.
                        requestBean.setPoliticalIdentity(politicalIdentityIndex);
                        showLoading();
                        // On success, submitCallback hides the loading indicator, shows a message
                        // and closes this screen.
                        driverManager.upDiverCertifications(requestBean,submitCallback);
                    }

                    @Override
                    public void onConfirm(com.orhanobut.dialogplus.DialogPlus controller) {
                        controller.dismiss();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Filled once in initViews; picker positions index straight into these lists.
     */
    List<String> userTypes = new ArrayList<>();
    private com.bigkoo.pickerview.view.OptionsPickerView<String> userTypePicker;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> driverTypePicker;
    List<String> driverCardTypes = new ArrayList<>();


    @Override
    public void onUploadClick(int index) {
        // The slot index is stored before the permission request, because neither the permission
        // callbacks nor the photo dialog carry it. It is read only once compression finishes, so
        // it always names the most recently tapped slot.
        imageIndex = index;
        requestPermissions();
    }
    /**
     * Camera permission to capture a photo and storage permissions to write it to DCIM and read it
     * back or read a picked image.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private void requestPermissions() {
        // PermissionUtils reports back through onGranted or onDenied on this activity;
        // onRequestPermissionsResult forwards the system result to it.
        PermissionUtils.requestPermissions(this, permissions, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick does nothing, so no loading indicator is left showing.
        if (resultCode == RESULT_OK) {
            // Loading stays visible until the compression error handler or the slot's upload
            // callback hides it.
            showLoading();
            String path = null;
            switch (requestCode) {
                // Request code 100 is the camera intent from onTakePhoto. The photo is read back
                // from the same fixed DCIM file name the camera was told to write, so each capture
                // replaces the previous one.
                case 100:
                    File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File file = new File(dcim, "ypt_jyt_camera.png");
                    // Uri.fromFile(...).getPath() turns the file into its absolute path string for
                    // compression.
                    path = Uri.fromFile(file).getPath();
                    break;
                case 200:
                    // Request code 200 is the gallery pick; DirUtil turns the returned content uri
                    // into a file path.
                    path = DirUtil.getPathFromUri(data.getData(), this);
                    break;
            }
            try {
                compressAndUpload(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @SuppressLint("CheckResult")
    private void compressAndUpload(String path) throws IOException {
        List<String> images = new ArrayList<>();
        images.add(path);
        // Flowable.just emits the one-element list; observeOn(io) moves the synchronous Luban
        // get() call off the main thread.
        io.reactivex.Flowable.just(images).observeOn(io.reactivex.schedulers.Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(List<String> paths) throws Exception {
                // Luban returns images under the ignoreBy threshold of 100 KB without compressing
                // them, and writes the others into DirUtil's compress directory.
                return Luban.with(DriverCerActivity.this)
                        .ignoreBy(100)
                        .setTargetDir(DirUtil.getCompressDir(DriverCerActivity.this))
                        .load(paths)
                        .get();
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showToast("图片处理失败");
            }
        }).onErrorResumeNext(io.reactivex.Flowable.empty()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
                // Only one path goes in, so this loop leaves imageFile as that single compressed
                // file; with several files, only the last would be kept.
                for (File file : files) {
                    imageFile = file;
                }
                // send the compressed image to the endpoint of the tapped slot
                if (imageIndex == 0) {
                    // Indexes 0 to 4 match the setIndex calls in initViews; each slot has its own
                    // endpoint and callback.
                    driverManager.identityCardFront(imageFile, idCardFrontCallback);
                } else if (imageIndex == 1) {
                    driverManager.identityCardBack(imageFile, idCardBackCallback);
                } else if (imageIndex == 2) {
                    driverManager.drivingLicenceFB(imageFile, drivingLicenseCallback);
                } else if (imageIndex == 3) {
                    driverManager.qualificationLicenseFB(imageFile, qualificationFrontCallback);
                } else if (imageIndex == 4) {
                    driverManager.qualificationLicenseN(imageFile, qualificationBackCallback);
                }
            }
        });
    }
    /**
     * Built on the first grant and reused afterwards.
     */
    private Dialog photoDialog;
    private int imageIndex;
    /**
     * Holds the most recent compressed image between the loop above and the upload call.
     */
    File imageFile ;
    @Override
    public void onGranted(int requestCode, String... permissions) {
        // The first grant builds the dialog with its two listeners and shows it; later grants only
        // show it again if it is not already visible, avoiding a second show.
        if(photoDialog == null) {
            photoDialog = DialogHelper.showPhotoPickDialog(this, new DialogHelper.PhotoPickListener() {
                @Override
                public void onTakePhoto() {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String state = Environment.getExternalStorageState();
                    // Capturing needs mounted external storage, because the target file is in the
                    // public DCIM directory.
                    if(state.equals(Environment.MEDIA_MOUNTED)) {
                        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File file = new File(dcim, "ypt_jyt_camera.png");
                        FileProvider.getUriForFile(DriverCerActivity.this,"com.jyt.wlhy_client.fileprovider",file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?
                                        FileProvider.getUriForFile(DriverCerActivity.this,"com.jyt.wlhy_client.fileprovider",file):
                                        Uri.fromFile(file));
                        // Request code 100 leads onActivityResult to read the fixed camera file.
                        startActivityForResult(intent, 100);
                    } else {
                        showToast("存储卡不能使用！");
                    }
                }

                @Override
                public void onChoosePhoto() {
                    // ACTION_PICK limited to images; request code 200 leads onActivityResult to
                    // resolve the returned uri.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, 200);
                }
            });
            photoDialog.show();
        }else if(!photoDialog.isShowing()) {
            photoDialog.show();
        }
    }
    @Override
    public void onDenied(int requestCode, String... permissions) {
        // When permission is denied, a tip dialog explains why and offers to open this app's
        // system settings page; its result listener does nothing.
        TipDialog.create(this)
                .setTitle("提示")
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的相机、存储权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package:" uri with the app's package name makes
                        // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page.
                        Uri uri = Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setCancelButton("取消").setOnResultListener(new TipDialog.ResultListener() {
            @Override
            public void onResult(boolean confirm) {

            }
        }).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Passes the system result to PermissionUtils, which decides between onGranted and
        // onDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_cer;
    }

    /**
     * Server image strings for each slot, set by the load chain or by a new upload and sent
     * unchanged in the submit request. If the user does not upload again, the stored images are
     * reused.
     */
    private String idCardFrontImage;
    private String idCardBackImage;
    private String qualificationImage1;
    private String qualificationImage2;
    private String drivingLicenseImage;
    /**
     * Upload result for slot 0, the ID card front. Only the first list element is used. A null
     * list, an empty list or a null first element hides loading and leaves the form unchanged, as
     * in each upload callback below.
     */
    private ActionListener<List<IdCardInfoBean>> idCardFrontCallback = new ActionListener<List<IdCardInfoBean>>() {
        @Override
        public void onSuccess(List<IdCardInfoBean> data) {
            hideLoading();
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            IdCardInfoBean bean = data.get(0);
            if (bean == null) {
                return;
            }
            viewFinder.civName.setValue(bean.getSfz_Name());
            viewFinder.civIdCardNum.setValue(bean.getSfz_IDNumber());
            // The ID number is also written into the driving licence and qualification number
            // fields as starting values; a later upload to slot 2 or slot 3 overwrites them.
            viewFinder.civDriverCardNum.setValue(bean.getSfz_IDNumber());
            viewFinder.civCyCardNum.setValue(bean.getSfz_IDNumber());
            idCardFrontImage = bean.getImage();
            sex = bean.getSex();
            nation = bean.getNation();
            address = bean.getSfz_Address();
            viewFinder.ivIdCardFront.setImageBitmap(ImageUtils.decodeBitmap(bean.getImage()));
        }
        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * Upload result for slot 1, the ID card back, which supplies the expiry date, issuing date and
     * issuing place.
     */
    private ActionListener<List<IdCardInfoBean>> idCardBackCallback = new ActionListener<List<IdCardInfoBean>>() {
        @Override
        public void onSuccess(List<IdCardInfoBean> data) {
            hideLoading();
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            IdCardInfoBean bean = data.get(0);
            if (bean == null) {
                return;
            }
            viewFinder.tvIdCardDate.setText(bean.getSfz_ExpiryDate());
            idCardBackImage = bean.getImage();
            issuingDate = bean.getSfz_IssuingDate();
            issueAt = bean.getSfz_IssueAt();
            viewFinder.ivIdCardBack.setImageBitmap(ImageUtils.decodeBitmap(bean.getImage()));
        }
        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * Upload result for slot 2, the driving licence, which fills every licence field and caches
     * the record and start validity for the request.
     */
    private ActionListener<List<DriverCardInfoBean>> drivingLicenseCallback = new ActionListener<List<DriverCardInfoBean>>() {
        @Override
        public void onSuccess(List<DriverCardInfoBean> data) {
            hideLoading();
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            DriverCardInfoBean bean = data.get(0);
            if (bean == null) {
                return;
            }
            viewFinder.civDriverCardNum.setValue(bean.getJsz_LicenceNum());
            viewFinder.tvDriverCardType.setText(bean.getJsz_QuasiDrivingType());
            viewFinder.tvDriverCardDate.setText(bean.getJsz_EndValidity());
            viewFinder.civDriverJiguan.setValue(bean.getJsz_IssuingOrganizations());
            viewFinder.civDanganNum.setValue(bean.getJsz_FileNo());
            drivingRecord = bean.getJsz_Record();
            startValidity = bean.getJsz_StartValidity();
            drivingLicenseImage = bean.getImage();
            viewFinder.ivDriverCard.setImageBitmap(ImageUtils.decodeBitmap(bean.getImage()));
        }
        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * Upload result for slot 3; it fills the qualification number field from
     * getDlyscy_FirstGetLicence and keeps the first qualification image.
     */
    private ActionListener<List<CyLienceInfoBean>> qualificationFrontCallback = new ActionListener<List<CyLienceInfoBean>>() {
        @Override
        public void onSuccess(List<CyLienceInfoBean> data) {
            hideLoading();
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            CyLienceInfoBean bean = data.get(0);
            if (bean == null) {
                return;
            }
            viewFinder.civCyCardNum.setValue(bean.getDlyscy_FirstGetLicence());
            qualificationImage1 = bean.getImage();
            viewFinder.ivCy.setImageBitmap(ImageUtils.decodeBitmap(bean.getImage()));
        }
        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * Upload result for slot 4; it carries only an image, which becomes the second qualification
     * image.
     */
    private ActionListener<List<ImageInfo>> qualificationBackCallback = new ActionListener<List<ImageInfo>>() {
        @Override
        public void onSuccess(List<ImageInfo> data) {
            hideLoading();
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            ImageInfo bean = data.get(0);
            if (bean == null) {
                return;
            }
            qualificationImage2 = bean.getImage();
            viewFinder.ivCyYear.setImageBitmap(ImageUtils.decodeBitmap(bean.getImage()));
        }
        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * The returned list is ignored; success means the submission was accepted, so the screen shows
     * a message and closes.
     */
    private ActionListener<List> submitCallback = new ActionListener<List>() {
        @Override
        public void onSuccess(List data) {
            hideLoading();
            showToast("信息已提交，等待审核");
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };
    /**
     * First step of the load chain started in initViews. On success it moves on to the driving
     * licence record whether or not an ID record came back. On error the chain stops and the
     * loading indicator is hidden.
     */
    private ActionListener<List<IdCardInfoBean>> idCardInfoCallback = new ActionListener<List<IdCardInfoBean>>() {
        @Override
        public void onSuccess(List<IdCardInfoBean> data) {
            if (data != null && data.size() > 0) {
                IdCardInfoBean bean = data.get(0);
                if (bean != null) {
                    idCardVerified = bean.isBtnDisplayBool();
                    viewFinder.civName.setValue(bean.getSfz_Name());
                    viewFinder.civIdCardNum.setValue(bean.getSfz_IDNumber());
                    // The stored record carries separate front and back image fields, while an
                    // upload result has a single getImage.
                    idCardFrontImage = bean.getF_image();
                    idCardBackImage = bean.getB_image();
                    sex = bean.getSex();
                    nation = bean.getNation();
                    address = bean.getSfz_Address();
                    issuingDate = bean.getSfz_IssuingDate();
                    issueAt = bean.getSfz_IssueAt();
                    viewFinder.tvIdCardDate.setText(bean.getSfz_ExpiryDate());
                    // Stored politicalIdentity uses the same 1-based numbering as the picker; 0 is
                    // treated as no choice and leaves the label untouched, while 2, for example,
                    // shows userTypes.get(1).
                    politicalIdentityIndex = bean.getPoliticalIdentity();
                    if(politicalIdentityIndex != 0)
                    viewFinder.tvUserType.setText(userTypes.get(politicalIdentityIndex - 1));
                    viewFinder.ivIdCardFront.setImageBitmap(ImageUtils.decodeBitmap(bean.getF_image()));
                    viewFinder.ivIdCardBack.setImageBitmap(ImageUtils.decodeBitmap(bean.getB_image()));
                }
            }
            // the stored records are loaded one after another: id card, driving licence, qualification
            driverManager.getUserDrivingLlicense(drivingLicenseInfoCallback);
        }
        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * Second step of the load chain; it fills the licence fields, then asks for the qualification
     * record.
     */
    private ActionListener<List<DriverCardInfoBean>> drivingLicenseInfoCallback = new ActionListener<List<DriverCardInfoBean>>() {
        @Override
        public void onSuccess(List<DriverCardInfoBean> data) {
            if (data != null && data.size() > 0) {
                DriverCardInfoBean bean = data.get(0);
                if (bean != null) {
                    drivingLicenseImage = bean.getImage();
                    drivingLicenseVerified = bean.isBtnDisplayBool();
                    viewFinder.civDriverCardNum.setValue(bean.getJsz_LicenceNum());
                    viewFinder.tvDriverCardType.setText(bean.getJsz_QuasiDrivingType());
                    viewFinder.civDriverJiguan.setValue(bean.getJsz_IssuingOrganizations());
                    viewFinder.civDanganNum.setValue(bean.getJsz_FileNo());
                    viewFinder.tvDriverCardType.setText(bean.getJsz_QuasiDrivingType());
                    viewFinder.tvDriverCardDate.setText(bean.getJsz_EndValidity());
                    startValidity = bean.getJsz_StartValidity();
                    drivingRecord = bean.getJsz_Record();
                    viewFinder.ivDriverCard.setImageBitmap(ImageUtils.decodeBitmap(bean.getImage()));
                }
            }
            driverManager.getUserQualificationLicense(qualificationInfoCallback);
        }
        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * Last step of the load chain, and the only success path that hides the loading indicator
     * shown in initViews.
     */
    private ActionListener<List<CyLienceInfoBean>> qualificationInfoCallback = new ActionListener<List<CyLienceInfoBean>>() {
        @Override
        public void onSuccess(List<CyLienceInfoBean> data) {
            hideLoading();
            if (data != null && data.size() > 0) {
                CyLienceInfoBean bean = data.get(0);
                if (bean != null) {
                    qualificationVerified = bean.isBtnDisplayBool();
                    viewFinder.civCyCardNum.setValue(bean.getDlyscy_LicenseNum());
                    viewFinder.tvCyDate.setText(bean.getDlyscy_ValidEndTime());
                    qualificationImage1 = bean.getImage();
                    qualificationImage2 = bean.getImageN();
                    viewFinder.ivCyYear.setImageBitmap(ImageUtils.decodeBitmap(bean.getImageN()));
                    viewFinder.ivCy.setImageBitmap(ImageUtils.decodeBitmap(bean.getImage()));
                }
            }
            // hide the submit button once all three records are verified
            if(idCardVerified && drivingLicenseVerified && qualificationVerified){
                viewFinder.tvOk.setVisibility(View.GONE);
            }else {
                viewFinder.tvOk.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onError(int code, String msg) {
            showToast(msg);
            hideLoading();
        }
    };

    /**
     * Values that arrive only through callbacks and are not shown on the form; they are forwarded
     * in the submit request and stay null until a callback sets them.
     */
    private String nation;
    private String sex;
    private String address;
    private String issuingDate;
    private String issueAt;
    private String startValidity;
    private String drivingRecord;
    /**
     * -1 means no choice yet and blocks submission; otherwise it is a 1-based position in
     * userTypes or the value stored on the server.
     */
    private int politicalIdentityIndex = -1;
}
