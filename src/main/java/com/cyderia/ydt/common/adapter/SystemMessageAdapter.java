package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.SystemModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SystemMessageAdapter extends b_2<SystemModel, c_2> {


    public SystemMessageAdapter(int layoutResId, List<SystemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 holder, SystemModel item) {
        // Null entries return before any view is set.
        if (item == null) {
            return;
        }
        holder.a(R.id.tv_content, item.getContent());
        // tv_advice is filled with the star level.
        holder.a(R.id.tv_advice, item.getStarLevel());
        holder.a(R.id.tv_time, item.getCreateTime());
    }
}
