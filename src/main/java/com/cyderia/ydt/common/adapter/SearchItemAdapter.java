/*
 * Shows a list of named search options; each row's background is switched between two drawables by
 * the item's selected flag.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.ItemModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SearchItemAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {

    public SearchItemAdapter(int layoutResId, List<ItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        helper.setText(R.id.tv_search_item, item.getName());
        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isSlected()) {

            helper.setBackgroundResource(R.id.tv_search_item, R.drawable.shape_yellow);
        } else {
            helper.setBackgroundResource(R.id.tv_search_item, R.drawable.shpe_markt_menu);
        }

    }
}
