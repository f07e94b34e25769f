/*
 * Shows map search suggestions as a simple list, putting each suggestion's key text into the
 * item_simple layout.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SimpleTextAdapter extends BaseItemAdapter {
    @Override
    protected void initView(ItemViewHolder holder, int position, Object item) {
        // Every list element must be a SuggestionInfo, or this cast throws ClassCastException.
        bindItem(holder, position, (SuggestionInfo) item);
    }

    /**
     * The raw list is passed straight to the base adapter, which decides when initView runs for
     * each position.
     */
    public SimpleTextAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Only the key is shown, so suggestions with equal keys look identical in the list.
     */
    protected void bindItem(ItemViewHolder holder, int position, SuggestionInfo info) {
        TextView nameView = holder.findView(R.id.name_view);
        nameView.setText(info.getKey());
    }

    @Override
    protected int getLayout() {
        return R.layout.item_simple;
    }
}
