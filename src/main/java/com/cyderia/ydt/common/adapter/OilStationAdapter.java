/*
 * Shows gas stations with name, opening hours, phone and address, plus a nested two-column grid of
 * oil prices built from the station's price list. The phone view is registered for child clicks,
 * so taps on it reach the adapter's child-click listener with the row's position.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.OilStationInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * 加油站列表
 */

public class OilStationAdapter extends BaseQuickAdapter<OilStationInfo, BaseViewHolder> {

    private Context context;

    public OilStationAdapter(Context context, int layoutResId, @Nullable List<OilStationInfo> data) {
        super(layoutResId, data);
        // Must be registered here, before the adapter is attached, for taps on the phone text to
        // be delivered.
        addChildClickViewIds(R.id.tv_phone);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OilStationInfo item) {
        if (item == null) return;
        helper.setText(R.id.tv_oilStationName, item.getName());//名称
        helper.setText(R.id.tv_businessTime, item.getBusinessTime() + "  营业");//营业时间
        TextView tv_phone = helper.getView(R.id.tv_phone);
        if (!com.blankj.utilcode.util.StringUtils.isSpace(item.getMobile())) {
            // The phone icon shows only for a non-blank number; the else branch clears it so a
            // rebound row does not keep an old icon.
            tv_phone.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.dianhua), null, null, null);
        } else {
            tv_phone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        helper.setText(R.id.tv_phone, item.getMobile());//电话
        helper.setText(R.id.tv_oilAddress, item.getAddress());//地址

        RecyclerView recyclerView_oilType = helper.getView(R.id.recyclerView_oilType);//油品单价
        // A new price adapter and grid manager are made on every bind, replacing whatever the
        // nested list showed for a previous station.
        OilPriceAdapter oilPriceAdapter = new OilPriceAdapter(R.layout.layout_oil_type_item, item.getOilPrice());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView_oilType.setLayoutManager(gridLayoutManager);
        recyclerView_oilType.setAdapter(oilPriceAdapter);
    }
}
