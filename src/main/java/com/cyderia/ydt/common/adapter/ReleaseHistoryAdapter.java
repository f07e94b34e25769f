package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.ReleaseHistoryInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ReleaseHistoryAdapter extends BaseQuickAdapter<ReleaseHistoryInfo, BaseViewHolder> {

    public ReleaseHistoryAdapter(int layoutResId, List<ReleaseHistoryInfo> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_use, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseHistoryInfo releaseHistoryInfo) {

        // Text is used only when content splits into exactly two parts, so "a,b" shows "b". No
        // comma, extra commas, or a trailing comma ("a," splits to one part) show no text. Content
        // must be non-null.
        if (releaseHistoryInfo.getContent().split(",").length == 2) {
            helper.setText(R.id.tv_content, releaseHistoryInfo.getContent().split(",")[1]);
        } else {
            helper.setText(R.id.tv_content, "");
        }



    }
}
