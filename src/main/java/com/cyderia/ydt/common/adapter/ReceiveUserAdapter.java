/*
 * Binds each applicant (DsBean) to a row with labelled time, name and plate-number fields, two
 * action buttons and a status line. Button texts come from the item's confirmation flags, and the
 * status text from its status code. Chat, confirm, refuse and name views are registered for child
 * clicks, so the host handles taps by view id.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.ReceiveUserInfoModel;
import com.cyderia.ydt.common.view.CustomerTextView;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ReceiveUserAdapter extends BaseQuickAdapter<ReceiveUserInfoModel.DsBean, BaseViewHolder> {


    public ReceiveUserAdapter(int layoutResId, List<ReceiveUserInfoModel.DsBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.layout_chat, R.id.tv_confirm, R.id.tv_refuse,
                R.id.view_receiveName);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveUserInfoModel.DsBean receiveUserInfoModel) {

        CustomerTextView viewTime = helper.getView(R.id.view_time);
        CustomerTextView viewReceiveName = helper.getView(R.id.view_receiveName);
        CustomerTextView viewPlatNum = helper.getView(R.id.view_platNumber);
        viewTime.setRightText(receiveUserInfoModel.getCreateTime());
        viewReceiveName.setRightText(receiveUserInfoModel.getFullName());
        viewPlatNum.setRightText(receiveUserInfoModel.getPlateNumber());

        //确认
        if (receiveUserInfoModel.getIsMakeSure() == 1) {

            // When isMakeSure is 1, only the confirm text is set, to 成交; tv_refuse is not set in
            // this branch.
            helper.setText(R.id.tv_confirm, "成交");
        } else if ("1".equals(receiveUserInfoModel.getSenderIsMakeSure())) {
            // senderIsMakeSure is compared as the string "1", while isMakeSure is compared as an
            // int.
            helper.setText(R.id.tv_refuse, "取消");
            helper.setText(R.id.tv_confirm, "修改");

        } else {

            helper.setText(R.id.tv_refuse, "拒绝");
            helper.setText(R.id.tv_confirm, "确认");
        }

        //状态
        if (receiveUserInfoModel.getStatus() == 0) {

            // Status codes 0 to 3 each map to a label; any other value leaves tv_status unset.
            helper.setText(R.id.tv_status, "已申请");
        } else if (receiveUserInfoModel.getStatus() == 1) {

            helper.setText(R.id.tv_status, "已成交");
        } else if (receiveUserInfoModel.getStatus() == 2) {

            helper.setText(R.id.tv_status, "已支付");
        } else if (receiveUserInfoModel.getStatus() == 3) {

            helper.setText(R.id.tv_status, "已拒绝");
        }


    }
}
