/*
 * Lists records with message, a default avatar, sender name and a formatted time followed by "
 * 浏览". The mode given at construction decides the call button for every row: mode 0 shows it and
 * any other value hides it. call_button is registered as a child-click view, so taps reach the
 * adapter's child-click listener.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.util.DateFormatter;
import com.cyderia.data.module.RecorderListModel;
import com.jyt.wlhy_client.R;

import java.util.List;

public class RecorderListAdapter extends BaseQuickAdapter<RecorderListModel, BaseViewHolder> {

    private int mode;

    public RecorderListAdapter(int layoutResId, List<RecorderListModel> data, int mode) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.call_button);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecorderListModel item) {
        if (item == null) return;

        helper.setText(R.id.content_view, item.getMsg());
        // Every row gets the same default avatar, whatever the item holds.
        helper.setImageResource(R.id.head_view, R.drawable.icon_default_circle_head);
        helper.setText(R.id.name_view, item.getSendName());

        if (mode == 0) {
            helper.setGone(R.id.call_button, false);
        } else {
            helper.setGone(R.id.call_button, true);
        }

        // The time line is written last, so a blank time clears only the time text.
        if (com.blankj.utilcode.util.StringUtils.isSpace(item.getCreatetime())) {
            helper.setText(R.id.time_view, "");
            return;
        }
        // The time string goes through DateFormatter.formatTime before " 浏览" is appended.
        helper.setText(R.id.time_view, DateFormatter.formatTime(item.getCreatetime()) + " 浏览");
    }
}
