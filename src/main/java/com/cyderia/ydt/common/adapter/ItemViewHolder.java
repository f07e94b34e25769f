/*
 * Inflates a row layout once, stores itself as the row view's tag, and caches child views by id. A
 * recycled convertView then yields the same holder and skips repeated findViewById calls.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemViewHolder {
    private View itemView;
    private SparseArray<View> views;

    private ItemViewHolder(Context context, int resId, ViewGroup container) {
        // Passing false for attachToRoot uses the container only for layout parameters. The list
        // view attaches the row itself.
        itemView = LayoutInflater.from(context).inflate(resId, container, false);
        itemView.setTag(this);
        views = new SparseArray<>();
    }

    public static ItemViewHolder obtain(Context context, int resId
            , View convertView, ViewGroup container) {
        // For a reused view, resId and container are ignored and the tag is cast back. convertView
        // must therefore have come from this class, or the cast fails.
        if (convertView == null) {
            return new ItemViewHolder(context, resId, container);
        } else {
            return (ItemViewHolder) convertView.getTag();
        }
    }

    public <T extends View> T findView(int id) {
        // A lookup that returns null is stored as null, so it is searched again on each call.
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public View getItemView() {
        return itemView;
    }
}
