/*
 * Lists system messages, putting each message's content, star level and creation time into three
 * text views.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.SystemModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemModel, BaseViewHolder> {


    public SystemMessageAdapter(int layoutResId, List<SystemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemModel item) {
        // A null entry returns before any view is set, so a recycled row keeps its earlier texts.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_content, item.getContent());
        // The star level goes into the view with id tv_advice.
        holder.setText(R.id.tv_advice, item.getStarLevel());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
