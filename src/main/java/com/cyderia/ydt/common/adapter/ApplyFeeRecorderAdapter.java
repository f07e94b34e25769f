/*
 * Turns each fee-application record into one list row, filling labelled cells with the creation
 * time, applicant, cost name, fee amount, remarks and application status. The base quick adapter
 * calls convert once per row, and each call sets every cell from that row's item only.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.ApplyFeeRecorderModel;
import com.cyderia.ydt.common.view.CustomerTextView;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Rows are built from the layout id the caller passes in, which must contain every view id that
 * convert looks up.
 */
public class ApplyFeeRecorderAdapter extends BaseQuickAdapter<ApplyFeeRecorderModel, BaseViewHolder> {

    public ApplyFeeRecorderAdapter(int layoutResId, List<ApplyFeeRecorderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyFeeRecorderModel item) {

        // All five cells are cast to CustomerTextView, so the layout must use that view type for
        // these ids or the cast fails.
        CustomerTextView viewTime = (CustomerTextView) holder.getView(R.id.view_time);
        CustomerTextView viewName = (CustomerTextView) holder.getView(R.id.view_applyName);
        CustomerTextView viewType = (CustomerTextView) holder.getView(R.id.view_applyType);
        CustomerTextView viewAmount = (CustomerTextView) holder.getView(R.id.view_apply);
        CustomerTextView viewStatus = (CustomerTextView) holder.getView(R.id.view_status);

        viewTime.setRightText(item.getCreateTime());

        String fee;
        // When StringUtils.isSpace is true for the fee type description, the amount cell is blank. Otherwise the
        // description is followed directly by the fee, with no separator.
        if (com.blankj.utilcode.util.StringUtils.isSpace(item.getFeeTypeDesc())) {
            fee = "";
        } else {
            fee = item.getFeeTypeDesc() + item.getFee();
        }
        viewAmount.setRightText(fee);

        // Applicant name and cost name go in directly, with no blank check, unlike the amount
        // cell.
        viewName.setRightText(item.getApplyUserName());
        viewType.setRightText(item.getCostName());

        //备注
        holder.setText(R.id.tv_content, "备        注：" + item.getRemarks());
        //申请状态（0已申请，1已同意，2已拒绝
        if ("0".equals(item.getApplyStatus())) {
            viewStatus.setRightText("已申请");
        } else if ("1".equals(item.getApplyStatus())) {
            viewStatus.setRightText("已同意");
        } else if ("2".equals(item.getApplyStatus())) {
            viewStatus.setRightText("已拒绝");
        }

    }
}
