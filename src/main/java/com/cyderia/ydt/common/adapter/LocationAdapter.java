/*
 * Lists LocationItem rows in one layout. Each row shows either the item's full name or its short
 * name, chosen by a shared flag, and is marked selected to match the item.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyderia.data.module.LocationItem;
import com.jyt.wlhy_client.R;

import java.util.List;

public class LocationAdapter extends BaseItemAdapter<LocationItem> {

    public LocationAdapter(Context context, List<LocationItem> items) {
        super(context, items);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_select_location;
    }

    @Override
    protected void initView(ItemViewHolder viewHolder, int position, LocationItem item) {
        bindLocation(viewHolder, position, item);
    }

    protected void bindLocation(ItemViewHolder holder, int position, LocationItem location){
        TextView nameView = (TextView)holder.findView(R.id.name_view);
        // showFullName is read only at bind time; setShowFullName does not notify, so shown rows
        // change only once the list redraws, for example through updateList.
        nameView.setText(showFullName ? location.fullName : location.name);
        nameView.setSelected(location.isSelected());
    }

    /**
     * Defaults to false, so short names show until it is set.
     */
    private boolean showFullName;

    public void setShowFullName(boolean showFullName){
        this.showFullName = showFullName;
    }
}
