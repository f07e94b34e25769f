/*
 * Shows and edits the details of one container order: loadIntentData reads the launch extras and
 * asks orderCore for the record, and boxInfoListener fills the views and stores businessModel,
 * which every click handler reads afterwards. A tap on a photo slot sets picType and asks for
 * permissions. onGranted offers camera (request 100) or gallery (request 200). onActivityResult
 * resolves the file path, and giveRx compresses it off the main thread and uploads it.
 * uploadImgListener then uses the same picType to decide which field and view receive the new
 * path. Signatures go through WriteHandActivity (request 60, picType 4), and carton edits refetch
 * the whole record after saving.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.DirUtil;
import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.BusinessModel;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.UploadImgBean;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.ImageLoader;
import com.cyderia.ydt.common.view.image.ImagePreviewActivity;
import com.jyt.wlhy_client.R;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

/**
 * The activity is the single click listener for all of its views and the permission callback for
 * its own requests, so onClick and onGranted/onDenied are the entry points for every user action.
 */
public class OrderDetailNewActivity extends BaseFinderActivity<OrderDetailNewViewFinder>
        implements View.OnClickListener, PermissionUtils.PermissionCallback {

    /**
     * Never assigned in this class; it is marked for AutoCreate injection. Every fetch, carton
     * update and upload on this screen goes through it.
     */
    @AutoCreate
    public OrderCore orderCore;
    /**
     * Key of the record to fetch, read from the extras; it is passed to every getBoxIdInformation
     * call, including the refreshes after saving and after an evaluation.
     */
    private String boxId;
    /**
     * Passed with each fetch and carton update, and forwarded to the evaluation and comment
     * screens.
     */
    private String msgId;
    private String sequenceNo;
    private String msgdbName;
    /**
     * Stays null until the first fetch returns a non-empty list. onClick refuses every action
     * while it is null, and the upload listeners write new photo paths into it.
     */
    public BusinessModel businessModel;//详细信息
    /**
     * Shared between the tap that starts a pick and the callbacks that finish it. It is set in
     * onClick, read again in onActivityResult (4 means signature), passed to suploadCartonImg, and
     * used by uploadImgListener to pick the target slot.
     */
    private int picType;//上传图片类型 0箱号，1封号，2内照，3外照，4签名
    /**
     * Derived from getReceiptAppraise in boxInfoListener; 0 opens EvaluateActivity, 1 opens
     * LookCommentActivity from the same button.
     */
    private int commentState;//0未评论，1已评论
    /**
     * Request code for EvaluateActivity; an OK result with it triggers a refetch, so commentState
     * and the button text reflect the new evaluation.
     */
    private final int requestCodeEvaluate = 10000;
    /**
     * Built lazily on the first grant and reused afterwards, so repeated taps do not stack new
     * dialogs.
     */
    private Dialog photoDialog;
    /**
     * 3 switches the layout to show the receiving address and the evaluation section; any other
     * value shows the empty/return yard rows instead. It is 0 when the extra is blank.
     */
    private int orderType;
    /**
     * Holds the last file produced by the compressor in giveRx; it is the file handed to
     * suploadCartonImg.
     */
    File imageFile;//压缩后的图片
    /**
     * Sent together with tableName on every fetch and carton update.
     */
    private String dbName;
    private String tableName;
    /**
     * 业务详细
     */
    private ActionListener<List<BusinessModel>> boxInfoListener = new ActionListener<List<BusinessModel>>() {
        // Only the first record of the list is used. An empty list returns after hiding the
        // loader, which leaves businessModel unchanged, so on the first load it stays null and
        // taps keep showing the failure toast.
        @Override
        public void onSuccess(List<BusinessModel> businessModelList) {
            hideLoading();
            if (businessModelList.size() == 0) {
                return;
            }
            BusinessModel res = businessModelList.get(0);//详细数据
            // Publishing the record here is what unlocks onClick; every later tap reads this
            // object.
            OrderDetailNewActivity.this.businessModel = res;
            viewFinder.viewDoTime.setRightText(businessModel.getStartTime());//时间
            viewFinder.viewDoor.updateRightText(businessModel.getDoorName());//所属门点
            viewFinder.viewPhone.updateRightText(businessModel.getContactPhone());//门点电话

            viewFinder.viewFarmAddress.updateRightText(businessModel.getAddress());//取货地点
            // Type 3 orders have a receiving address and no yard rows; the two branches toggle
            // opposite views so a refetch always leaves one consistent layout.
            if (orderType == 3) {
                viewFinder.layoutTemp.setVisibility(View.GONE);//空重车布局
                viewFinder.viewSendAddress.setVisibility(View.VISIBLE);//收货地址显示
                viewFinder.viewSendAddress.setRightText(businessModel.getShippingAddress());//收货地址
            } else {
                viewFinder.layoutTemp.setVisibility(View.VISIBLE);//空重车布局
                viewFinder.viewSendAddress.setVisibility(View.GONE);//收货地址
                viewFinder.viewFromDoor.updateRightText(businessModel.getYard());//放空箱门点
                viewFinder.viewToDoor.updateRightText(businessModel.getReturnYard());//回空箱门点
            }
            viewFinder.viewYyUser.setRightText(businessModel.getCompany());//用印单位
            // isSpace treats null and whitespace-only strings as blank. The row is written when
            // either part is present, for example boat "A1" and voyage "023" give "A1/023". If
            // both are blank the row keeps whatever text it had.
            if (!StringUtils.isSpace(businessModel.getBoat()) || !StringUtils.isSpace(businessModel.getVoyage())) {
                //如果船 航次 不为空
                viewFinder.viewHang.setRightText(businessModel.getBoat() + "/" + businessModel.getVoyage());//船/航次
            }
            viewFinder.viewInHang.setRightText(businessModel.getStartPort());//起运港
            viewFinder.viewOutHang.setRightText(businessModel.getDischarge());//卸货
            viewFinder.viewJiaAddress.setRightText(businessModel.getPlaceName());//装车地点名称
            viewFinder.viewBoxSize.setRightText(businessModel.getType());//箱型尺寸
            // Each of the four photo slots gets its own default drawable, so an empty URL still
            // shows which slot it is.
            ImageLoader.loadImageWithDefault(viewFinder.ivBox, OrderDetailNewActivity.this, businessModel.getBoxPhoto(), R.drawable.img_nei);//内照片
            ImageLoader.loadImageWithDefault(viewFinder.ivBox2, OrderDetailNewActivity.this, businessModel.getBoxPhoto1(), R.drawable.img_wai);//外照片
            ImageLoader.loadImageWithDefault(viewFinder.ivBoxNumber, OrderDetailNewActivity.this, businessModel.getCartonphoto(), R.drawable.img_box);//箱号
            ImageLoader.loadImageWithDefault(viewFinder.ivFengNumber, OrderDetailNewActivity.this, businessModel.getTitlesphoto(), R.drawable.img_feng);//封号

            // The "view" label of each slot is shown only when its URL is non-empty
            // (TextUtils.isEmpty covers null and ""), so these labels never open the preview with
            // nothing to show.
            if (TextUtils.isEmpty(businessModel.getCartonphoto())) {//查看图片是否显示
                viewFinder.tvLookBox.setVisibility(View.GONE);
            } else {
                viewFinder.tvLookBox.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(businessModel.getTitlesphoto())) {
                viewFinder.tvLookFeng.setVisibility(View.GONE);
            } else {
                viewFinder.tvLookFeng.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(businessModel.getBoxPhoto())) {
                viewFinder.tvLookNei.setVisibility(View.GONE);
            } else {
                viewFinder.tvLookNei.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(businessModel.getBoxPhoto1())) {
                viewFinder.tvLookWai.setVisibility(View.GONE);
            } else {
                viewFinder.tvLookWai.setVisibility(View.VISIBLE);
            }

            viewFinder.viewBoxWeight.setRightText(businessModel.getTweight());//箱重
            viewFinder.etXiang.setText(businessModel.getCarton());//箱号
            viewFinder.etFeng.setText(businessModel.getTitles());//封号
            viewFinder.viewTidanNumber.setRightText(businessModel.getBlno());//提单号
            viewFinder.viewJianNumber.setRightText(businessModel.getNum());//件数
            viewFinder.viewMaoweight.setRightText(businessModel.getGweight());//毛重
            viewFinder.viewTiji.setRightText(businessModel.getSize());//体积
            viewFinder.viewPlatNumber.updateRightText(businessModel.getPlateNumber());//车牌号
            viewFinder.viewName.updateRightText(businessModel.getDriverName());//司机姓名
            viewFinder.viewMobile.updateRightText(businessModel.getMobile());//司机电话
            viewFinder.viewIdCard.updateRightText(businessModel.getDriverIdCard());//身份证号码
            // The signature is loaded without a default drawable, unlike the four photo slots.
            ImageLoader.loadImage(viewFinder.ivSing, OrderDetailNewActivity.this, businessModel.getDriverSignature());//添加签名的图片
            viewFinder.viewMark.setRightText(businessModel.getRequire());//用户要求
            // The evaluation section exists only for type 3. Receipt appraise 0 means not yet
            // evaluated, and any other value is treated as evaluated.
            if (orderType == 3) {
                viewFinder.layoutComment.setVisibility(View.VISIBLE);//服务评价布局显示
                if (businessModel.getReceiptAppraise() == 0) {
                    commentState = 0;
                    viewFinder.tvComment.setText("评价");//评价
                } else {
                    commentState = 1;
                    viewFinder.tvComment.setText("查看评价");//查看评价
                }
            } else {
                viewFinder.layoutComment.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };
    /**
     * 修改箱号
     */
    private ActionListener<List> upCartonListener = new ActionListener<List>() {
        // Does not hide the loader: the refetch started here ends in boxInfoListener, which hides
        // it, so the spinner spans both the save and the reload.
        @Override
        public void onSuccess(List businessModelList) {
            showToast("保存成功");
            //保存成功
            orderCore.getBoxIdInformation(boxId, dbName, tableName, msgId, boxInfoListener);//刷新数据
        }

        // On a failed save no refetch happens, so the screen keeps the old carton and seal values.
        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    /**
     * 签名上传
     */
    private ActionListener<List<ImageInfo>> uploadSignListener = new ActionListener<List<ImageInfo>>() {
        // Uses the first returned ImageInfo only. An empty list or a null first entry leaves both
        // the model and the signature view unchanged after hiding the loader.
        @Override
        public void onSuccess(List<ImageInfo> urlList) {
            hideLoading();
            if (urlList.size() == 0) {
                return;
            }
            ImageInfo imageInfo = urlList.get(0);//获取成功后的图片路径
            if (imageInfo == null) {
                return;
            }
            // Writing the path into the model makes the next tap on the signature image preview it
            // instead of opening the signing screen again.
            businessModel.setDriverSignature(imageInfo.getPath());//保存签名图片路径到详情数据对象
            ImageLoader.loadImage(viewFinder.ivSing, OrderDetailNewActivity.this, imageInfo.getPath());
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };
    /**
     * 箱号封号等图片上传
     */
    private ActionListener<UploadImgBean> uploadImgListener = new ActionListener<UploadImgBean>() {
        // The slot is chosen by picType as it is when the response arrives: 2 inside, 3 outside, 0
        // carton number, 1 seal number. Any other value, such as 4, changes nothing.
        @Override
        public void onSuccess(UploadImgBean img) {
            hideLoading();
            if (img == null) {
                return;
            }
            if (picType == 2) {
                businessModel.setBoxPhoto(img.getPath());//保存图片到详情数据对象
                // Showing the label right away lets the user preview the new upload without
                // waiting for a refetch.
                viewFinder.tvLookNei.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefault(viewFinder.ivBox, OrderDetailNewActivity.this, img.getPath(), R.drawable.img_nei);
            } else if (picType == 3) {
                businessModel.setBoxPhoto1(img.getPath());
                viewFinder.tvLookWai.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefault(viewFinder.ivBox2, OrderDetailNewActivity.this, img.getPath(), R.drawable.img_wai);
            } else if (picType == 0) {
                businessModel.setCartonphoto(img.getPath());
                viewFinder.tvLookBox.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefault(viewFinder.ivBoxNumber, OrderDetailNewActivity.this, img.getPath(), R.drawable.img_box);
            } else if (picType == 1) {
                businessModel.setTitlesphoto(img.getPath());
                viewFinder.tvLookFeng.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefault(viewFinder.ivFengNumber, OrderDetailNewActivity.this, img.getPath(), R.drawable.img_feng);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("详细信息");
        loadIntentData();
    }

    /**
     * Reads the launch extras, attaches this activity as listener to every tappable view, then
     * starts the first fetch. Taps made before that fetch returns are stopped by the null check in
     * onClick.
     */
    private void loadIntentData() {
        boxId = getIntent().getStringExtra("boxId");
        msgId = getIntent().getStringExtra("msgId");
        sequenceNo = getIntent().getStringExtra("sequenceNo");
        msgdbName = getIntent().getStringExtra("msgdbName");
        dbName = getIntent().getStringExtra("dbName");
        tableName = getIntent().getStringExtra("tableName");
        String orderTypestr = getIntent().getStringExtra("orderType");
        // isSpace is true for null, so a missing extra gives type 0. A non-numeric string makes
        // parseInt throw NumberFormatException.
        if (StringUtils.isSpace(orderTypestr)) {
            orderType = 0;
        } else {
            orderType = Integer.parseInt(orderTypestr);
        }
        viewFinder.tvLookBox.setOnClickListener(this);//查看箱号封号图片
        viewFinder.tvLookFeng.setOnClickListener(this);//查看箱号封号图片
        viewFinder.tvLookNei.setOnClickListener(this);//查看箱号封号图片
        viewFinder.tvLookWai.setOnClickListener(this);//查看箱号封号图片

        viewFinder.ivBox.setOnClickListener(this);//箱 内
        viewFinder.ivBox2.setOnClickListener(this);//箱 外
        viewFinder.ivBoxNumber.setOnClickListener(this);//箱 号
        viewFinder.ivFengNumber.setOnClickListener(this);//箱 封

        viewFinder.ivSing.setOnClickListener(this);//签名图片

        viewFinder.tvComment.setOnClickListener(this);//评价 或者查看评价

        viewFinder.layoutBox.setOnClickListener(this);//箱封号布局
        viewFinder.layoutFeng.setOnClickListener(this);//箱封号布局
        viewFinder.layoutGoSign.setOnClickListener(this);//去签名


        // getStartIntent stores orderType as a String, and getIntExtra returns its default for a
        // key holding a String. The parsed value passed as default is therefore what remains.
        orderType = getIntent().getIntExtra("orderType", orderType);

        // The loader shown here is hidden by either branch of boxInfoListener.
        showLoading();
        orderCore.getBoxIdInformation(boxId, dbName, tableName, msgId, boxInfoListener);
    }

    /**
     * Storage and camera are requested together, because both the gallery and the camera paths
     * read or write image files.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * The outcome comes back to onGranted or onDenied of this class, which is passed as the
     * callback.
     */
    private void requestStoragePermissions() {
        PermissionUtils.requestPermissions(this, permissions, this);
    }

    @Override
    public void onClick(View v) {
        // Every tap below reads the detail, so none is taken before it came.
        if (businessModel == null) {
            showToast("信息获取失败");
            return;
        }
        // The four photo cases only record the target slot in picType. The actual pick starts in
        // onGranted, so picType must be set before the permission request.
        switch (v.getId()) {
            case R.id.iv_box://箱内
                picType = 2;
                requestStoragePermissions();
                break;
            case R.id.iv_box2://箱外
                picType = 3;
                requestStoragePermissions();
                break;
            case R.id.iv_box_number://箱号

                picType = 0;
                requestStoragePermissions();
                break;
            case R.id.iv_feng_number://封号
                picType = 1;
                requestStoragePermissions();
                break;
            case R.id.iv_sing://签名
                // With no signature yet, the tap opens the signing screen with request code 60 and
                // picType 4. Once a path exists, it previews the image instead.
                if (TextUtils.isEmpty(businessModel.getDriverSignature())) {
                    picType = 4;
                    Intent intent = new Intent(OrderDetailNewActivity.this, WriteHandActivity.class);
                    intent.putExtra("boxId", businessModel.getBoxId());
                    startActivityForResult(intent, 60);
                } else {
                    showSingleImage(viewFinder.ivSing, businessModel.getDriverSignature());
                }
                break;
            // Unlike the image tap, this always opens the signing screen, even when a signature
            // already exists.
            case R.id.layout_go_sign://去签名
                picType = 4;
                Intent intent = new Intent(OrderDetailNewActivity.this, WriteHandActivity.class);
                intent.putExtra("boxId", businessModel.getBoxId());
                startActivityForResult(intent, 60);
                break;
            // Both layouts open one dialog prefilled with carton, seal, piece count and size. The
            // four edited values are sent back in that order to upCartonInfo.
            case R.id.layout_box://箱号封号编辑
            case R.id.layout_feng:
                if (businessModel == null) {
                    showToast("信息获取失败");
                    return;
                }

                DialogHelper.showDetailInputBoxDialog(this, businessModel.getCarton(), businessModel.getTitles(), businessModel.getNum(), businessModel.getSize(), new DialogHelper.DetailInputListener() {
                    @Override
                    public void onConfirm(final com.orhanobut.dialogplus.DialogPlus dialogController, final String xiang, String feng, String jian, String che) {
                        // A blank carton number keeps the dialog open, because it returns before
                        // dismiss. The seal, count and size may be blank.
                        if (StringUtils.isSpace(xiang)) {
                            showToast("箱号不能为空");
                            return;
                        }
                        // The dialog closes before the loader appears. upCartonListener then
                        // refetches, and that refetch hides the loader.
                        dialogController.dismiss();
                        showLoading();
                        orderCore.upCartonInfo(msgId, dbName, tableName, xiang, feng, jian, che, upCartonListener);
                    }

                    @Override
                    public void onCancel(com.orhanobut.dialogplus.DialogPlus dialogController) {
                        dialogController.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_comment://评价
                // Evaluation is started for a result (type 0 plus the sequence and message ids),
                // so the refresh in onActivityResult can run. Viewing an existing evaluation needs
                // no result.
                if (commentState == 0) {
                    //pingjia
                    Intent intentC = new Intent(OrderDetailNewActivity.this, EvaluateActivity.class);
                    intentC.putExtra("wccyunId", businessModel.getWccyunId());
                    intentC.putExtra("senderId", businessModel.getUserIdc());
                    intentC.putExtra("sequenceNo", sequenceNo);
                    intentC.putExtra("msgId", msgId);
                    intentC.putExtra("msgdbName", msgdbName);
                    intentC.putExtra("type", 0);
                    startActivityForResult(intentC, requestCodeEvaluate);
                } else {
                    //查看评价
                    Intent intentC = new Intent(OrderDetailNewActivity.this, LookCommentActivity.class);
                    intentC.putExtra("wccyunId", businessModel.getWccyunId());
                    intentC.putExtra("msgId", msgId);
                    intentC.putExtra("msgdbName", msgdbName);
                    startActivity(intentC);
                }
                break;

            // These labels are visible only when their URL is non-empty (see boxInfoListener), so
            // the preview always gets a path.
            case R.id.tv_look_box://箱号查看图片
                showSingleImage(viewFinder.ivBoxNumber, businessModel.getCartonphoto());
                break;
            case R.id.tv_look_feng://封号查看图片
                showSingleImage(viewFinder.ivFengNumber, businessModel.getTitlesphoto());
                break;
            case R.id.tv_look_nei://箱内查看图片
                showSingleImage(viewFinder.ivBox, businessModel.getBoxPhoto());
                break;
            case R.id.tv_look_wai://箱外查看图片
                showSingleImage(viewFinder.ivBox2, businessModel.getBoxPhoto1());
                break;
        }
    }

    /**
     * The checks run in order: request 11000 returns early, then the evaluation code refreshes.
     * Any other OK result is treated as a photo or a signature, including request 60 from
     * WriteHandActivity. A non-OK result does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11000) {
            //手写签字上传
            data.getStringExtra("imageUrl");
            showToast("签名上传成功");
            return;
        }
        // The refetch re-reads receipt appraise, so commentState and the button text switch to the
        // viewing state after a successful evaluation.
        if (resultCode == RESULT_OK && requestCode == requestCodeEvaluate) {
            //评价
            orderCore.getBoxIdInformation(boxId, dbName, tableName, msgId, boxInfoListener);//刷新数据
            return;
        }
        if (resultCode == RESULT_OK) {
            //图库 拍照
            String imgUrl = null;
            // The loader is hidden by the upload listeners on success or error, or by doOnError in
            // giveRx if compression fails.
            showLoading();
            // picType 4 means the result came from the signing screen. Its "imageUrl" extra is a
            // local file path uploaded directly, without compression.
            if (picType == 4) {
                //是从签名过来的
                String imgUrlInFile = data.getStringExtra("imageUrl");
                File file = new File(imgUrlInFile);
                orderCore.uploadWacomImg(file, businessModel.getBoxId(), uploadSignListener);
            } else {
                switch (requestCode) {
                    // The camera wrote to the fixed DCIM file passed as EXTRA_OUTPUT in
                    // onTakePhoto, so the path is rebuilt from that same name instead of being
                    // read from data.
                    case 100:
                        File photoOutFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File files = new File(photoOutFile, "ypt_jyt_camera.png");
                        Uri uri = Uri.fromFile(files);
                        imgUrl = uri.getPath();
                        break;
                    case 200:
                        //如果从相册选择图片
                        Uri imgUri = data.getData();
                        imgUrl = DirUtil.getPathFromUri(imgUri, this);
                        break;
                }
                try {
                    compressAndUploadImage(imgUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("上传失败，请重试！");
                }
            }
        }
    }

    /**
     * 压缩后上传
     *
     * @param uri
     */
    @SuppressLint("CheckResult")
    private void compressAndUploadImage(String uri) throws IOException {
        // The compressor takes a list, so the single path is wrapped. The upload is asynchronous
        // and its outcome arrives in uploadImgListener.
        List<String> strings = new ArrayList<>();
        strings.add(uri);

        giveRx(strings);
    }

    //rx处理
    private void giveRx(List<String> strings) {
        // The map step runs on the io scheduler, so the blocking Luban get() stays off the main
        // thread. Luban leaves images under 100 KB uncompressed and writes the others to the
        // compress directory. The second observeOn moves the callbacks back to the main thread,
        // where views may be touched.
        io.reactivex.Flowable.just(strings)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<String>, List<File>>() {
                               @Override
                               public List<File> apply(List<String> uri) throws Exception {
                                   return top.zibin.luban.Luban.with(OrderDetailNewActivity.this)
                                           .ignoreBy(100)
                                           .setTargetDir(DirUtil.getCompressDir(OrderDetailNewActivity.this))
                                           .load(uri)
                                           .get();
                               }
                           }
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(
                        new Consumer<Throwable>() {
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                showToast("上传失败，请重试！");
                            }
                        }
                )
                .onErrorResumeNext(io.reactivex.Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    // The loop keeps the last file. With the single path passed in by
                    // compressAndUploadImage, that is the one compressed image.
                    public void accept(List<File> files) {
                        for (File file : files) {
                            imageFile = file;
                        }
                        // picType is read here, on the main thread after compression, and again in
                        // uploadImgListener when the upload answers.
                        orderCore.suploadCartonImg(imageFile, picType, businessModel.getBoxId(), uploadImgListener);
                    }
                });
    }

    /**
     * 查看图片
     *
     * @param view
     * @param imageUrl
     */
    private void showSingleImage(ImageView view, String imageUrl) {
        // A single URL serves as both the thumbnail and the full image, and the preview opens at
        // index 0 with the finish animation.
        List<com.cyderia.ydt.common.view.image.ImageInfo> imageInfoList = new ArrayList<>();
        com.cyderia.ydt.common.view.image.ImageInfo imageInfo = new com.cyderia.ydt.common.view.image.ImageInfo();
        imageInfo.setBigImageUrl(imageUrl);
        imageInfo.setThumbnailUrl(imageUrl);
        imageInfoList.add(imageInfo);
        previewImages(view, imageInfoList, 0, true);
    }

    /**
     * 预览图片
     *
     * @param imageInfoList
     * @param currentItem
     * @param finishAnimation
     */
    public void previewImages(ImageView imageGv, List<com.cyderia.ydt.common.view.image.ImageInfo> imageInfoList, int currentItem, Boolean finishAnimation) {
        // An empty list starts nothing.
        if (imageInfoList.size() > 0) {
            //坐标设置给第1张图片
            com.cyderia.ydt.common.view.image.ImageInfo firstInfo = imageInfoList.get(0);

            //把大小赋值给每一张图片
            for (com.cyderia.ydt.common.view.image.ImageInfo imageInfo : imageInfoList) {
                // Every entry gets the tapped view's size, but the on-screen position is written
                // only onto the first entry. The loop reads the same window location once per
                // entry.
                imageInfo.setImageViewWidth(imageGv.getWidth());
                imageInfo.setImageViewHeight(imageGv.getHeight());

                int[] location = new int[2];
                //注意getLocationInWindow只有在onWindowFocusChanged里才能获取到x,y坐标
                imageGv.getLocationInWindow(location);
                firstInfo.imageViewX = location[0];
                firstInfo.imageViewY = location[1];
            }

            //启动预览
            Intent mIntent = new Intent(this, ImagePreviewActivity.class);
            Bundle mBundle = new Bundle();
            // The cast holds for the ArrayList built in showSingleImage; the preview reads the
            // list back under the "IMAGE_INFO" key.
            mBundle.putSerializable("IMAGE_INFO", (Serializable) imageInfoList);
            mBundle.putInt("CURRENT_ITEM", currentItem);
            //是否显示缩放动画
            mBundle.putBoolean("FINISH_ANIMATION", finishAnimation);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
            //去除默认的转场动画
            this.overridePendingTransition(0, 0);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_new;

    }

    /**
     * The extra keys match those read in loadIntentData. Note that msgId comes before boxId in the
     * parameter list. orderType travels as a String, which is why loadIntentData parses it.
     */
    public static Intent getStartIntent(Context context, String msgId, String sequenceNo, String msgdbName, String boxId, String orderTypestr, String dbName, String tableName) {
        Intent intent = new Intent(context, OrderDetailNewActivity.class);
        intent.putExtra("boxId", boxId);
        intent.putExtra("msgId", msgId);
        intent.putExtra("sequenceNo", sequenceNo);
        intent.putExtra("msgdbName", msgdbName);
        intent.putExtra("orderType", orderTypestr);
        intent.putExtra("dbName", dbName);
        intent.putExtra("tableName", tableName);
        return intent;
    }


    @Override
    public void onGranted(int requestCode, String... permissions) {
        // The dialog and its listener are created once; later grants reshow the same instance only
        // when it is not already visible.
        if (photoDialog == null) {
            photoDialog = DialogHelper.showPhotoPickDialog(OrderDetailNewActivity.this, new DialogHelper.PhotoPickListener() {
                @Override
                public void onTakePhoto() {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Without mounted external storage, the camera is not started, because the
                    // output file lives in the public DCIM directory.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //设置路径
                        File photoOutFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);//获取外部存储的公共图片路径
                        File files = new File(photoOutFile, "ypt_jyt_camera.png");
                        FileProvider.getUriForFile(OrderDetailNewActivity.this, "com.jyt.wlhy_client.fileprovider", files);
                        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? FileProvider.getUriForFile(OrderDetailNewActivity.this, "com.jyt.wlhy_client.fileprovider", files)
                                : Uri.fromFile(files);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // Request 100 is the camera case of onActivityResult, which reads the same
                        // fixed file back.
                        startActivityForResult(intent, 100);
                    } else {
                        showToast("存储卡不能使用！");
                    }

                }

                @Override
                public void onChoosePhoto() {
                    //从相册选择图片
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, 200);
                }
            });
            photoDialog.show();
        } else {
            if (!photoDialog.isShowing()) {
                photoDialog.show();
            }
        }
    }

    @Override
    public void onDenied(int requestCode, String... deniedPermissions) {
        // The dialog opens this app's system settings page so the user can grant the permissions
        // by hand. Cancelling only closes it, since the result listener is empty.
        TipDialog.create(this).setTitle("提示")//
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")//
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + com.blankj.utilcode.util.AppUtils.getAppPackageName()));
                        startActivity(intent);
                    }
                })//
                .setCancelButton("取消")//
                .setOnResultListener(new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean ok) {

                    }
                })//
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {

        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
