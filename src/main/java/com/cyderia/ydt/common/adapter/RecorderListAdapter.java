package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyderia.util.DateFormatter;
import com.cyderia.data.module.RecorderListModel;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Visitor-record row. The mode chosen at construction decides whether the call button is used.
 */
public class RecorderListAdapter extends BaseQuickAdapter<RecorderListModel, BaseViewHolder> {

    private int mode;

    public RecorderListAdapter(int layoutResId, List<RecorderListModel> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecorderListModel item) {
        if (item == null) return;

        helper.a(R.id.content_view, item.getMsg());
        helper.a(R.id.head_view, R.drawable.icon_default_circle_head);
        helper.a(R.id.name_view, item.getSendName());

        // Only mode 0 shows a call button; every other mode value takes the else branch.
        if (mode == 0) {
            helper.a(R.id.call_button, true);
            helper.a(R.id.call_button);
        } else {
            helper.a(R.id.call_button, false);
        }

        // The time line is written last, so returning early here skips only the time text.
        if (com.blankj.utilcode.util.h.b(item.getCreatetime())) return;
        helper.a(R.id.time_view, DateFormatter.formatTime(item.getCreatetime()) + " 浏览");
    }
}
