package com.cyderia.ydt.common.adapter;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyderia.data.App;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Unread-chat row with name, last message and time, plus an unread-count badge kept on the message
 * layout.
 */
public class ChatUnreadAdapter extends BaseQuickAdapter<ChatContractBean, BaseViewHolder> {

    public ChatUnreadAdapter(int layoutResId, List<ChatContractBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatContractBean item) {
        if (item == null) return;

        helper.a(R.id.tv_name, item.getOtherChatName());
        helper.a(R.id.tv_content, item.getMsg());
        helper.a(R.id.tv_time, item.getReleaseTime());
        RelativeLayout layoutMessage = (RelativeLayout) helper.b(R.id.layout_message);

        // The badge object is cached in the layout's tag so a reused view is not given a second
        // one.
        Object tag = layoutMessage.getTag();

        //设置未读消息数量
        if (tag == null) {
            c.a.a.e badgeBmd;
            badgeBmd = new c.a.a.e(App.getAppContext());
            badgeBmd.a(layoutMessage);
            badgeBmd.a(10.0F, true);
            badgeBmd.b(10.0F, false);
            badgeBmd.b(Gravity.END | Gravity.TOP);
            badgeBmd.c(2.0F, true);
            // The tag is stored only when the count is positive. A view first bound with zero
            // unread builds a new badge on its next bind.
            if (item.getNotReadNum() > 0) {
                // Counts of 99 or more read "99+" on this first-creation path.
                if (item.getNotReadNum() >= 99) {
                    badgeBmd.a("99+");
                } else {
                    badgeBmd.a(item.getNotReadNum() + "");
                }
                layoutMessage.setTag(badgeBmd);
            } else {
                badgeBmd.a(0);
            }
        } else {
            c.a.a.e badgeBmd = (c.a.a.e) tag;
            if (item.getNotReadNum() > 0) {
                badgeBmd.a(item.getNotReadNum());
            } else {
                badgeBmd.a(0);
            }

        }
    }


}
