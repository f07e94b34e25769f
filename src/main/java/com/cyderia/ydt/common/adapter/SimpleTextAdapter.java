package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.search.c.b_2.a_2;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Binds one text per row into item_simple.
 */
public class SimpleTextAdapter extends BaseItemAdapter {
    @Override
    protected void initView(ItemViewHolder holder, int position, Object item) {
        // Every list element must be an a_2, or this cast throws ClassCastException.
        bindItem(holder, position, (a_2) item);
    }

    public SimpleTextAdapter(Context context, List list) {
        super(context, list);
    }

    protected void bindItem(ItemViewHolder holder, int position, a_2 info) {
        TextView nameView = holder.findView(R.id.name_view);
        nameView.setText(info.a());
    }

    @Override
    protected int getLayout() {
        return R.layout.item_simple;
    }
}
