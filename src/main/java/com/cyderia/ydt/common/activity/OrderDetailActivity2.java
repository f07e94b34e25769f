/*
 * Shows one waybill, looked up by the box id passed in the launching intent, and manages two
 * horizontal photo strips: receipt images and sign images. On create it asks orderCore for the
 * waybill, and loadListener fills the labelled rows and both strips. The upload button first
 * requests storage and camera permissions and then opens the image picker, while the sign button
 * opens WriteHandActivity. Both flows use request code 60, so uploadType decides in
 * onActivityResult whether uploadReceipt or uploadSign runs, and a successful upload reloads the
 * waybill. Tapping a delete icon takes the image id from the url's query and calls
 * deleteImageItem; the listener then removes that url from the local list.
 */
package com.cyderia.ydt.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.OrderCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.OrderSanDetailMoel;
import com.cyderia.ydt.common.adapter.PhotoAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.inject.PermissionUtils;
import com.cyderia.ydt.common.view.SpaceItemDecoration;
import com.cyderia.ydt.common.view.image.ImagePreviewActivity;
import com.johan.image.picker.ImagePickerActivity;
import com.jyt.wlhy_client.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.annotations.Nullable;

public class OrderDetailActivity2 extends BaseFinderActivity<OrderDetail2ViewFinder> implements View.OnClickListener, PermissionUtils.PermissionCallback {
    /**
     * Every server call on this screen goes through this object: the waybill load, both uploads
     * and image deletes.
     */
    @AutoCreate
    public OrderCore orderCore;

    /**
     * Holds the image urls of the receipt strip. The adapter's click positions are used as indexes
     * into this list, so it is expected to line up with what the adapter shows.
     */
    private List<String> receiptList = new ArrayList<>();
    /**
     * Holds the image urls of the sign strip, handled the same way as receiptList.
     */
    private List<String> signList = new ArrayList<>();
    /**
     * Requested before the image picker opens; the picker is started only from onGranted.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Read once from the intent extra and passed to every orderCore call; createIntent writes it
     * under the same key.
     */
    private String boxId;
    /**
     * 0 回单
     * 1 签收单
     */
    private int uploadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the title in onCreate, after super.onCreate, because viewFinder is used here and in
        // initView.
        viewFinder.titleView.setText("详细信息");
        initView();
    }

    /**
     * Each adapter starts with no data and gets its list from loadListener.
     */
    private PhotoAdapter receiptAdapter, signAdapter;

    /**
     * Sets up both strips in the same way, wires the two buttons, starts the waybill load and
     * attaches click handlers for preview and delete.
     */
    private void initView() {
        // Returns null if the activity was started without a "boxId" extra; use createIntent to
        // launch it.
        boxId = getIntent().getStringExtra("boxId");

        // 回单
        LinearLayoutManager receiptScanerLayoutManager = new LinearLayoutManager(this);
        receiptScanerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.rvReceipt.setLayoutManager(receiptScanerLayoutManager);
        viewFinder.rvReceipt.addItemDecoration(new SpaceItemDecoration(15, 0));
        receiptAdapter = new PhotoAdapter(R.layout.layout_img, null);
        viewFinder.rvReceipt.setAdapter(receiptAdapter);

        // 签收单
        LinearLayoutManager signLayoutManager = new LinearLayoutManager(this);
        signLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewFinder.rvSign.setLayoutManager(signLayoutManager);
        viewFinder.rvSign.addItemDecoration(new SpaceItemDecoration(15, 0));
        signAdapter = new PhotoAdapter(R.layout.layout_img, null);
        viewFinder.rvSign.setAdapter(signAdapter);

        viewFinder.tvUpload.setOnClickListener(this);
        viewFinder.tvTakeSinge.setOnClickListener(this);

        // The indicator is hidden by loadListener in both onSuccess and onError.
        showLoading();
        this.orderCore.getBoxIdWaybill(boxId, loadListener);

        //回单列表监听
        receiptAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                String path = receiptList.get(position);
                ImageView imageView = view.findViewById(R.id.iv_img);
                previewImage(imageView, path);
            }
        });
        // Only the delete icon is handled; clicks on any other child view are ignored.
        receiptAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    //判读回单url是否为空
                    if (StringUtils.isSpace(receiptList.get(position))) {
                        showToast("图片资源有误！请稍后重试");
                        return;
                    }
                    String s2 = receiptList.get(position);
                    // The image id is the text between "?id=" and the first "&". For example,
                    // ".../img?id=42&t=1" gives "42", since the +4 skips the four characters of
                    // "?id=". The URL must contain "?id="; with no "&" after it, the id runs to the end.
                    int idStart = s2.indexOf("?id=") + 4;
                    int idEnd = s2.indexOf("&", idStart);
                    String imgId = s2.substring(idStart, idEnd < 0 ? s2.length() : idEnd);
                    // An empty id comes from urls such as "...?id=&t=1", where "&" directly
                    // follows "?id=".
                    if (StringUtils.isSpace(imgId)) {
                        showToast("图片Id不能为空！");
                        return;
                    }
                    // For example "42" becomes 42, while "4a" throws and is reported with a toast;
                    // in both failure cases no request is sent.
                    try {
                        // The url is bound into the listener so the entry is removed by value when
                        // the server answers, not by a position that may have shifted.
                        orderCore.deleteImageItem(boxId, Integer.parseInt(imgId), deleteItemListener(true, s2));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        showToast("图片Id有误！");
                    }
                }
            }
        });

        //签单列表监听
        signAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                String path = signList.get(position);
                ImageView imageView = view.findViewById(R.id.iv_img);
                previewImage(imageView, path);
            }
        });
        signAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    //判读签收单url是否为空
                    if (StringUtils.isSpace(signList.get(position))) {
                        showToast("图片资源有误！请稍后重试");
                        return;
                    }
                    String s2 = signList.get(position);
                    // Extracts the id in the same way as the receipt handler above.
                    int idStart = s2.indexOf("?id=") + 4;
                    int idEnd = s2.indexOf("&", idStart);
                    String imgId = s2.substring(idStart, idEnd < 0 ? s2.length() : idEnd);
                    if (StringUtils.isSpace(imgId)) {
                        showToast("图片Id不能为空！");
                        return;
                    }
                    try {
                        // false routes the later removal to signList and signAdapter.
                        orderCore.deleteImageItem(boxId, Integer.parseInt(imgId), deleteItemListener(false, s2));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        showToast("图片Id有误！");
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the first waybill in the result is shown. An empty result just hides the loading
     * indicator and leaves every row and strip as it was. Blank text fields are shown as empty
     * strings.
     */
    private ActionListener<List<OrderSanDetailMoel>> loadListener = new ActionListener<List<OrderSanDetailMoel>>() {
        @Override
        public void onSuccess(List<OrderSanDetailMoel> moels) {
            hideLoading();
            if (moels.size() == 0) {
                return;
            }

            OrderSanDetailMoel moel = moels.get(0);
            viewFinder.viewDoTime.updateRightText(StringUtils.isSpace(moel.getTransTime()) ? "" : moel.getTransTime());
            viewFinder.viewSendUser.updateRightText(StringUtils.isSpace(moel.getFullName()) ? "" : moel.getFullName());
            viewFinder.viewSendUserPhone.updateRightText(StringUtils.isSpace(moel.getMobile1()) ? "" : moel.getMobile1());
            viewFinder.viewSendAddress.updateRightText(StringUtils.isSpace(moel.getShippingAddress()) ? "" : moel.getShippingAddress());
            viewFinder.viewReceiveUser.updateRightText(StringUtils.isSpace(moel.getConsignee()) ? "" : moel.getConsignee());
            viewFinder.viewReceiveUserPhone.updateRightText(StringUtils.isSpace(moel.getContactMobile()) ? "" : moel.getContactMobile());
            viewFinder.viewReceiveAddress.updateRightText(StringUtils.isSpace(moel.getDetailAddress()) ? "" : moel.getDetailAddress());

            viewFinder.viewDriverName.updateRightText(StringUtils.isSpace(moel.getDriverName()) ? "" : moel.getDriverName());
            viewFinder.viewDriverPhone.updateRightText(StringUtils.isSpace(moel.getDriverMobile()) ? "" : moel.getDriverMobile());
            viewFinder.viewPlatNumber.updateRightText(StringUtils.isSpace(moel.getPlateNumber()) ? "" : moel.getPlateNumber());

            viewFinder.viewCost.updateRightText(StringUtils.isSpace(moel.getBasicFreight()) ? "" : moel.getBasicFreight());

            // The count is turned into text by concatenating it with an empty string.
            viewFinder.viewJianNumber.updateRightText(moel.getNumber() + "");
            viewFinder.viewMaoweight.updateRightText(StringUtils.isSpace(moel.getWeight()) ? "" : moel.getWeight());
            viewFinder.viewTiji.updateRightText(StringUtils.isSpace(moel.getVolume()) ? "" : moel.getVolume());

            // The field is always replaced, but the adapter is given the new list only when it has
            // at least one url.
            receiptList = moel.getReceiptList();
            if (receiptList.size() > 0)
                receiptAdapter.setNewInstance(receiptList);

            signList = moel.getSignList();
            // Returning here when the list is empty has the same effect as skipping
            // setNewInstance.
            if (signList.size() == 0)
                return;
            signAdapter.setNewInstance(signList);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    /**
     * Builds the intent this activity expects. The extra key must match the one read in initView.
     */
    public static Intent createIntent(Context context, String boxId) {
        Intent intent = new Intent(context, OrderDetailActivity2.class);
        intent.putExtra("boxId", boxId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // uploadType is set before each launch because both flows come back with request code 60.
        switch (v.getId()) {
            case R.id.tv_upload:
                uploadType = 0;
                // The picker is started in onGranted; if permission is refused, onDenied shows the
                // settings dialog instead.
                requestStoragePermission();
                break;
            case R.id.tv_take_singe:
                uploadType = 1;
                Intent intent = new Intent(this, WriteHandActivity.class);
                // WriteHandActivity is expected to return the signature file path in the
                // "imageUrl" extra.
                startActivityForResult(intent, 60);
                break;
        }
    }

    private void requestStoragePermission() {
        PermissionUtils.requestPermissions(this, permissions, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, and no loading indicator is shown
        // for them.
        if (resultCode == RESULT_OK && requestCode == 60) {
            showLoading();
            if (uploadType == 0) {
                // uploadType 0 means the result came from the image picker started in onGranted.
                String imgPath = ImagePickerActivity.getResultPath(data);
                orderCore.uploadReceipt(new File(imgPath), boxId, uploadListener);
            } else {
                // The returned string is used as a local file path for the upload.
                String signImagePath = data.getStringExtra("imageUrl");
                orderCore.uploadSign(new File(signImagePath), boxId, uploadListener);
            }
        }
    }

    private ActionListener<List<ImageInfo>> uploadListener = new ActionListener<List<ImageInfo>>() {
        @Override
        public void onSuccess(List<ImageInfo> moels) {
            // When a reload follows, the loading indicator stays up. The reload below ends in loadListener,
            // which hides it and refreshes both lists from the server.
            showToast("上传成功");
            // An empty result or a null first item ends without a reload, so the indicator is
            // hidden here.
            if (moels.size() == 0) {
                hideLoading();
                return;
            }

            ImageInfo imageInfo = moels.get(0);

            if (imageInfo == null) {
                hideLoading();
                return;
            }

            // 刷新列表
            orderCore.getBoxIdWaybill(boxId, loadListener);
        }

        @Override
        public void onError(int errorCode, String message) {
            hideLoading();
            showToast(message);
        }
    };

    /** Removes the deleted url from its list once the server confirms; each delete carries its own url. */
    private ActionListener<List> deleteItemListener(final boolean receipt, final String url) {
        // List.remove(Object) removes only the first equal entry, so if one url appears twice,
        // only one copy goes away.
        return new ActionListener<List>() {
            @Override
            public void onSuccess(List moels) {
                // The strip is updated locally after a delete, without reloading the waybill.
                showToast("删除成功");

                // 刷新列表
                if (receipt) {
                    receiptList.remove(url);
                    receiptAdapter.notifyDataSetChanged();
                } else {
                    signList.remove(url);
                    signAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Shows the server's message and leaves the list unchanged.
                hideLoading();
                showToast(message);
            }
        };
    }

    /**
     * Wraps one url as both the large image and the thumbnail, then opens the preview at index 0
     * with the finishing animation on.
     */
    private void previewImage(ImageView imageView, String url) {
        List<com.cyderia.ydt.common.view.image.ImageInfo> infos = new ArrayList<>();
        com.cyderia.ydt.common.view.image.ImageInfo imageInfo = new com.cyderia.ydt.common.view.image.ImageInfo();
        imageInfo.setBigImageUrl(url);
        imageInfo.setThumbnailUrl(url);
        infos.add(imageInfo);
        previewImages(imageView, infos, 0, true);
    }

    /**
     * Does nothing for an empty list. Every entry gets the size of the tapped view, and the view's
     * window coordinates are written to the first entry.
     */
    public void previewImages(ImageView imageView, List<com.cyderia.ydt.common.view.image.ImageInfo> imageInfoList, int currentItem, Boolean isFinishAnimation) {
        if (imageInfoList.size() > 0) {
            com.cyderia.ydt.common.view.image.ImageInfo imageInfo = imageInfoList.get(0);
            for (com.cyderia.ydt.common.view.image.ImageInfo info : imageInfoList) {
                info.setImageViewWidth(imageView.getWidth());
                info.setImageViewHeight(imageView.getHeight());
                int[] location = new int[2];
                imageView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                imageInfo.imageViewX = location[0];
                imageInfo.imageViewY = location[1];
            }
            Intent intent = new Intent(this, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            // The cast needs a Serializable list; previewImage passes an ArrayList.
            bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfoList);
            bundle.putInt("CURRENT_ITEM", currentItem);
            bundle.putBoolean("FINISH_ANIMATION", isFinishAnimation);
            intent.putExtras(bundle);
            startActivity(intent);
            // A zero enter and exit animation turns off the system transition between the two
            // activities.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout provides the views reached through viewFinder.
        return R.layout.activity_order_detail2;
    }

    @Override
    public void onGranted(int requestCode, String... perms) {
        // Opens the picker with this app's file provider authority and request code 60, so the
        // result reaches onActivityResult while uploadType is still 0.
        ImagePickerActivity.start(this, "com.jyt.wlhy_client.fileprovider", 60);
    }

    @Override
    public void onDenied(int requestCode, String... perms) {

        // Explains why the permissions are needed and offers a button that opens this app's system
        // settings page; cancel only closes the dialog.
        TipDialog.create(this).setTitle("提示")
                .setContent("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
                .setOkButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // ACTION_APPLICATION_DETAILS_SETTINGS takes a "package:" uri naming the
                        // app whose page to open.
                        intent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                        startActivity(intent);
                    }
                }).setCancelButton("取消").setOnResultListener(new TipDialog.ResultListener() {
            @Override
            public void onResult(boolean isOk) {
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Hands the system's permission result to PermissionUtils, with this activity as the
        // callback object.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
