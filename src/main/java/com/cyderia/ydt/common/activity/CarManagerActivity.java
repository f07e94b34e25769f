/*
 * Manages a user's vehicles: it loads their vehicle list, selects one, shows that vehicle's six
 * certificate images, submits certification and deletes vehicles. Loading starts in bindListeners.
 * vehicleListListener takes the first vehicle, stores its id, plate and type, and asks for its
 * images, which certImageListListener hands to showCarImages. Picking another vehicle in the
 * picker dialog repeats that image request for the new id. Tapping an upload view opens a capture
 * screen for the selected vehicleId. The delete, upload and picker flows all share vehicleId,
 * plateNumber, vehicleType and carList, so these must describe the same vehicle.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.util.ImageUtils;
import com.cyderia.core.CarCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.CarImageListBean;
import com.cyderia.data.module.CarModel;
import com.cyderia.data.module.ImageInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.cyderia.ydt.common.model.ListItem;
import com.cyderia.ydt.common.view.DialogHelper;
import com.cyderia.ydt.common.view.UploadImageView;
import com.johan.image.picker.ImagePickerActivity;
import com.jyt.wlhy_client.R;
import com.orhanobut.dialogplus.DialogPlus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wheel.picker.core.dialog.LinkagePickerDialog;

public class CarManagerActivity extends BaseFinderActivity<CarManagerViewFinder> implements View.OnClickListener, UploadImageView.UploadImageListener
{

    /**
     * Makes every network call on this screen; each result comes back through one of the
     * ActionListener fields below.
     */
    @AutoCreate
    public CarCore carCore;

    /**
     * Selects the image slot that onActivityResult uploads to and that licenseImageListener fills.
     * Values 0 to 5 match the indexes set in bindListeners, and any value above 4 falls through to
     * the last slot.
     */
    private int imageType;

    private final int requestCode = 10000;

    /**
     * Id of the selected vehicle, sent with uploads, deletion and image requests. It is null after
     * an empty vehicle list.
     */
    private String vehicleId;

    private String plateNumber;

    /**
     * Kept as a string and parsed to an int only when the index-1 upload screen is opened.
     */
    private String vehicleType;

    /**
     * Replaced by the list the server returns, not filled in place; the picker items are built
     * from it in the same order.
     */
    private List<CarModel> carList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewFinder.titleView.setText("车辆管理");
        bindListeners();
    }

    private void bindListeners()
    {

        // Each upload view reports its taps to onUploadImageClick along with the index assigned
        // below.
        viewFinder.ivXsFront.setUpdateListener(this);
        viewFinder.ivXsBack.setUpdateListener(this);
        viewFinder.ivXsYear.setUpdateListener(this);
        viewFinder.ivRoadFront.setUpdateListener(this);
        viewFinder.ivRoadBack.setUpdateListener(this);
        viewFinder.ivRoadYear.setUpdateListener(this);

        // Indexes 0 to 5 are the cases in onUploadImageClick and the imageType values; changing
        // one here means changing both places.
        viewFinder.ivXsFront.setImageIndex(0);
        viewFinder.ivXsBack.setImageIndex(1);
        viewFinder.ivXsYear.setImageIndex(2);
        viewFinder.ivRoadFront.setImageIndex(3);
        viewFinder.ivRoadBack.setImageIndex(4);
        viewFinder.ivRoadYear.setImageIndex(5);

        viewFinder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Certification is only requested after the agreement checkbox is ticked;
                // otherwise a toast asks the user to agree first.
                if (!viewFinder.checkbox.isChecked())
                {
                    showToast("请先同意用户协议");
                    return;
                }
                // On success certifyListener closes the screen; on failure it only shows the
                // message.
                carCore.carCertification(certifyListener);
            }
        });

        viewFinder.carNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // With no vehicles loaded the picker would have no items, so the tap is ignored.
                if (carList.size() == 0) return;
                createCarPickerDialog().show();
            }
        });

        // Both branches of vehicleListListener call hideLoading, so this spinner is always
        // dismissed.
        showLoading();
        carCore.vehicleList(UserInfoModel.getPlatNumber(), vehicleListListener);

        viewFinder.tvDeleteCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Names the currently selected vehicle, which is the first in the list or the last
                // one picked.
                String content = "确定删除当前车辆：" + plateNumber;
                DialogHelper.showConfirmDialog(CarManagerActivity.this, content, "取消", "确定",
                        new DialogHelper.ConfirmListener() {
                            @Override
                            public void onCancel(DialogPlus dialogController)
                            {
                                dialogController.dismiss();
                                carCore.deleteCar(vehicleId, deleteListener);
                            }

                            @Override
                            public void onConfirm(DialogPlus dialogController)
                            {
                                dialogController.dismiss();
                            }
                        }).show();
            }
        });
    }


    private ActionListener<List> certifiedListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list)
        {
            hideLoading();
            viewFinder.tvOk.setText("已认证");
            viewFinder.tvOk.setBackgroundResource(R.drawable.shape_bill_gree);
            viewFinder.tvOk.setClickable(false);
            viewFinder.layoutCheck.setVisibility(View.GONE);
        }

        @Override
        public void onError(int code, String message)
        {
            hideLoading();
            viewFinder.tvOk.setText("提交认证");
            viewFinder.tvOk.setBackgroundResource(R.drawable.shape_mine_login);
            viewFinder.tvOk.setClickable(true);
            viewFinder.layoutCheck.setVisibility(View.VISIBLE);
        }
    };

    private ActionListener<List> deleteListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list)
        {
            hideLoading();
            showToast("删除成功");
            // Reloads the list after a deletion, so the first remaining vehicle becomes the
            // selection, or the empty state appears if none remain.
            showLoading();
            carCore.vehicleList(UserInfoModel.getPlatNumber(), vehicleListListener);
        }

        @Override
        public void onError(int code, String message)
        {
            hideLoading();
            showToast(message);
        }
    };

    private ActionListener<List> certifyListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list)
        {
            hideLoading();
            showToast("认证成功");
            finish();
        }

        @Override
        public void onError(int code, String message)
        {
            hideLoading();
            showToast(message);
        }
    };

    private ActionListener<List<CarModel>> vehicleListListener = new ActionListener<List<CarModel>>() {
        @Override
        public void onSuccess(List<CarModel> list)
        {
            hideLoading();
            // An empty list clears the selection and the images, so later uploads and deletes
            // carry a null vehicleId.
            if (list.size() == 0)
            {
                if (carList.size() > 0)
                {
                    carList.clear();
                }
                // Nothing is left to upload to, and no certificate to show.
                vehicleId = null;
                plateNumber = null;
                vehicleType = null;
                viewFinder.ivXsFront.setImageDrawable(null);
                viewFinder.ivXsBack.setImageDrawable(null);
                viewFinder.ivXsYear.setImageDrawable(null);
                viewFinder.ivRoadFront.setImageDrawable(null);
                viewFinder.ivRoadBack.setImageDrawable(null);
                viewFinder.ivRoadYear.setImageDrawable(null);
                viewFinder.carNo.setText("暂无车辆");
                viewFinder.tvDeleteCar.setVisibility(View.GONE);
                return;
            }
            // The first vehicle becomes the default selection; the picker also preselects index 0,
            // so the two agree.
            carList = list;
            vehicleId = carList.get(0).getVehicleId();
            plateNumber = carList.get(0).getLicensePlateNumber();
            vehicleType = carList.get(0).getType();
            // The images arrive later through certImageListListener, which dismisses the loading
            // indicator on either outcome.
            carCore.carCerImgList(vehicleId, certImageListListener);
            viewFinder.carNo.setText(carList.get(0).getLicensePlateNumber());
            // A blank id leaves nothing to delete, so the delete button is hidden.
            if (StringUtils.isSpace(vehicleId)) viewFinder.tvDeleteCar.setVisibility(View.GONE);
            // A value of "1" means certified: the submit button is disabled and the agreement row
            // hidden. Any other value, including null, re-enables both.
            if (StringUtils.equals("1", list.get(0).getCarCertification()))
            {
                viewFinder.tvOk.setText("已认证");
                viewFinder.tvOk.setBackgroundResource(R.drawable.shape_bill_gree);
                viewFinder.tvOk.setClickable(false);
                viewFinder.layoutCheck.setVisibility(View.GONE);
            } else
            {
                viewFinder.tvOk.setText("提交认证");
                viewFinder.tvOk.setBackgroundResource(R.drawable.shape_mine_login);
                viewFinder.tvOk.setClickable(true);
                viewFinder.layoutCheck.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(int code, String message)
        {
            hideLoading();
            showToast(message);
            // Shows the no-vehicle state but leaves the earlier vehicleId and carList in place.
            viewFinder.carNo.setText("暂无车辆");
            viewFinder.tvDeleteCar.setVisibility(View.GONE);
        }
    };

    private ActionListener<List<CarImageListBean>> certImageListListener = new ActionListener<List<CarImageListBean>>() {
        @Override
        public void onSuccess(List<CarImageListBean> list)
        {
            hideLoading();
            // An empty result leaves the images already on screen unchanged.
            if (list.size() == 0) return;
            showCarImages(list);
        }

        @Override
        public void onError(int code, String message)
        {
            hideLoading();
            showToast(message);
        }
    };

    private ActionListener<List<ImageInfo>> licenseImageListener = new ActionListener<List<ImageInfo>>() {
        @Override
        public void onSuccess(List<ImageInfo> list)
        {
            hideLoading();
            // Only the first ImageInfo is used. Its slot comes from imageType, so with imageType 3
            // the image goes to ivRoadFront.
            if (list == null || list.isEmpty()) return;
            ImageInfo imageInfo = list.get(0);
            if (imageInfo == null) return;
            if (imageType == 0)
            {
                viewFinder.ivXsFront.setImage(imageInfo.getImg());
            } else if (imageType == 1)
            {
                viewFinder.ivXsBack.setImage(imageInfo.getImg());
            } else if (imageType == 2)
            {
                viewFinder.ivXsYear.setImage(imageInfo.getImg());
            } else if (imageType == 3)
            {
                viewFinder.ivRoadFront.setImage(imageInfo.getImg());
            } else if (imageType == 4)
            {
                viewFinder.ivRoadBack.setImage(imageInfo.getImg());
            } else
            {
                viewFinder.ivRoadYear.setImage(imageInfo.getImg());
            }
        }

        @Override
        public void onError(int code, String message)
        {
            showToast(message);
            hideLoading();
        }
    };

    public void showCarImages(List<CarImageListBean> list)
    {
        // Reads only the first bean. Each blank or null string is skipped, so its view keeps
        // whatever it showed before, and every other string is converted with ImageUtils.toBitmap.
        if (list.size() == 0) return;
        CarImageListBean bean = list.get(0);
        if (bean == null) return;
        if (!StringUtils.isSpace(bean.getXszImageF()))
            viewFinder.ivXsFront.setImageBitmap(ImageUtils.toBitmap(bean.getXszImageF()));
        if (!StringUtils.isSpace(bean.getXszImageB()))
            viewFinder.ivXsBack.setImageBitmap(ImageUtils.toBitmap(bean.getXszImageB()));
        if (!StringUtils.isSpace(bean.getXszImageN()))
            viewFinder.ivXsYear.setImageBitmap(ImageUtils.toBitmap(bean.getXszImageN()));
        if (!StringUtils.isSpace(bean.getDlysImageF()))
            viewFinder.ivRoadFront.setImageBitmap(ImageUtils.toBitmap(bean.getDlysImageF()));
        if (!StringUtils.isSpace(bean.getDlysImageB()))
            viewFinder.ivRoadBack.setImageBitmap(ImageUtils.toBitmap(bean.getDlysImageB()));
        if (!StringUtils.isSpace(bean.getDlysImageN()))
            viewFinder.ivRoadYear.setImageBitmap(ImageUtils.toBitmap(bean.getDlysImageN()));
    }

    @Override
    public void onClick(View view)
    {
        view.getId();
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_car_manager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result with request code 60 is handled; every other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 60)
        {
            String path = ImagePickerActivity.getResultPath(intent);

            showLoading();
            // Slots 0 to 2 go to vehicleLicense and slots 3 to 5 to roadTransportLicense, with
            // imageType minus 3 as the side. For example, imageType 4 calls roadTransportLicense
            // with 1.
            if (imageType == 0)
            {
                carCore.vehicleLicense(0, new File(path), vehicleId, licenseImageListener);
            } else if (imageType == 1)
            {
                carCore.vehicleLicense(1, new File(path), vehicleId, licenseImageListener);
            } else if (imageType == 2)
            {
                carCore.vehicleLicense(2, new File(path), vehicleId, licenseImageListener);
            } else if (imageType == 3)
            {
                carCore.roadTransportLicense(0, new File(path), vehicleId, licenseImageListener);
            } else if (imageType == 4)
            {
                carCore.roadTransportLicense(1, new File(path), vehicleId, licenseImageListener);
            } else
            {
                carCore.roadTransportLicense(2, new File(path), vehicleId, licenseImageListener);
            }
        }
    }

    private LinkagePickerDialog createCarPickerDialog()
    {
        // Only the first column is filled. Each ListItem packs plate, vehicle id, certification
        // flag and type, in the order set by buildCarPickerItems.
        final LinkagePickerDialog<ListItem, ListItem, ListItem, ListItem, ListItem>
                dialog = new LinkagePickerDialog<>(this);
        dialog.show();
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new LinkagePickerDialog.OnConfirmListener<ListItem, ListItem, ListItem, ListItem, ListItem>() {
            @Override
            public boolean onConfirm(View view, ListItem option0, ListItem option1, ListItem option2, ListItem option3, ListItem option4)
            {
                // Unpacks the chosen item: title is the plate, subtitle the id, detail the
                // certification flag and extra the type.
                String pNumber = option0.getTitle();
                vehicleId = option0.getSubtitle();
                plateNumber = pNumber;
                viewFinder.carNo.setText(pNumber);
                String carCertification = option0.getDetail();
                vehicleType = option0.getExtra();
                // Applies the same certified or uncertified button state as vehicleListListener,
                // but driven by the picked item's flag.
                if ("1".equals(carCertification))
                {
                    viewFinder.carState.setVisibility(View.GONE);
                    viewFinder.carState.setText("已认证");
                    viewFinder.tvOk.setText("已认证");
                    viewFinder.tvOk.setBackgroundResource(R.drawable.shape_bill_gree);
                    viewFinder.tvOk.setClickable(false);
                    viewFinder.layoutCheck.setVisibility(View.GONE);
                } else
                {
                    viewFinder.carState.setVisibility(View.GONE);
                    viewFinder.tvOk.setText("提交认证");
                    viewFinder.tvOk.setBackgroundResource(R.drawable.shape_mine_login);
                    viewFinder.tvOk.setClickable(true);
                    viewFinder.layoutCheck.setVisibility(View.VISIBLE);
                }
                // Reloads the certificate images for the newly chosen vehicle.
                carCore.carCerImgList(vehicleId, certImageListListener);
                return false;
            }
        });
        dialog.setItems(buildCarPickerItems(), null, null, null, null);
        // Starts on the first vehicle, which is the one vehicleListListener selected by default.
        dialog.setSelection(0, 0, 0, 0, 0);
        return dialog;
    }

    private ListItem[] buildCarPickerItems()
    {
        // Builds one item per vehicle in carList order, so item i describes carList.get(i).
        ListItem[] items = new ListItem[carList.size()];
        for (int i = 0; i < carList.size(); i++)
        {
            items[i] = new ListItem(carList.get(i).getLicensePlateNumber(), carList.get(i).getVehicleId(),
                    carList.get(i).getCarCertification(), carList.get(i).getType());
        }
        return items;
    }


    @Override
    public void onUploadImageClick(int index)
    {
        // Every index opens a capture screen for the current vehicleId; only index 1 also passes
        // the vehicle type.
        switch (index)
        {
            case 0:
                startActivity(XsCardFrontActivity.getStartIntent(this, vehicleId));
                break;
            case 1:
                int type;
                // A blank or null type is sent as 0, and otherwise the string is parsed: "2"
                // becomes 2. A non-numeric string makes parseInt throw NumberFormatException.
                if (StringUtils.isSpace(vehicleType))
                {
                    type = 0;
                } else
                {
                    type = Integer.parseInt(vehicleType);
                }
                startActivity(XsCardBackActivity.createIntent(this, vehicleId, type));
                break;
            case 2:
                startActivity(XsCardYearActivity.createIntent(this, vehicleId));
                break;
            case 3:
                startActivity(RoatCardFrontActivity.createIntent(this, vehicleId));
                break;
            case 4:
                startActivity(RoatCardBackActivity.createIntent(this, vehicleId));
                break;
            case 5:
                startActivity(RoadCardYearActivity.createIntent(this, vehicleId));
                break;
        }
    }
}
