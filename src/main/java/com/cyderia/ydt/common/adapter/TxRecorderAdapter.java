/*
 * Shows each transaction record as a row with its creation time, amount and status text.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.TxRecorderInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class TxRecorderAdapter extends BaseQuickAdapter<TxRecorderInfo, BaseViewHolder> {


    public TxRecorderAdapter(int layoutResId, List<TxRecorderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TxRecorderInfo item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_time, item.getCreateTime());
        // The amount is concatenated with "" so that setText gets a String, whatever the numeric
        // type of getAmount.
        holder.setText(R.id.tv_money,item.getAmount()+"");
        // The status text comes ready-made from the record; no code mapping is done here.
        holder.setText(R.id.tv_status,item.getStatusToChar());
    }

}
