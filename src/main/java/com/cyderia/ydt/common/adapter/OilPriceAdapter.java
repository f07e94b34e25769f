/*
 * Shows one oil grade per cell: type, actual price, and the listed price with a ¥ prefix drawn
 * struck through.
 */
package com.cyderia.ydt.common.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.OilStationInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 油品价格
 */

public class OilPriceAdapter extends BaseQuickAdapter<OilStationInfo.OilPriceBean, BaseViewHolder> {

    public OilPriceAdapter(int layoutResId, @Nullable List<OilStationInfo.OilPriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OilStationInfo.OilPriceBean item) {
        if (item == null) return;
        helper.setText(R.id.tv_oilType, item.getOilType());//类型
        // Both prices are read with toString, so each must be non-null.
        helper.setText(R.id.tv_oilPrice, item.getOilPrice().toString());//单价
        helper.setText(R.id.tv_litedOilPrice, "¥" + item.getListedOilPrice().toString());//挂牌价
        TextView mTextView = helper.getView(R.id.tv_litedOilPrice);
        // The strike-through contrasts the listed price with the actual price above.
        mTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
