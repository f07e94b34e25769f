package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.ReceiveUserInfoModel;
import com.cyderia.ydt.common.view.CustomerTextView;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ReceiveUserAdapter extends b_2<ReceiveUserInfoModel.DsBean, c_2> {


    public ReceiveUserAdapter(int layoutResId, List<ReceiveUserInfoModel.DsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, ReceiveUserInfoModel.DsBean receiveUserInfoModel) {

        CustomerTextView viewTime = helper.b(R.id.view_time);
        CustomerTextView viewReceiveName = helper.b(R.id.view_receiveName);
        CustomerTextView viewPlatNum = helper.b(R.id.view_platNumber);
        viewTime.setRightText(receiveUserInfoModel.getCreateTime());
        viewReceiveName.setRightText(receiveUserInfoModel.getFullName());
        viewPlatNum.setRightText(receiveUserInfoModel.getPlateNumber());

        //确认
        if (receiveUserInfoModel.getIsMakeSure() == 1) {

            // getIsMakeSure() == 1 is checked first and wins over senderIsMakeSure. This branch
            // touches only tv_confirm.
            helper.a(R.id.tv_confirm, "成交");
        } else if ("1".equals(receiveUserInfoModel.getSenderIsMakeSure())) {
            helper.a(R.id.tv_refuse, "取消");
            helper.a(R.id.tv_confirm, "修改");

        } else {

            // Reached when neither flag matches. A null senderIsMakeSure lands here too, since
            // "1".equals is null-tolerant.
            helper.a(R.id.tv_refuse, "拒绝");
            helper.a(R.id.tv_confirm, "确认");
        }

        //状态
        if (receiveUserInfoModel.getStatus() == 0) {

            // Statuses 0 to 3 read as applied, dealt, paid and refused. Any other code takes no
            // branch.
            helper.a(R.id.tv_status, "已申请");
        } else if (receiveUserInfoModel.getStatus() == 1) {

            helper.a(R.id.tv_status, "已成交");
        } else if (receiveUserInfoModel.getStatus() == 2) {

            helper.a(R.id.tv_status, "已支付");
        } else if (receiveUserInfoModel.getStatus() == 3) {

            helper.a(R.id.tv_status, "已拒绝");
        }

        helper.a(R.id.layout_chat);
        helper.a(R.id.tv_confirm);
        helper.a(R.id.tv_refuse);
        helper.a(R.id.view_receiveName);

    }
}
