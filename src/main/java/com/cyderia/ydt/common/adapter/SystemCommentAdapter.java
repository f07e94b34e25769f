/*
 * Shows complaint records with their type, handling result, content, creation time and handling
 * status. An action label, tv_ok, appears only for handled records. The constructor registers
 * tv_ok for child clicks, so the host handles the appraise or view action.
 */
package com.cyderia.ydt.common.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.SystemCommentBean;
import com.cyderia.ydt.common.view.CustomerTextView;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SystemCommentAdapter extends BaseQuickAdapter<SystemCommentBean, BaseViewHolder> {

    public SystemCommentAdapter(int layoutResId, List<SystemCommentBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_ok);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemCommentBean item) {
        if (item == null) {
            return;
        }
        /**
         * 投诉类型（0订单投诉，1系统投诉，2咨询，3举报）
         */
        CustomerTextView viewType = (CustomerTextView) holder.getView(R.id.tv_type);
        //处理结果
        CustomerTextView viewReuslt = (CustomerTextView) holder.getView(R.id.tv_resuslt);
        //处理状态
        CustomerTextView viewStatus = (CustomerTextView) holder.getView(R.id.tv_status);
        //创建时间
        CustomerTextView viewTime = (CustomerTextView) holder.getView(R.id.tv_time);
        //投诉内容
        CustomerTextView viewContent = (CustomerTextView) holder.getView(R.id.tv_content);
        //是否评价（0未评价，1已评价）
        TextView tvOk = (TextView) holder.getView(R.id.tv_ok);

        String complaintType = item.getComplaintType();
        // An unknown or null complaint type leaves the type cell empty. The consult and report
        // labels carry a trailing space.
        String type = "";
        if ("0".equals(complaintType)) {
            type = "订单投诉";
        } else if ("1".equals(complaintType)) {
            type = "系统投诉";
        } else if ("2".equals(complaintType)) {
            type = "咨询 ";
        } else if ("3".equals(complaintType)) {
            type = "举报 ";
        }

        /**
         * 是否已处理（0未处理（默认），1已处理
         */
        String isDispose = "";
        // Only "0" counts as unhandled. Any other value, including null, is shown as handled and
        // makes the button visible.
        if ("0".equals(item.getIsDispose())) {
            isDispose = "未处理";
            // Visibility is set in both branches, so a reused row never keeps the button state of
            // an earlier record.
            tvOk.setVisibility(View.GONE);
        } else {
            isDispose = "已处理";
            tvOk.setVisibility(View.VISIBLE);

            // Only "0" offers the appraise action ("评价"). Any other value offers viewing ("查看"),
            // which the click handler can tell apart by the record's flag.
            if ("0".equals(item.getIsAppraise())) {//未评价
                tvOk.setText("评价");

            } else {
                tvOk.setText("查看");
            }

        }
        // The result is shown even for unhandled records, whatever the disposeResult field holds.
        viewType.setRightText(type);
        viewReuslt.setRightText(item.getDisposeResult());
        viewContent.setRightText(item.getComplaintContent());
        viewTime.setRightText(item.getCreateTime());
        viewStatus.setRightText(isDispose);

    }
}
