/*
 * Backs an AdapterView with a plain list: getView turns the row's view type into a layout via
 * getItemLayout, gets a holder for it from ItemViewHolder.obtain with the passed-in view, and
 * hands holder, type, position and item to bindItem.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;

    /**
     * Held by reference, so the caller's list and this adapter share edits; call
     * notifyDataSetChanged after changing it.
     */
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are positions, so they are not stable when items are inserted or removed.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // Stays on BaseAdapter's single view type unless a subclass overrides getItemViewType and
        // getViewTypeCount.
        int type = getItemViewType(pos);
        int layout = getItemLayout(type);
        ItemViewHolder holder = ItemViewHolder.obtain(context, layout, view, parent);
        bindItem(holder, type, pos, items.get(pos));
        return holder.getItemView();
    }

    /**
     * 获取子项布局
     */

    protected abstract int getItemLayout(int type);

    /**
     * 绑定数据
     */

    protected abstract void bindItem(ItemViewHolder holder, int type, int pos, T item);
}
