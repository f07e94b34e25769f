/*
 * Shows one list of Contact objects as two kinds of rows. Tip rows show only text. Contact rows
 * show a selection mark, a name and a number. Each item's isTip flag picks both the layout and the
 * way the row is bound.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.data.module.Contact;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ContactAdapter2 extends BaseListAdapter<Contact> {
    public ContactAdapter2(Context context, List<Contact> items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // 1: tip row, 0: contact row
        return items.get(position).isTip() ? 1 : 0;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int type, int position, Contact item) {
        // The type values match getItemViewType. A tip row has no number, and its name is the text
        // shown.
        switch (type) {
            case 0:
                ImageView select_view = (ImageView) holder.findView(R.id.select_state_view);
                // The selected state lets the image's drawable show whether this contact is
                // picked.
                select_view.setSelected(item.isSelected());
                ((TextView) holder.findView(R.id.name_view)).setText(item.name);
                ((TextView) holder.findView(R.id.number_view)).setText(item.number);
                break;
            case 1:
                ((TextView) holder.findView(R.id.tip_view)).setText(item.name);
                break;
        }
    }

    @Override
    protected int getItemLayout(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_contact;
            case 1:
                return R.layout.item_contact_tip;
        }
        // Any type other than 0 or 1 gets 0, which is no layout resource.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
