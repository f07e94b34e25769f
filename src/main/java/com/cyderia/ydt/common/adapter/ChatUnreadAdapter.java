/*
 * Shows conversations with the other party's name, last message, time and an unread-count badge
 * over layout_message. The QBadgeView is created on the first bind of a row view and kept in that
 * view's tag. Later binds of the same reused view find the tag and only update the count.
 */
package com.cyderia.ydt.common.adapter;

import android.view.Gravity;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.App;
import com.cyderia.data.module.reqeuest.ChatContractBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ChatUnreadAdapter extends BaseQuickAdapter<ChatContractBean, BaseViewHolder> {

    public ChatUnreadAdapter(int layoutResId, List<ChatContractBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatContractBean item) {
        if (item == null) return;

        helper.setText(R.id.tv_name, item.getOtherChatName());
        helper.setText(R.id.tv_content, item.getMsg());
        helper.setText(R.id.tv_time, item.getReleaseTime());
        // The cast assumes layout_message is a RelativeLayout in the row layout.
        RelativeLayout layoutMessage = (RelativeLayout) helper.getView(R.id.layout_message);

        Object tag = layoutMessage.getTag();

        //设置未读消息数量
        if (tag == null) {
            // First bind of this view: the badge is built with the application context, attached
            // to layoutMessage, and sized and anchored at the top-end corner.
            q.rorbin.badgeview.QBadgeView badgeBmd;
            badgeBmd = new q.rorbin.badgeview.QBadgeView(App.getAppContext());
            badgeBmd.bindTarget(layoutMessage);
            badgeBmd.setBadgeTextSize(10.0F, true);
            badgeBmd.setBadgePadding(10.0F, false);
            badgeBmd.setBadgeGravity(Gravity.END | Gravity.TOP);
            badgeBmd.setGravityOffset(2.0F, true);
            if (item.getNotReadNum() > 0) {
                // Counts of 99 or more show "99+": 150 gives "99+" and 7 gives "7".
                if (item.getNotReadNum() >= 99) {
                    badgeBmd.setBadgeText("99+");
                } else {
                    badgeBmd.setBadgeText(item.getNotReadNum() + "");
                }
            } else {
                badgeBmd.setBadgeNumber(0);
            }
            // Storing the badge in the tag makes later binds take the else branch and reuse it
            // instead of attaching another.
            layoutMessage.setTag(badgeBmd);
        } else {
            q.rorbin.badgeview.QBadgeView badgeBmd = (q.rorbin.badgeview.QBadgeView) tag;
            if (item.getNotReadNum() > 0) {
                // A reused badge takes the raw count through setBadgeNumber rather than the "99+"
                // text path, so 150 is passed as 150.
                badgeBmd.setBadgeNumber(item.getNotReadNum());
            } else {
                badgeBmd.setBadgeNumber(0);
            }

        }
    }


}
