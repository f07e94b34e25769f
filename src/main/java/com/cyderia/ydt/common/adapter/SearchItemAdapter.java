package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.ItemModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SearchItemAdapter extends b_2<ItemModel, c_2> {

    public SearchItemAdapter(int layoutResId, List<ItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, ItemModel item) {
        helper.a(R.id.tv_search_item, item.getName());
        // Both branches set a background, so the row always shows the drawable that matches this
        // item's selection state.
        if (item.isSlected()) {

            helper.b(R.id.tv_search_item, R.drawable.shape_yellow);
        } else {
            helper.b(R.id.tv_search_item, R.drawable.shpe_markt_menu);
        }

    }
}
