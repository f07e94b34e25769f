package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyderia.data.module.ChatMsgBean;
import com.jyt.wlhy_client.R;

import java.util.List;

/**
 * Chat thread with two row layouts: sent messages and received messages.
 */
public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder> {

    private String sendName;
    private String receiveName;

    public ChatMessageAdapter(List<ChatMsgBean> data, String sendName, String receiveName) {
        super(data);
        a(0, R.layout.item_msg_send);
        a(1, R.layout.item_msg_receive);
        this.sendName = sendName;
        this.receiveName = receiveName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBean item) {
        if (item == null) return;

        // The returned position is not used.
        helper.getAdapterPosition();

        //--------------------发送-----------------
        switch (helper.getItemViewType()) {
            case 0:
                if (item.getType() == 0) {
                    helper.a(R.id.layout_info, false);
                } else {
                    helper.a(R.id.layout_info, true);
                    helper.a(R.id.layout_do, true);
                    helper.a(R.id.tv_box_num, "箱量：" + item.getNum());
                    helper.a(R.id.tv_price, "单价：" + item.getYunfei() + "元");

                    //取消
                    if (item.getType() == 4 || item.getType() == 1) {
                        helper.a(R.id.tv_cancel, true);
                        helper.a(R.id.tv_status, false);
                        helper.a(R.id.tv_cancel, "取消");
                        helper.a(R.id.tv_cancel);
                    } else {
                        if (item.getType() == 5) {
                            helper.a(R.id.tv_cancel, false);
                            helper.a(R.id.tv_status, true);
                            helper.a(R.id.tv_status, "状态：已取消");
                        } else if (item.getType() == 3) {
                            helper.a(R.id.tv_cancel, false);
                            helper.a(R.id.tv_status, true);
                            helper.a(R.id.tv_status, "状态：已拒绝");
                        } else if (item.getType() == 2) {
                            helper.a(R.id.tv_cancel, false);
                            helper.a(R.id.tv_status, true);
                            helper.a(R.id.tv_status, "状态：已成交");
                        }
                    }
                }
                helper.a(R.id.tv_userName, sendName + "  " + item.getCreateTime());

                break;
            case 1:
                if (item.getType() == 0) {
                    helper.a(R.id.layout_info, false);
                } else {
                    helper.a(R.id.layout_info, true);
                    helper.a(R.id.layout_do_info, true);
                    helper.a(R.id.tv_box_num, "箱量：" + item.getNum());
                    helper.a(R.id.tv_price, "单价：" + item.getYunfei() + "元");

                    // Received offers of type 1 get deal and refuse actions. Types 2, 3 and 5 show
                    // a final status, and type 4 matches no branch here.
                    if (item.getType() == 1) {
                        helper.a(R.id.layout_do, true);
                        helper.a(R.id.tv_deal);
                        helper.a(R.id.tv_refuse);
                        helper.a(R.id.tv_status, false);
                    } else {
                        if (item.getType() == 2) {
                            helper.a(R.id.layout_do, false);
                            helper.a(R.id.tv_status, true);
                            helper.a(R.id.tv_status, "状态：已成交");
                        } else if (item.getType() == 3) {
                            helper.a(R.id.layout_do, false);
                            helper.a(R.id.tv_status, true);
                            helper.a(R.id.tv_status, "状态：已拒绝");
                        } else if (item.getType() == 5) {
                            helper.a(R.id.layout_do, false);
                            helper.a(R.id.tv_status, true);
                            helper.a(R.id.tv_status, "状态：已取消");
                        }
                    }
                }
                helper.a(R.id.tv_userName, receiveName + "  " + item.getCreateTime());

                break;
        }

        helper.a(R.id.mTextView, item.getChatMsg());
    }

    /**
     * Every sent row shows sendName, so the whole list is rebound after it changes.
     */
    public void setSendName(String sendName) {
        this.sendName = sendName;
        notifyDataSetChanged();
    }
}
