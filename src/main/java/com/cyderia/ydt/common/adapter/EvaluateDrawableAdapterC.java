/*
 * Renders each EvaluateDrawableMode as a row whose iv_start image comes from the item's resource
 * id when the type is 0, or from start1 when the type is 1, 2 or 3. setData replaces the backing
 * list's contents in place and triggers a full redraw.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.EvaluateDrawableMode;
import com.jyt.wlhy_client.R;

import java.util.List;

public class EvaluateDrawableAdapterC extends BaseQuickAdapter<EvaluateDrawableMode, BaseViewHolder> {
    private List<EvaluateDrawableMode> data;

    public void setData(List<EvaluateDrawableMode> data) {
        this.data = data;
        // The identity check matters: if data is the adapter's own list, clear would wipe it
        // before addAll copies from it. A null argument just empties the list.
        if (data != getData()) {
            getData().clear();
            if (data != null) {
                getData().addAll(data);
            }
        }
        notifyDataSetChanged();
    }


    public EvaluateDrawableAdapterC(int layoutResId, List<EvaluateDrawableMode> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDrawableMode item) {

        if (item == null) return;
        if (item.getImageType() == 0) {
            helper.setImageResource(R.id.iv_start, item.getResourceId());
        } else {
            // Any other non-zero type leaves iv_start as it was before this bind.
            if (item.getImageType() == 1) {
                helper.setImageResource(R.id.iv_start, R.drawable.start1);
            } else if (item.getImageType() == 2) {
                helper.setImageResource(R.id.iv_start, R.drawable.start1);
            } else if (item.getImageType() == 3) {
                helper.setImageResource(R.id.iv_start, R.drawable.start1);
            }
        }

    }
}
