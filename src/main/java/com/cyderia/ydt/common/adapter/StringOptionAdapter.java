package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Shows plain strings in item_list_option rows. The row at selectedPosition gets the primary
 * colour and the others black. BaseItemAdapter calls initView, which forwards to bindItem.
 */
public class StringOptionAdapter extends BaseItemAdapter<String> {
    /**
     * -1 matches no position, so no row is highlighted until one is chosen.
     */
    private int selectedPosition = -1;

    public StringOptionAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected void initView(ItemViewHolder holder, int position, String item) {
        bindItem(holder, position, item);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_list_option;
    }

    protected void bindItem(ItemViewHolder holder, int position, String item){
        TextView contentView = (TextView) holder.findView(R.id.content_view);
        contentView.setText(item);
        if (position == selectedPosition){
            contentView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            contentView.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Only stores the position. The highlight moves when rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
