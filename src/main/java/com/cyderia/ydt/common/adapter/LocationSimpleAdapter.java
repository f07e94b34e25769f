/*
 * Lists LocationItem entries in item_simple rows, writing each item's fullName into name_view.
 * Unlike LocationOptionAdapter, it shows no selection state and no delete control. BaseItemAdapter
 * calls initView, which just forwards to bindItem.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyderia.data.module.LocationItem;
import com.jyt.wlhy_client.R;

import java.util.List;

public class LocationSimpleAdapter extends BaseItemAdapter<LocationItem> {
    public LocationSimpleAdapter(Context context, List<LocationItem> items) {
        super(context, items);
    }

    @Override
    protected void initView(ItemViewHolder holder, int position, LocationItem item) {
        bindItem(holder, position, item);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_simple;
    }

    protected void bindItem(ItemViewHolder holder, int position, LocationItem item){
        TextView nameView = (TextView) holder.findView(R.id.name_view);
        nameView.setText(item.fullName);
    }
}
