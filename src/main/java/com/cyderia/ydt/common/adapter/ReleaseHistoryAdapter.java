package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.ReleaseHistoryInfo;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ReleaseHistoryAdapter extends b_2<ReleaseHistoryInfo, c_2> {

    public ReleaseHistoryAdapter(int layoutResId, List<ReleaseHistoryInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, ReleaseHistoryInfo releaseHistoryInfo) {

        // Text is used only when content splits into exactly two parts, so "a,b" shows "b". No
        // comma, extra commas, or a trailing comma ("a," splits to one part) are skipped. Content
        // must be non-null.
        if (releaseHistoryInfo.getContent().split(",").length == 2) {
            helper.a(R.id.tv_content, releaseHistoryInfo.getContent().split(",")[1]);
        }


        helper.a(R.id.tv_use);
        helper.a(R.id.tv_delete);

    }
}
