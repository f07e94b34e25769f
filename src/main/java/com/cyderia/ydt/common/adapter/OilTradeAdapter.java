/*
 * Lists oil trade records with type name, amount and time; null items are skipped.
 */
package com.cyderia.ydt.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.util.MoneyFormatter;
import com.cyderia.data.module.OilTradeInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 油品交易记录
 */

public class OilTradeAdapter extends BaseQuickAdapter<OilTradeInfo, BaseViewHolder> {
    public OilTradeAdapter(int layoutResId, @Nullable List<OilTradeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OilTradeInfo item) {
        if (item == null) return;
        helper.setText(R.id.tv_tradeType, item.getTradeTypeName());//类型
        // Always prefixes "+", then formats the amount text with MoneyFormatter, so getTradeAmount
        // must be non-null.
        helper.setText(R.id.tv_tradeAmount, "+" + MoneyFormatter.format(item.getTradeAmount().toString()));//金额
        helper.setText(R.id.tv_time, item.getCreateTime());//时间
    }
}
