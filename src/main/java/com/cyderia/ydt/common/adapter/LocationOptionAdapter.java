/*
 * Lists LocationItem choices in item_option rows, showing each name with its selected state and a
 * delete view when the item allows deletion. BaseItemAdapter calls initView, which passes the work
 * to bindItem.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyderia.data.location.LocationHelper;
import com.cyderia.data.module.LocationItem;
import com.jyt.wlhy_client.R;

import java.util.List;

public class LocationOptionAdapter extends BaseItemAdapter<LocationItem> {
    public LocationOptionAdapter(Context context, List<LocationItem> items) {
        super(context, items);
    }

    @Override
    protected void initView(ItemViewHolder holder, int position, LocationItem item) {
        bindItem(holder, position, item);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_option;
    }

    protected void bindItem(ItemViewHolder holder, int position, LocationItem item){
        TextView nameView = (TextView) holder.findView(R.id.name_view);
        // A "不限" name is replaced in the model itself with LocationHelper's name for the item id
        // (second argument 1). Later binds of the same item therefore skip this branch. The name
        // must not be null, or equals throws.
        if (item.name.equals("不限")){
            item.name = LocationHelper.getLocationName(item.id, 1);
        }
        nameView.setText(item.name);
        nameView.setSelected(item.isSelected());

        View deleView = holder.findView(R.id.delete_view);
        deleView.setVisibility(item.isCanDeleted() ? View.VISIBLE : View.GONE);
    }
}
