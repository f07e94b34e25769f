package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.ReleaseInfoModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ReleaseAdapter extends b_2<ReleaseInfoModel, c_2> {

    public ReleaseAdapter(int layoutResId, List<ReleaseInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, ReleaseInfoModel releaseInfoModel) {

        // A null item leaves the row as it was.
        if (releaseInfoModel == null) {
            return;
        }

        // Content and release time are shown exactly as returned, with no formatting.
        helper.a(R.id.tv_content, releaseInfoModel.getContent());
        helper.a(R.id.tv_time, releaseInfoModel.getReleaseTime());


    }
}
