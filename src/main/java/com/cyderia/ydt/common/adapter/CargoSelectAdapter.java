/*
 * Lists cargo orders for picking, showing each order's process message with a selected or
 * unselected icon taken from isChoose(). Nothing here changes that flag. The icon changes only
 * after the item's flag is updated and the row is bound again.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.CargoOrderInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class CargoSelectAdapter extends BaseQuickAdapter<CargoOrderInfo, BaseViewHolder> {

    private Context context;
    public CargoSelectAdapter(Context context, int layoutResId, List<CargoOrderInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CargoOrderInfo item) {

        if (item == null) return;

        helper.setText(R.id.tv_content, item.getProcessMessage());

        // Both states set an explicit drawable, so a reused row always reflects the current item's
        // flag.
        helper.setImageResource(R.id.iv_choose, item.isChoose() ? R.drawable.iv_selected_icon : R.drawable.iv_unselected_icon);
    }


}
