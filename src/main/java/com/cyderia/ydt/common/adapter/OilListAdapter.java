package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.OileListModel;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Binds each OileListModel to a row showing its full name and its oil amount followed by the unit
 * character 升; null items are skipped.
 */
public class OilListAdapter extends BaseQuickAdapter<OileListModel, BaseViewHolder> {

    public OilListAdapter(int layoutResId, List<OileListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OileListModel item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_name, item.getFullName());
        helper.setText(R.id.tv_oil, item.getOilAmount() + "升");
    }
}
