/*
 * Shows a list of strings for a SectionListView as address rows and section-header rows. A string
 * counts as a header when it starts with "#". getItemViewType maps a header to type 1, and
 * getItemLayout and bindItem then use the tip layout and strip the marker. Every other string is
 * type 0 and is shown unchanged.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyderia.ydt.common.view.SectionListView;
import com.jyt.wlhy_client.R;

import java.util.List;

public class AddressSectionAdapter extends BaseListAdapter<String> implements SectionListView.SectionAdapter {

    public AddressSectionAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemLayout(int itemType) {
        // Type 0 is an address row and type 1 a header row; any other type returns 0, which names
        // no layout.
        switch (itemType) {
            case 0:
                return R.layout.item_address;
            case 1:
                return R.layout.item_address_tip;
            default:
                return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isSectionHeader(int position) {
        // An empty string is not a header, since startsWith("#") is false for it.
        return items.get(position).startsWith("#");
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int itemType, int position, String value) {
        switch (itemType){
            case 0:
                TextView textView = (TextView)holder.findView(R.id.text_view);
                textView.setText(value);
                break;
            case 1:
                TextView tipView = (TextView)holder.findView(R.id.tip_view);
                // Drops the leading marker, so "#A" shows "A" and a lone "#" shows an empty tip.
                tipView.setText(value.substring(1));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? 1 : 0;
    }
}
