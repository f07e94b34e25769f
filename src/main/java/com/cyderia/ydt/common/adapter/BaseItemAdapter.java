/*
 * Base for single-layout ListView adapters over a List<T>. getCount, getItem and getView all read
 * dataList by position. getView obtains a row holder for the getLayout() layout, passing
 * convertView so rows can be reused, then hands the holder and item to the subclass's initView.
 * updateList swaps in a whole new list and asks the view to redraw.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseItemAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> dataList;

    public BaseItemAdapter(Context context, List<T> items){
        this.context = context;
        this.dataList = items;
    }

    /**
     * Stores the given list reference itself, then notifies so every visible row is rebound from
     * it.
     */
    public void updateList(List<T> items){
        this.dataList = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow rows, not items, when the list
        // changes.
        return position;
    }

    protected abstract int getLayout();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = dataList.get(position);
        ItemViewHolder holder = ItemViewHolder.obtain(context, getLayout(), convertView, parent);
        initView(holder, position, item);
        return holder.getItemView();
    }

    protected abstract void initView(ItemViewHolder viewHolder, int position, T item);

}
