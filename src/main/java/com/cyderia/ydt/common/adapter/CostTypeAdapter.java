/*
 * Binds each CostTypeInfo to a row showing its cost name, styled by its selected flag. Selected
 * rows get white text on the shape_3197e8 background. Others get color_000000 text on
 * shape_ececec.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.CostTypeInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class CostTypeAdapter extends BaseQuickAdapter<CostTypeInfo, BaseViewHolder> {

    /**
     * Used in convert to resolve the two text colors.
     */
    private Context context;

    public CostTypeAdapter(int layoutResId, List<CostTypeInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CostTypeInfo costTypeInfo) {
        // A null item returns early, leaving the row's earlier content in place.
        if (costTypeInfo == null) {
            return;
        }

        helper.setText(R.id.tv_name, costTypeInfo.getCostName());

        // Both branches set text color and background, because rows are reused and would otherwise
        // keep the other state's styling.
        if (costTypeInfo.isSelected()) {
            //修改背景颜色+修改字体颜色
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_name, R.drawable.shape_3197e8);
        } else {
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.color_000000));
            helper.setBackgroundResource(R.id.tv_name, R.drawable.shape_ececec);

        }

    }

}
