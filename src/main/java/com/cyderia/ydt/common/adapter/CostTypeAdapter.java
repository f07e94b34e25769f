package com.cyderia.ydt.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.CostTypeInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class CostTypeAdapter extends b_2<CostTypeInfo, c_2> {

    private Context context;

    public CostTypeAdapter(int layoutResId, List<CostTypeInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void a(c_2 helper, CostTypeInfo costTypeInfo) {
        if (costTypeInfo == null) {
            return;
        }

        helper.a(R.id.tv_name, costTypeInfo.getCostName());

        // Selected names use white on shape_3197e8, and others use color_000000 on shape_ececec.
        // Both branches give both values, so a rebound row never keeps the other state's look.
        if (costTypeInfo.isSelected()) {
            //修改背景颜色+修改字体颜色
            helper.c(R.id.tv_name, context.getResources().getColor(R.color.white));
            helper.b(R.id.tv_name, R.drawable.shape_3197e8);
        } else {
            helper.c(R.id.tv_name, context.getResources().getColor(R.color.color_000000));
            helper.b(R.id.tv_name, R.drawable.shape_ececec);

        }

    }

}
