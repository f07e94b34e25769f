/*
 * Lists the user's vehicles, one row each, showing only the plate number in the tv view of the
 * caller's layout.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.UserCarListBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class CarPlateAdapter extends BaseQuickAdapter<UserCarListBean, BaseViewHolder> {


    public CarPlateAdapter(int layoutResId, List<UserCarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCarListBean item) {

        // A null item skips binding and leaves the row's previous plate text.
        if (item == null) return;

        helper.setText(R.id.tv,item.getPlateNumber());

    }
}
