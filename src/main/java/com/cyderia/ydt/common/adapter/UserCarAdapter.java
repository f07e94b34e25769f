package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.App;
import com.cyderia.data.module.UserCarListBean;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Vehicle rows use certification 0 for unverified, 1 for verified and 2 for under review. Other
 * values leave the status and action text untouched.
 */
public class UserCarAdapter extends b_2<UserCarListBean, c_2> {


    public UserCarAdapter(int layoutResId, List<UserCarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 holder, UserCarListBean item) {
        if (item == null) {
            return;
        }
        holder.a(R.id.tv_platNumber, item.getPlateNumber());
        if (item.getCarCertification() == 0) {
            holder.a(R.id.tv_status, "未认证");
            holder.c(R.id.tv_status, App.getAppContext().getResources().getColor(R.color.color_1E82D2));
            // The ideographic space pads the two-character label.
            holder.a(R.id.tv_do, "认　证");
            holder.b(R.id.tv_do, R.drawable.shape_4098dc);
            holder.c(R.id.tv_do, App.getAppContext().getResources().getColor(R.color.white));
            holder.a(R.id.tv_delete,"删除");
        } else if (item.getCarCertification() == 1) {
            holder.a(R.id.tv_status, "已认证");
            holder.c(R.id.tv_status, App.getAppContext().getResources().getColor(R.color.color_00BC09));
            if (item.getIsDefult() == 1) {
                holder.a(R.id.tv_do, "已绑定");
                holder.b(R.id.tv_do, R.drawable.shape_bg_white);
                holder.c(R.id.tv_do, App.getAppContext().getResources().getColor(R.color.color_1E82D2));
                holder.a(R.id.tv_delete,"解绑");
            } else {
                holder.a(R.id.tv_do, "绑　定");
                holder.b(R.id.tv_do, R.drawable.shape_4098dc);
                holder.c(R.id.tv_do, App.getAppContext().getResources().getColor(R.color.white));
                holder.a(R.id.tv_delete,"删除");
            }
        } else if (item.getCarCertification() == 2) {//待审核
            holder.a(R.id.tv_status, "审核中");
            holder.c(R.id.tv_status, App.getAppContext().getResources().getColor(R.color.color_000000));
            holder.a(R.id.tv_do, "认　证");
            holder.b(R.id.tv_do, R.drawable.shape_4098dc);
            holder.c(R.id.tv_do, App.getAppContext().getResources().getColor(R.color.white));
        }
        holder.a(R.id.tv_do);
        holder.a(R.id.tv_delete);
    }
}
