/*
 * Screen that either publishes a vehicle message or shows an existing one for update or cancel,
 * chosen by the "type" intent extra. onCreate calls initView, which sets the title and button
 * visibility and then requests the user profile. userInfoListener copies vehicleId, plateNumber
 * and a formatted contactInfo from the first returned user into fields. The publish click handler
 * reads those fields later, so it depends on that response having arrived. Every network action
 * shows the loading indicator and reports back through operateListener, which closes the screen on
 * success.
 */
package com.cyderia.ydt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyderia.core.MessageCore;
import com.cyderia.core.UserCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.PublishResourceBean;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.reqeuest.CancelMsgRequestBean;
import com.cyderia.data.module.reqeuest.UpdateMsgRequestBean;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 发布车源Activity
 */

public class PublishCarActivity extends BaseFinderActivity<PublishCarViewFinder> {

    @AutoCreate
    public MessageCore messageCore;
    @AutoCreate
    public UserCore userCore;
    /**
     * Only set when type is 1. The cancel and update handlers read it without a null check, so
     * they rely on being reachable only in that mode.
     */
    private PublishResourceBean resourceBean;
    private int type;
    /**
     * Filled asynchronously by userInfoListener. Until the profile arrives, or if it returns no
     * users, vehicleId stays null and the publish and update clicks stop at their blank-vehicle
     * checks.
     */
    private String vehicleId, contactInfo,plateNumber;
    private int status;//状态为0时可修改和取消

    private ActionListener<List<UserInfoModel>> userInfoListener = new ActionListener<List<UserInfoModel>>() {
        @Override
        public void onSuccess(List<UserInfoModel> list) {
            hideLoading();
            // An empty result leaves the driver views and the vehicle fields unchanged.
            if (list.size() == 0)
                return;

            // Only the first user in the list is used.
            UserInfoModel user = list.get(0);
            viewFinder.driverName.setRightText(user.getFullName());
            viewFinder.driverPlatNum.setRightText(user.getPlateNumber());
            // Builds the code prefix, then each phone and mobile for which StringUtils.isSpace returns false, each
            // followed by a comma. Example: code "A1 ", phone1 "111" and mobile2 "222" give
            // "☆编号：A1;111,222,".
            StringBuilder sb = new StringBuilder();

            sb.append("☆编号：");
            sb.append(user.getUserCode().trim());
            sb.append(";");
            if (!StringUtils.isSpace(user.getPhone1())) {
                sb.append(user.getPhone1());
                sb.append(",");
            }
            if (!StringUtils.isSpace(user.getPhone2())) {
                sb.append(user.getPhone2());
                sb.append(",");
            }
            if (!StringUtils.isSpace(user.getPhone3())) {
                sb.append(user.getPhone3());
                sb.append(",");
            }
            if (!StringUtils.isSpace(user.getMobile1())) {
                sb.append(user.getMobile1());
                sb.append(",");
            }
            if (!StringUtils.isSpace(user.getMobile2())) {
                sb.append(user.getMobile2());
                sb.append(",");
            }
            if (!StringUtils.isSpace(user.getMobile3())) {
                sb.append(user.getMobile3());
                sb.append(",");
            }
            vehicleId = user.getVehicleId();
            String info = sb.toString();
            // Removes the trailing comma left by the loop. In the example above, "☆编号：A1;111,222,"
            // becomes "☆编号：A1;111,222". With no phone or mobile there is no comma, so the value
            // stays "☆编号：A1;".
            if (info.indexOf(",") != -1) {
                info = info.substring(0, info.lastIndexOf(","));
            }
            contactInfo = info;
            plateNumber = user.getPlateNumber();
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
        }
    };
    /**
     * Shared by publish, cancel and update. On success the activity finishes. On error the server
     * message is shown and the screen stays open so the user can retry.
     */
    private ActionListener<List> operateListener = new ActionListener<List>() {
        @Override
        public void onSuccess(List list) {
            hideLoading();
            showToast("操作成功");
            finish();
        }

        @Override
        public void onError(int i, String s) {
            hideLoading();
            showToast(s);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // A missing extra defaults to 0, which selects the publish layout. Only the value 1 opens
        // the existing-message view.
        type = getIntent().getIntExtra("type",0);
        if (type == 1) {
            resourceBean = (PublishResourceBean) getIntent().getSerializableExtra("bean");
            viewFinder.etDes.setText(resourceBean.getMsg());
            viewFinder.tvCofirm.setVisibility(View.GONE);
            viewFinder.titleView.setText("车源信息");
            // A missing status defaults to -1, which hides the update and cancel controls.
            status = getIntent().getIntExtra("status",-1);
            if (status == 0) {
                viewFinder.layoutUpdate.setVisibility(View.VISIBLE);
            } else {
                viewFinder.layoutUpdate.setVisibility(View.GONE);
            }
        } else {
            viewFinder.layoutUpdate.setVisibility(View.GONE);
            viewFinder.tvCofirm.setVisibility(View.VISIBLE);
            viewFinder.titleView.setText("发布车源");
        }

        // Called in both modes, because publish and update both need vehicleId from the profile.
        userCore.getUserInfo(userInfoListener);
        viewFinder.tvCofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remark = viewFinder.etDes.getText().toString().trim();
                if (StringUtils.isSpace(remark)) {
                    showToast("请填写内容");
                    return;
                }
                if (StringUtils.isSpace(vehicleId)) {
                    showToast("暂无车辆信息，不能发布车源");
                    return;
                }

                showLoading();
                // contactInfo and plateNumber are sent as built by userInfoListener, and vehicleId
                // was checked non-blank just above.
                messageCore.releaseVehicle(remark, contactInfo, vehicleId,plateNumber, operateListener);
            }
        });

        viewFinder.tvCanccel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                CancelMsgRequestBean bean = new CancelMsgRequestBean();
                // Identifies the message to cancel by its get time and sequence number from the
                // bean passed in the intent.
                bean.setGetTime(resourceBean.getGetTime());
                bean.setSequenceNo(resourceBean.getSequenceNo());
                showLoading();
                messageCore.cancelMsg(bean, operateListener);
            }
        });


        // tvConfirm is the update button inside layoutUpdate and is a separate view from tvCofirm,
        // the publish button.
        viewFinder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remark = viewFinder.etDes.getText().toString().trim();
                if (StringUtils.isSpace(remark)) {
                    showToast("请填写内容");
                    return;
                }

                if (StringUtils.isSpace(vehicleId)) {
                    showToast("车辆信息不能为空");
                    return;
                }
                UpdateMsgRequestBean bean = new UpdateMsgRequestBean();
                bean.setMsg(remark);
                // The update request targets the stored message through its database name, table
                // name and sequence number. Only the message text changes.
                bean.setDbName(resourceBean.getDbName());
                bean.setTableName(resourceBean.getTableName());
                bean.setSequenceNo(resourceBean.getSequenceNo());
                showLoading();
                messageCore.updateMsg(bean, operateListener);
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_car;
    }
}
