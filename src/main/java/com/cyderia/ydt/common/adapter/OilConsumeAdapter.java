/*
 * Lists oil consumption entries, each showing the plate number, a split or deduct label, the time
 * and the litre amount; null items are skipped.
 */
package com.cyderia.ydt.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.OilOrderDetailModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class OilConsumeAdapter extends BaseQuickAdapter<OilOrderDetailModel, BaseViewHolder> {

    public OilConsumeAdapter(int layoutResId, @Nullable List<OilOrderDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OilOrderDetailModel item) {
        if (item == null) return;
        holder.setText(R.id.tv_oil_door, item.getLicensePlateNumber());//车牌号
        // Status "3" shows 分油 and "4" shows 扣油; any other status leaves this text as it already
        // was.
        if ("3".equals(item.getConsumeStatus())) {
            holder.setText(R.id.tv_oil_amount, "分油");
        } else if ("4".equals(item.getConsumeStatus())) {
            holder.setText(R.id.tv_oil_amount, "扣油");
        }
        holder.setText(R.id.tv_time, item.getCreateTime());//创建时间
        // Despite its id, tv_carNo holds the litre amount and tv_oil_door the plate.
        holder.setText(R.id.tv_carNo, item.getConsumeRecord() + "升");//油量
    }
}
