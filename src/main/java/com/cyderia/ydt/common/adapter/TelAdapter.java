/*
 * Lists contact lines in the item_tel layout, each with its text and an icon picked by type. Type
 * 0 shows the mobile icon, type 1 the QQ icon, and any other type hides the icon.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderia.data.module.ConnectBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class TelAdapter extends BaseItemAdapter {
    @Override
    protected void initView(ItemViewHolder holder, int position, Object item) {
        bindItem(holder, position, (ConnectBean) item);
    }

    public TelAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * This override only delegates to the base adapter's list replacement.
     */
    @Override
    public void updateList(List list) {
        super.updateList(list);
    }

    protected void bindItem(ItemViewHolder holder, int position, ConnectBean line) {
        TextView t = holder.findView(R.id.tel_view);
        ImageView iv = holder.findView(R.id.iv);
        //电话
        if (line.getType() == 0) {
            // The icon is made visible again here because a reused row may have hidden it for
            // another type.
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.icon_mobile);

        } else if (line.getType() == 1) {//qq

            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.qq_icon);

        } else {
            // GONE removes the icon from the layout, so the contact text moves into its space.
            iv.setVisibility(View.GONE);
        }
        t.setText(line.getContent());
    }

    @Override
    protected int getLayout() {
        return R.layout.item_tel;
    }
}
