/*
 * Shows OptionItem entries as chips whose text and background follow the item's selected flag,
 * with a delete icon controlled by the adapter-wide showDelete field.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.OptionItem;
import com.jyt.wlhy_client.R;

import java.util.List;

public class OptionItemAdapter extends BaseQuickAdapter<OptionItem, BaseViewHolder> {
    private boolean showDelete;
    private Context context;

    public OptionItemAdapter(Context context, int layoutResId, List<OptionItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItem item) {

        TextView nameView = (TextView) helper.getView(R.id.name_view);
        nameView.setText(item.getItem());
        nameView.setSelected(item.isSelected());

        // Selection drives both the view's selected state and its background drawable, so the two
        // always match for a bound row.
        if (item.isSelected()) {
            nameView.setBackground(context.getResources().getDrawable(R.drawable.shape_1d18cf_radiu));
        } else {
            nameView.setBackground(context.getResources().getDrawable(R.drawable.shape_f7f7f7_radiu));
        }

        ImageView deleView = (ImageView) helper.getView(R.id.delete_view);
        // One flag for the whole adapter decides this, so every row shows or hides the delete icon
        // together.
        deleView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
    }
}
