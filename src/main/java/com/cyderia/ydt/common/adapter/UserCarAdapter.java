/*
 * Shows the user's vehicles with plate number, a coloured certification status, an action button
 * tv_do and a second button tv_delete. The constructor registers both buttons for child clicks.
 * convert sets the label, background and text colour of tv_do in each known state, so reused rows
 * show no stale styling.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.App;
import com.cyderia.data.module.UserCarListBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class UserCarAdapter extends BaseQuickAdapter<UserCarListBean, BaseViewHolder> {


    public UserCarAdapter(int layoutResId, List<UserCarListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_do, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCarListBean item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_platNumber, item.getPlateNumber());
        if (item.getCarCertification() == 0) {
            holder.setText(R.id.tv_status, "未认证");
            holder.setTextColor(R.id.tv_status, App.getAppContext().getResources().getColor(R.color.color_1E82D2));
            // The full-width space pads the two-character label to the width of three characters.
            holder.setText(R.id.tv_do, "认　证");
            holder.setBackgroundResource(R.id.tv_do, R.drawable.shape_4098dc);
            holder.setTextColor(R.id.tv_do, App.getAppContext().getResources().getColor(R.color.white));
            holder.setText(R.id.tv_delete,"删除");
        } else if (item.getCarCertification() == 1) {
            holder.setText(R.id.tv_status, "已认证");
            holder.setTextColor(R.id.tv_status, App.getAppContext().getResources().getColor(R.color.color_00BC09));
            // A certified car with isDefult 1 is the bound one. It gets a white button showing
            // "已绑定" (bound), and tv_delete turns into "解绑" (unbind).
            if (item.getIsDefult() == 1) {
                holder.setText(R.id.tv_do, "已绑定");
                holder.setBackgroundResource(R.id.tv_do, R.drawable.shape_bg_white);
                holder.setTextColor(R.id.tv_do, App.getAppContext().getResources().getColor(R.color.color_1E82D2));
                holder.setText(R.id.tv_delete,"解绑");
            } else {
                holder.setText(R.id.tv_do, "绑　定");
                holder.setBackgroundResource(R.id.tv_do, R.drawable.shape_4098dc);
                holder.setTextColor(R.id.tv_do, App.getAppContext().getResources().getColor(R.color.white));
                holder.setText(R.id.tv_delete,"删除");
            }
        } else if (item.getCarCertification() == 2) {//待审核
            holder.setText(R.id.tv_status, "审核中");
            holder.setTextColor(R.id.tv_status, App.getAppContext().getResources().getColor(R.color.color_000000));
            holder.setText(R.id.tv_do, "认　证");
            holder.setBackgroundResource(R.id.tv_do, R.drawable.shape_4098dc);
            holder.setTextColor(R.id.tv_do, App.getAppContext().getResources().getColor(R.color.white));
            holder.setText(R.id.tv_delete,"删除");
        }
    }
}
