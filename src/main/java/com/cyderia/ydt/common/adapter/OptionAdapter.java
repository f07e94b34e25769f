/*
 * Lists OptionItem rows, each showing its text and selected state. A delete control's visibility
 * is shared by all rows through showDelete.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyderia.data.module.OptionItem;
import com.jyt.wlhy_client.R;

import java.util.List;

public class OptionAdapter extends BaseItemAdapter<OptionItem> {

    public OptionAdapter(Context context, List<OptionItem> items) {
        super(context, items);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_option;
    }

    @Override
    protected void initView(ItemViewHolder viewHolder, int position, OptionItem item) {
        bindOption(viewHolder, position, item);
    }

    protected void bindOption(ItemViewHolder holder, int position, OptionItem item){
        TextView nameView = (TextView)holder.findView(R.id.name_view);
        nameView.setText(item.getItem());
        nameView.setSelected(item.isSelected());
        // GONE rather than INVISIBLE, so a hidden delete view takes no space in the row.
        holder.findView(R.id.delete_view).setVisibility(showDelete ? View.VISIBLE : View.GONE);
    }

    private boolean showDelete;

    public void setShowDelete(boolean showDelete){
        this.showDelete = showDelete;
        // Unlike the name flag in other adapters, the setter notifies the view itself, so bound
        // rows pick up the new delete visibility.
        notifyDataSetInvalidated();
    }
}
