/*
 * Drives a driver-certification screen: on creation it loads the driver's saved certification
 * record and the list of banks, then lets the user fill in a political identity and an opening
 * bank from wheel pickers, attach six document photos and submit. All edits go into one shared
 * uploadBean, which is replaced by each server load, changed by the pickers and per-image uploads,
 * and sent whole on submit. A photo tap stores its slot in imageType, asks for camera permission,
 * then opens the camera or gallery; the result is compressed off the main thread and uploaded, and
 * the reply fills whichever slot imageType still names. A successful save fetches a QR code and
 * phone number for a follow-up dialog. Camera, call and storage permission requests all report to
 * one callback that branches on request code, and the changed flag makes leaving the screen return
 * RESULT_OK.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.AccountMoneyCore;
import com.cyderia.core.DriverManagerCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.BankCardTypeBean;
import com.cyderia.data.module.DriverUploadImageBean;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.QrCodeBean;
import com.cyderia.util.DirUtil;
import com.cyderia.util.ImageUtils;
import com.cyderia.util.MoneyFormatter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.annotations.Nullable;

/**
 * Implements both listener interfaces so one instance handles taps on the text fields and on the
 * six image slots.
 */
public class DriverCerNewActivity extends BaseFinderActivity<DriverCerNewViewFinder> implements View.OnClickListener,
        CustomerUploadImageView.OnImageClickListener {
    /**
     * These request codes are matched in permissionCallback; a granted code other than camera or
     * call-phone falls through to the QR-save branch.
     */
    private int cameraPermissionCode = 12;
    private int callPhonePermissionCode = 13;
    private int storagePermissionCode = 14;

    /**
     * Storage is requested along with the camera because the captured photo is written to, and
     * later read from, the public DCIM directory.
     */
    private String[] cameraPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    private String[] callPhonePermissions = new String[]{
            Manifest.permission.CALL_PHONE
    };

    @AutoCreate
    public DriverManagerCore driverManager;

    @AutoCreate
    public AccountMoneyCore accountMoney;
    /**
     * Replaced in bindListeners by the values of politicalMap; picker indexes point into this
     * list.
     */
    List<String> userTypes = new ArrayList<>();
    /**
     * Appended to by bankListListener; a bank picker index looks up a name here, and the same name
     * keys bankCardTypeMap.
     */
    List<String> bankNames = new ArrayList<>();
    /**
     * Keys 1 to 3 are the identity ids kept on uploadBean; the pickers treat list index i as id i
     * + 1, so index 0 is id 1, which matches the order values() yields for these keys.
     */
    Map<Integer, String> politicalMap = new HashMap<>();

    /**
     * Keyed by bank name, so two banks with the same name keep only the later bean here while
     * bankNames lists both.
     */
    Map<String, BankCardTypeBean> bankCardTypeMap = new HashMap<>();
    /**
     * Starts empty, is replaced wholesale by each successful load in uploadListener, and is then
     * changed field by field until submit.
     */
    private DriverUploadImageBean uploadBean = new DriverUploadImageBean();

    /**
     * Built on the first granted camera request and reused afterwards.
     */
    private Dialog photoDialog;
    /**
     * Kept in a field because the permission callback only receives the request code, not the
     * number being called.
     */
    private String phoneNumber;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> userTypePicker, bankPicker;

    /**
     * Same reason as phoneNumber: the storage-granted branch reads the image address from here.
     */
    private String qrCodeUrl;

    /**
     * Set once a save succeeds; both exit paths read it to decide whether to return RESULT_OK.
     */
    private boolean changed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_cer_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners and pickers are built before loadData so bankPicker already exists when
        // bankListListener calls setPicker on it.
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("司机认证");
        bindListeners();
        loadData();
    }

    private void loadData() {
        // One loading indicator covers two requests; each listener hides it, so it goes away as
        // soon as the first of the two replies arrives.
        showLoading();
        driverManager.getDiverUploadImage(uploadListener);
        //获取银行下拉
        accountMoney.getBankTypes(bankListListener);
    }

    /**
     * Wires click handlers, assigns each image slot its numeric position and builds the two wheel
     * pickers with their shared custom layout.
     */
    private void bindListeners() {
        viewFinder.tvUserType.setOnClickListener(this);
        viewFinder.tvOpenBank.setOnClickListener(this);
        viewFinder.tvSumbit.setOnClickListener(this);

        // Positions 1 to 6 come back through onImageClick into imageType, are sent to driverUpload
        // as the image type and choose which bean field imageCallback fills.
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

        politicalMap.put(1, "群众");
        politicalMap.put(2, "中国共产党党员");
        politicalMap.put(3, "共青团员");

        //政治面貌选择器
        userTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Turns the index into an id, for example index 1 gives id 2; the loop then finds
                // the key whose value equals the chosen list entry and stores that id on the bean.
                viewFinder.tvUserType.setText(politicalMap.get(options1 + 1));
                for (Map.Entry<Integer, String> integerStringEntry : politicalMap.entrySet()) {
                    if (integerStringEntry.getValue().equals(userTypes.get(options1))) {
                        selectedPoliticalId = integerStringEntry.getKey();
                        uploadBean.setPoliticalIdentity(selectedPoliticalId);
                        break;
                    }
                }
            }
        })
                .setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView finishBtn = v.findViewById(R.id.tv_finish);
                        TextView cancelBtn = v.findViewById(R.id.tv_cancel);

                        finishBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                userTypePicker.returnData();
                                userTypePicker.dismiss();
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                userTypePicker.dismiss();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333"))
                .build();
        // Must run after the map is filled and before setPicker; otherwise the picker would get
        // the empty list the field started with.
        userTypes = new ArrayList<>(politicalMap.values());
        userTypePicker.setPicker(userTypes);

        //开户行下拉
        bankPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String bankName = bankNames.get(options1);
                viewFinder.tvOpenBank.setText(bankNames.get(options1));
                // Stores both the bank type id, which submit checks, and the name, which onClick
                // uses to preselect the wheel.
                uploadBean.setOpeningBank(bankCardTypeMap.get(bankName).getBankTypeId());
                uploadBean.setOpeningBankName(bankCardTypeMap.get(bankName).getBankName());
            }
        })
                .setLayoutRes(R.layout.layout_wheel_choose, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView finishBtn = v.findViewById(R.id.tv_finish);
                        TextView cancelBtn = v.findViewById(R.id.tv_cancel);

                        finishBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bankPicker.returnData();
                                bankPicker.dismiss();
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bankPicker.dismiss();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .isDialog(true)
                .setTextColorCenter(Color.parseColor("#333333"))
                .build();

        // The title-bar back button follows the same rule as onBackPressed: report RESULT_OK only
        // if a save went through.
        viewFinder.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changed) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    /**
     * Every photo slot goes through this camera-and-storage request; the picker dialog only opens
     * from the granted callback.
     */
    private void requestPhotoPermissions() {
        PermissionUtils.requestPermissionsWithCode(DriverCerNewActivity.this,
                cameraPermissionCode, cameraPermissions, permissionCallback);
    }

    /**
     * Receives results from all three request paths through onRequestPermissionsResult and
     * branches on the request code.
     */
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted(int requestCode, String... permissions) {
            if (requestCode == cameraPermissionCode) {
                // Creates the dialog once; later grants only show it again if it is not already
                // visible.
                if (photoDialog == null) {
                    photoDialog = DialogHelper.showPhotoPickDialog(DriverCerNewActivity.this, new DialogHelper.PhotoPickListener() {
                        @Override
                        public void onTakePhoto() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera path needs mounted external storage because the photo
                            // goes to a file in the public DCIM directory.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                // A fixed file name means each capture overwrites the last;
                                // onActivityResult rebuilds the same path for request code 100, so
                                // the directory and name must stay in step.
                                File out = new File(pictures, "ypt_jyt_camera.png");
                                FileProvider.getUriForFile(DriverCerNewActivity.this, "com.jyt.wlhy_client.fileprovider", out);
                                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(DriverCerNewActivity.this, "com.jyt.wlhy_client.fileprovider", out) : Uri.fromFile(out);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                // Request codes 100 (camera) and 200 (gallery) are the cases
                                // handled in onActivityResult.
                                startActivityForResult(intent, 100);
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
                    photoDialog.show();

                } else if (!photoDialog.isShowing()) {
                    photoDialog.show();

                }
            } else if (requestCode == callPhonePermissionCode) {
                // Reached after the cert dialog's call button; dials the number stored in
                // phoneNumber.
                MoneyFormatter.callPhone(DriverCerNewActivity.this, phoneNumber);
            } else {
                // The fallback branch handles the storage grant for the QR image: the stored
                // address is turned into a bitmap and saved to the album.
                PhotoSaveUtils.saveToAlbum(ImageUtils.toBitmap(qrCodeUrl), File.separator, DriverCerNewActivity.this);
                showToast("已保存至相册");
            }
        }

        @Override
        public void onDenied(int requestCode, String... permissions) {
            // Picks the wording by request code, then offers a button that opens this app's
            // details page in system settings; cancelling only closes the dialog.
            String message = requestCode == cameraPermissionCode ? "打开所需要的相机、存储权限。"
                    : requestCode == storagePermissionCode ? "打开所需要的存储权限。" : "打开所需要的通话权限";
            com.cyderia.ydt.common.dialog.TipDialog.create(DriverCerNewActivity.this)
                    .setTitle("提示")
                    .setContent("应用缺少必要的权限！请点击\"去设置->权限\"，" + message)
                    .setOkButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
                            startActivity(localIntent);
                        }
                    })
                    .setCancelButton("取消")
                    .setOnResultListener(new com.cyderia.ydt.common.dialog.TipDialog.ResultListener() {
                        @Override
                        public void onResult(boolean confirmed) {

                        }
                    })
                    .show();
        }
    };

    public static Intent newIntent(Context context) {
        // Callers start this screen for a result, since leaving it reports RESULT_OK after a save.
        return new Intent(context, DriverCerNewActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Forwards the system result so permissionCallback's granted or denied branch runs.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * Used for the first load and again when the cert dialog closes; each success replaces
     * uploadBean, so edits not yet saved are dropped.
     */
    private ActionListener<DriverUploadImageBean> uploadListener = new ActionListener<DriverUploadImageBean>() {
        @Override
        public void onSuccess(DriverUploadImageBean responseBody) {
            hideLoading();
            if (responseBody == null) return;
            uploadBean = responseBody;
            // Any exception stops the remaining view updates, but uploadBean has already been
            // replaced, so submit still sees the loaded values.
            try {
                // An identity id outside 1 to 3, or null, finds no entry and leaves the field with
                // null text.
                viewFinder.tvUserType.setText(politicalMap.get(responseBody.getPoliticalIdentity()));
                viewFinder.tvBankNum.setText(responseBody.getBankCard());
                viewFinder.tvOpenBank.setText(responseBody.getOpeningBankName());
                viewFinder.cuiIdCardFront.setImageBitmap(ImageUtils.toBitmap(responseBody.getIDCardImage1()));
                viewFinder.cuiIdCardBack.setImageBitmap(ImageUtils.toBitmap(responseBody.getIDCardImage2()));
                viewFinder.cuiDriverMain.setImageBitmap(ImageUtils.toBitmap(responseBody.getDrivingLlicenseImage1()));
                viewFinder.cuiDriverBack.setImageBitmap(ImageUtils.toBitmap(responseBody.getDrivingLlicenseImage2()));
                viewFinder.cuiCyMain.setImageBitmap(ImageUtils.toBitmap(responseBody.getQualificationLicenseImage1()));
                viewFinder.cuiCyYear.setImageBitmap(ImageUtils.toBitmap(responseBody.getQualificationLicenseImage2()));
                // Puts the cursor after the loaded card number; it runs last, so a missing card
                // number fails only this step.
                viewFinder.tvBankNum.setSelection(responseBody.getBankCard().length());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(int code, String content) {
            hideLoading();
            // Concatenates the numeric code directly in front of the message text.
            showToast(code + content);
        }
    };

    /**
     * Fills the bank names and lookup map; it never clears them, which is fine because loadData is
     * its only caller.
     */
    private ActionListener<List<BankCardTypeBean>> bankListListener = new ActionListener<List<BankCardTypeBean>>() {
        @Override
        public void onSuccess(List<BankCardTypeBean> bankCardTypeBeans) {
            hideLoading();
            // An empty list shows a toast and leaves the bank picker without options.
            if (bankCardTypeBeans.size() == 0) {
                showToast("未查询到银行信息！");
                return;
            } else {
                for (BankCardTypeBean bankCardTypeBean : bankCardTypeBeans) {
                    bankNames.add(bankCardTypeBean.getBankName());
                    bankCardTypeMap.put(bankCardTypeBean.getBankName(), bankCardTypeBean);
                }
                bankPicker.setPicker(bankNames);
            }
        }

        @Override
        public void onError(int code, String content) {
            hideLoading();
            showToast(code + content);
        }
    };

    /**
     * Relies on imageType still holding the slot tapped before the upload; tapping another slot
     * before the reply arrives sends the image to that slot.
     */
    private ActionListener<ImageInfo> imageCallback = new ActionListener<ImageInfo>() {
        @Override
        public void onSuccess(ImageInfo responseBody) {
            hideLoading();
            if (responseBody == null) return;
            // A blank image address is ignored, leaving both the slot and the bean unchanged.
            if (StringUtils.isSpace(responseBody.getImage())) {
                return;
            }
            // Each slot number sets one bean field and one view, for example 3 sets
            // driving-licence image 1 and cuiDriverMain.
            if (imageType == 1) {
                uploadBean.setIDCardImage1(responseBody.getImage());
                viewFinder.cuiIdCardFront.setImageBitmap(ImageUtils.toBitmap(responseBody.getImage()));
            } else if (imageType == 2) {
                uploadBean.setIDCardImage2(responseBody.getImage());
                viewFinder.cuiIdCardBack.setImageBitmap(ImageUtils.toBitmap(responseBody.getImage()));
            } else if (imageType == 3) {
                uploadBean.setDrivingLlicenseImage1(responseBody.getImage());
                viewFinder.cuiDriverMain.setImageBitmap(ImageUtils.toBitmap(responseBody.getImage()));
            } else if (imageType == 4) {
                uploadBean.setDrivingLlicenseImage2(responseBody.getImage());
                viewFinder.cuiDriverBack.setImageBitmap(ImageUtils.toBitmap(responseBody.getImage()));
            } else if (imageType == 5) {
                uploadBean.setQualificationLicenseImage1(responseBody.getImage());
                viewFinder.cuiCyMain.setImageBitmap(ImageUtils.toBitmap(responseBody.getImage()));
            } else if (imageType == 6) {
                uploadBean.setQualificationLicenseImage2(responseBody.getImage());
                viewFinder.cuiCyYear.setImageBitmap(ImageUtils.toBitmap(responseBody.getImage()));
            }
        }

        @Override
        public void onError(int code, String content) {
            showToast(content);
            hideLoading();
        }
    };
    /**
     * Leaves the loading indicator up on success and chains straight into the QR request, whose
     * listener hides it.
     */
    private ActionListener<String> saveListener = new ActionListener<String>() {
        @Override
        public void onSuccess(String message) {
            // Set before the QR request, so the caller gets RESULT_OK even if that request fails.
            changed = true;
            driverManager.getQRCodeAndTel(qrListener);
        }

        @Override
        public void onError(int code, String content) {
            hideLoading();
            showToast(content);
        }
    };


    private ActionListener<QrCodeBean> qrListener = new ActionListener<QrCodeBean>() {

        @Override
        public void onSuccess(QrCodeBean qrCodeBean) {
            hideLoading();
            // Without QR data only a success toast is shown and no dialog opens.
            if (qrCodeBean == null) {
                showToast("保存成功");
                return;
            }
            DialogHelper.showCertDialog(DriverCerNewActivity.this, qrCodeBean.getTelephone(), qrCodeBean.getQrCode(),
                    new DialogHelper.CertListener() {

                        @Override
                        public void onCallPhone(String phoneNum) {
                            // Stored before the permission request because the granted branch
                            // reads the field.
                            phoneNumber = phoneNum;
                            if (StringUtils.isSpace(phoneNumber)) {
                                showToast("电话不能为空");
                                return;
                            }
                            PermissionUtils.requestPermissionsWithCode(DriverCerNewActivity.this,
                                    callPhonePermissionCode, callPhonePermissions, permissionCallback);
                        }

                        @Override
                        public void onSaveImage(String imageUrl) {
                            qrCodeUrl = imageUrl;
                            if (StringUtils.isSpace(qrCodeUrl)) {
                                showToast("二维码地址不能为空");
                                return;
                            }
                            PermissionUtils.requestPermissionsWithCode(DriverCerNewActivity.this,
                                    storagePermissionCode, storagePermissions, permissionCallback);
                        }

                        @Override
                        public void onClose() {
                            // Closing the dialog reloads the saved record, so the screen shows
                            // what the server now holds.
                            showLoading();
                            driverManager.getDiverUploadImage(uploadListener);
                        }
                    }).show();
        }

        @Override
        public void onError(int code, String content) {
            hideLoading();
            showToast(content);
        }
    };

    /**
     * Written by the political picker alongside uploadBean; submit reads the bean, not this field.
     */
    private int selectedPoliticalId;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_userType:
                hideKeyboard();
                // Preselects the wheel from the stored id, for example id 3 gives index 2; a null
                // id starts at index 0.
                userTypePicker.setSelectOptions(uploadBean.getPoliticalIdentity() == null ? 0 : uploadBean.getPoliticalIdentity() - 1);
                userTypePicker.show();
                break;

            case R.id.tv_open_bank:
                hideKeyboard();
                // indexOf returns -1 when the stored name is not in the list, such as before a
                // bank is chosen or the list has loaded.
                bankPicker.setSelectOptions(bankNames.indexOf(uploadBean.getOpeningBankName()));
                bankPicker.show();
                break;

            case R.id.tv_sumbit:
                // The card number is the only field read from the view at submit time; the rest
                // are already on the bean.
                uploadBean.setBankCard(viewFinder.tvBankNum.getText().toString().trim());
                // blankj's isSpace is true for null or whitespace-only strings, so every text
                // field and all six image addresses must hold a value, and the identity must be
                // neither null nor 0.
                if (StringUtils.isSpace(uploadBean.getBankCard()) || StringUtils.isSpace(uploadBean.getOpeningBank()) ||
                        StringUtils.isSpace(uploadBean.getIDCardImage1()) || StringUtils.isSpace(uploadBean.getIDCardImage2()) ||
                        StringUtils.isSpace(uploadBean.getDrivingLlicenseImage1()) || StringUtils.isSpace(uploadBean.getDrivingLlicenseImage2()) ||
                        StringUtils.isSpace(uploadBean.getQualificationLicenseImage1()) || StringUtils.isSpace(uploadBean.getQualificationLicenseImage2()) ||
                        uploadBean.getPoliticalIdentity() == null || uploadBean.getPoliticalIdentity() == 0) {
                    showToast("信息不完整");
                    return;
                }
                showLoading();
                // On success saveListener marks the screen changed and requests the QR code.
                driverManager.saveDriverUploadImage(uploadBean, saveListener);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes
        if (changed) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        finish();
    }

    /**
     * Slot number 1 to 6 of the image being replaced; written on tap and read when the upload
     * reply arrives.
     */
    private int imageType;

    @Override
    public void onImageClick(int clickPosition) {
        // The slot is stored before the permission request because the selection then passes
        // through several asynchronous callbacks.
        imageType = clickPosition;
        requestPhotoPermissions();
    }

    /**
     * Holds the last compressed file produced; with one input path there is a single file.
     */
    File imageFile;

    @SuppressLint("CheckResult")
    private void compressAndUpload(String path) throws IOException {
        List<String> imgList = new ArrayList<>();
        imgList.add(path);
        io.reactivex.Flowable.just(imgList)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        return top.zibin.luban.Luban.with(DriverCerNewActivity.this).ignoreBy(100).
                                setTargetDir(DirUtil.getCompressDir(DriverCerNewActivity.this)).load(strings).get();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showToast("图片处理失败");
                    }
                })
                .onErrorResumeNext(io.reactivex.Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> srcImages) throws Exception {
                        // The loop leaves imageFile pointing at the last file in the list.
                        for (File srcImage : srcImages) {
                            imageFile = srcImage;
                        }
                        showLoading();
                        // The slot number travels as a string, for example "5" for the first
                        // qualification image.
                        driverManager.driverUpload(imageFile, String.valueOf(imageType), imageCallback);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or gallery results are ignored; otherwise the indicator stays up until
        // compression fails or imageCallback answers.
        if (resultCode == RESULT_OK) {
            showLoading();
            String path = null;
            switch (requestCode) {
                case 100:
                    // The camera writes to the EXTRA_OUTPUT file rather than returning data, so
                    // the same DCIM path is rebuilt here.
                    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File out = new File(pictures, "ypt_jyt_camera.png");
                    path = Uri.fromFile(out).getPath();
                    break;
                case 200:
                    // The gallery returns a content Uri, which DirUtil converts to a file path for
                    // the compressor.
                    Uri uri = data.getData();
                    path = DirUtil.getPathFromUri(uri, this);
                    break;
            }
            try {
                compressAndUpload(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Hides the keyboard only when some view has focus, so it does not stay over the picker
        // wheel.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }
}
