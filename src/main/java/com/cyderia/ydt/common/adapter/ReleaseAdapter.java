/*
 * Shows each ReleaseInfoModel as a row with its content and release time.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.ReleaseInfoModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ReleaseAdapter extends BaseQuickAdapter<ReleaseInfoModel, BaseViewHolder> {

    public ReleaseAdapter(int layoutResId, List<ReleaseInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseInfoModel releaseInfoModel) {

        // A null item returns early, leaving the row's earlier content in place.
        if (releaseInfoModel == null) {
            return;
        }

        helper.setText(R.id.tv_content, releaseInfoModel.getContent());
        helper.setText(R.id.tv_time, releaseInfoModel.getReleaseTime());


    }
}
