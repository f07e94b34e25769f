/*
 * Shows cancel reasons, each OptionItem as a line of text plus a selection indicator, by supplying
 * the layout and the binding step to BaseItemAdapter.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.data.module.OptionItem;
import com.jyt.wlhy_client.R;

import java.util.List;

public class CancelReasonAdapter extends BaseItemAdapter {

    public CancelReasonAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_cancel_reason;
    }

    @Override
    protected void initView(ItemViewHolder holder, int position, Object item) {
        // The cast assumes every element of the raw data list is an OptionItem; an element of any
        // other type throws ClassCastException here.
        bindItem(holder, position, (OptionItem)item);
    }

    protected void bindItem(ItemViewHolder holder, int position, OptionItem item){
        TextView reasonView = (TextView) holder.findView(R.id.reason_view);
        reasonView.setText(item.getItem());

        ImageView selectStateView = (ImageView) holder.findView(R.id.select_state_view);
        selectStateView.setSelected(item.isSelected());//设置此值，selector才生效
    }
}
