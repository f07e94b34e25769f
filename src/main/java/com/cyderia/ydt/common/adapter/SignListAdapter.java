/*
 * Shows each sign-up record as a row with its company name, a review status and an action label,
 * both derived from the status string.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.SignListBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SignListAdapter extends BaseQuickAdapter<SignListBean, BaseViewHolder> {

    public SignListAdapter(int layoutResId, List<SignListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignListBean signListBean) {

        // A null item returns early, leaving the row's earlier content in place.
        if (signListBean == null) {

            return;
        }


        // Status "1" (unreviewed) and "3" (reviewed) offer 查看, and "4" (refused) offers 重签. Any
        // other status, "2" included, shows no status or action text.
        if (com.blankj.utilcode.util.StringUtils.equals("1", signListBean.getStatus())) {

            helper.setText(R.id.tv_sign_status, "未审核");
            helper.setText(R.id.tv_look, "查看");
        } else if (com.blankj.utilcode.util.StringUtils.equals("3", signListBean.getStatus())) {

            helper.setText(R.id.tv_sign_status, "已审核");
            helper.setText(R.id.tv_look, "查看");
        } else if (com.blankj.utilcode.util.StringUtils.equals("4", signListBean.getStatus())) {
            helper.setText(R.id.tv_sign_status, "已拒绝");
            helper.setText(R.id.tv_look, "重签");
        } else {
            // A null status also lands here, since blankj's StringUtils.equals compares null
            // without throwing. Both texts are cleared so a reused row does not keep an earlier
            // item's labels.
            helper.setText(R.id.tv_sign_status, "");
            helper.setText(R.id.tv_look, "");
        }

        helper.setText(R.id.tv_sign_company, signListBean.getCompanyName());

    }
}
