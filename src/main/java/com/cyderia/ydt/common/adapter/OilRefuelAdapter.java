/*
 * Lists refuelling entries with station name, litres, time and plate number, skipping null items.
 */
package com.cyderia.ydt.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.OilOrderDetailModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class OilRefuelAdapter extends BaseQuickAdapter<OilOrderDetailModel, BaseViewHolder> {

    public OilRefuelAdapter(int layoutResId, @Nullable List<OilOrderDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OilOrderDetailModel item) {
        if (item == null) return;
        // The station name gets a 加油点 prefix and the record gets 升 appended; neither is checked
        // for null.
        holder.setText(R.id.tv_oil_door, "加油点:" + item.getOilStationName());//加油点
        holder.setText(R.id.tv_oil_amount, item.getConsumeRecord() + "升");//消费记录
        holder.setText(R.id.tv_time, item.getCreateTime());//创建时间
        holder.setText(R.id.tv_carNo, item.getLicensePlateNumber());//车牌号
    }
}
