/*
 * Binds each IntervaInfo in the given list to a row, writing only its content string into
 * tv_content of the layout passed to the constructor.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.IntervaInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class IntervalAdapter extends BaseQuickAdapter<IntervaInfo, BaseViewHolder> {

    public IntervalAdapter(int layoutResId, List<IntervaInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntervaInfo item) {
        helper.setText(R.id.tv_content, item.getContent());
    }
}
