/*
 * Shows a grid of GridOption entries, each with an icon, a label and an optional status tip icon.
 * BaseItemAdapter calls initView for each position, and initView hands off to bindItem. Whether
 * the tip icon shows depends on both the label text and the tip string carried by the entry.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jyt.wlhy_client.R;

import java.util.List;

public class GridOptionAdapter extends BaseItemAdapter<GridOptionAdapter.GridOption> {
    public GridOptionAdapter(Context context, List<GridOption> items) {
        super(context, items);
    }

    @Override
    protected void initView(ItemViewHolder holder, int position, GridOption item) {
        bindItem(holder, position, item);
    }

    protected void bindItem(ItemViewHolder holder, int position, GridOption item) {
        ((ImageView) holder.findView(R.id.image_view)).setImageResource(item.imageRes);
        ((TextView) holder.findView(R.id.text_view)).setText(item.text);

        // Only the driver and vehicle management entries show a status tip
        ImageView tiv = (ImageView) holder.findView(R.id.iv_tip);
        // The label is compared as an exact string, so renaming either entry elsewhere silently
        // stops its tip from showing.
        if ("司机管理".equals(item.text) || "车辆管理".equals(item.text)) {
            // A tip of "0" shows the plain tip icon and "3" the warning icon. Any other value
            // hides it, including the null tip left by the two-argument constructor.
            if ("0".equals(item.getTip())) {
                tiv.setVisibility(View.VISIBLE);
                tiv.setImageResource(R.drawable.tip);
            } else if ("3".equals(item.getTip())) {
                tiv.setVisibility(View.VISIBLE);
                tiv.setImageResource(R.drawable.tip_warning);
            } else {
                tiv.setVisibility(View.GONE);
            }
        } else {
            tiv.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.item_grid_option;
    }

    /**
     * Row model. The adapter reads its private fields directly, which Java allows from the
     * enclosing class.
     */
    public static class GridOption {
        private int imageRes;
        private String text;
        private String tip;

        public GridOption(int imageRes, String text) {
            this.imageRes = imageRes;
            this.text = text;
        }

        public GridOption(int imageRes, String text, String tip) {
            this.imageRes = imageRes;
            this.text = text;
            this.tip = tip;
        }

        public String getTip() {
            return tip;
        }
    }
}
