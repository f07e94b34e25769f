/*
 * Shows one image per EvaluateDrawableMode item, picking the image from the item's image type;
 * setItems swaps in new contents and redraws all rows.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.EvaluateDrawableMode;
import com.jyt.wlhy_client.R;

import java.util.List;

public class EvaluateStarAdapterE extends BaseQuickAdapter<EvaluateDrawableMode, BaseViewHolder> {
    private List<EvaluateDrawableMode> items;

    /**
     * Keeps the adapter's list object and refills it. Passing that same list skips the clear that
     * would empty it before addAll, and null leaves the adapter empty.
     */
    public void setItems(List<EvaluateDrawableMode> items) {
        this.items = items;
        if (items != getData()) {
            getData().clear();
            if (items != null) {
                getData().addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public EvaluateStarAdapterE(int layoutResId, List<EvaluateDrawableMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDrawableMode item) {
        if (item == null) {
            return;
        }
        // Type 0 draws the item's own resource id and types 1 to 3 draw fixed drawables. Other
        // types leave the image as it was on a recycled row.
        if (item.getImageType() == 0) {
            helper.setImageResource(R.id.iv_start, item.getResourceId());
        } else if (item.getImageType() == 1) {
            helper.setImageResource(R.id.iv_start, R.drawable.pj_11);
        } else if (item.getImageType() == 2) {
            helper.setImageResource(R.id.iv_start, R.drawable.pj_12);
        } else if (item.getImageType() == 3) {
            helper.setImageResource(R.id.iv_start, R.drawable.pj_15);
        }

    }
}
