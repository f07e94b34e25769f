package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.TxRecorderInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class TxRecorderAdapter extends b_2<TxRecorderInfo, c_2> {


    public TxRecorderAdapter(int layoutResId, List<TxRecorderInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 holder, TxRecorderInfo item) {
        // Null entries return before any view is set.
        if (item == null) {
            return;
        }
        holder.a(R.id.tv_time, item.getCreateTime());
        // Appending "" turns the amount into its plain string form, with no formatting.
        holder.a(R.id.tv_money,item.getAmount()+"");
        holder.a(R.id.tv_status,item.getStatusToChar());
    }

}
