/*
 * Shows chat messages as rows of short name, message text and creation time.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.ChatMsgBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<ChatMsgBean, BaseViewHolder> {

    public ChatListAdapter(int layoutResId, List<ChatMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBean item) {
        // A null item skips binding, so the row keeps the texts it held before.
        if (item == null) return;
        helper.setText(R.id.tv_name, item.getShorterForm());
        helper.setText(R.id.tv_content, item.getChatMsg());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
