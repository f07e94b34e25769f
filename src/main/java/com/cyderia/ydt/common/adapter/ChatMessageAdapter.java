/*
 * Renders a chat conversation in two layouts. View type 0 uses item_msg_send and type 1 uses
 * item_msg_receive, and BaseMultiItemQuickAdapter picks the type for each ChatMsgBean. Within each
 * layout, getType decides whether an offer card appears and whether it carries action controls or
 * a final status line. The names passed to the constructor head each row. setSendName swaps the
 * sender name and redraws all rows, while receiveName stays fixed after construction.
 */
package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyderia.data.module.ChatMsgBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder> {

    /**
     * Used in the header of every type 0 row; setSendName replaces it.
     */
    private String sendName;
    private String receiveName;

    public ChatMessageAdapter(List<ChatMsgBean> data, String sendName, String receiveName) {
        super(data);
        // Registering these ids routes taps on cancel, deal and refuse to the adapter's
        // child-click listener, whichever layout holds them.
        addChildClickViewIds(R.id.tv_cancel, R.id.tv_deal, R.id.tv_refuse);
        addItemType(0, R.layout.item_msg_send);
        addItemType(1, R.layout.item_msg_receive);
        this.sendName = sendName;
        this.receiveName = receiveName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBean item) {
        if (item == null) return;

        helper.getAdapterPosition();

        //--------------------发送-----------------
        switch (helper.getItemViewType()) {
            // Sent rows: type 0 shows no offer card. Any other type shows box count and unit
            // price, then a cancel button for types 1 and 4 or a status text for types 5, 3 and 2.
            case 0:
                if (item.getType() == 0) {
                    // setGone with true removes the view from layout; with false it shows the
                    // view.
                    helper.setGone(R.id.layout_info, true);
                } else {
                    helper.setGone(R.id.layout_info, false);
                    helper.setGone(R.id.layout_do, false);
                    helper.setText(R.id.tv_box_num, "箱量：" + item.getNum());
                    helper.setText(R.id.tv_price, "单价：" + item.getYunfei() + "元");

                    //取消
                    if (item.getType() == 4 || item.getType() == 1) {
                        // Types 1 and 4 show the cancel button and hide the status line.
                        helper.setGone(R.id.tv_cancel, false);
                        helper.setGone(R.id.tv_status, true);
                        helper.setText(R.id.tv_cancel, "取消");
                    } else {
                        // A type outside 0 to 5 matches no branch and leaves tv_cancel and
                        // tv_status as the reused row had them.
                        if (item.getType() == 5) {
                            helper.setGone(R.id.tv_cancel, true);
                            helper.setGone(R.id.tv_status, false);
                            helper.setText(R.id.tv_status, "状态：已取消");
                        } else if (item.getType() == 3) {
                            helper.setGone(R.id.tv_cancel, true);
                            helper.setGone(R.id.tv_status, false);
                            helper.setText(R.id.tv_status, "状态：已拒绝");
                        } else if (item.getType() == 2) {
                            helper.setGone(R.id.tv_cancel, true);
                            helper.setGone(R.id.tv_status, false);
                            helper.setText(R.id.tv_status, "状态：已成交");
                        }
                    }
                }
                // Header is the name, two spaces, then the creation time; name "A" with time "t"
                // gives "A  t".
                helper.setText(R.id.tv_userName, sendName + "  " + item.getCreateTime());

                break;
            // Received rows mirror sent rows, but they toggle layout_do, the action area, instead
            // of tv_cancel; layout_do_info is always shown for offers.
            case 1:
                if (item.getType() == 0) {
                    helper.setGone(R.id.layout_info, true);
                } else {
                    helper.setGone(R.id.layout_info, false);
                    helper.setGone(R.id.layout_do_info, false);
                    helper.setText(R.id.tv_box_num, "箱量：" + item.getNum());
                    helper.setText(R.id.tv_price, "单价：" + item.getYunfei() + "元");

                    // Received offers of type 1 or 4 get deal and refuse actions. Types 2, 3 and 5 show
                    // a final status.
                    if (item.getType() == 4 || item.getType() == 1) {
                        helper.setGone(R.id.layout_do, false);
                        helper.setGone(R.id.tv_status, true);
                    } else {
                        // As on sent rows, a type outside 0 to 5 leaves layout_do and tv_status
                        // unchanged.
                        if (item.getType() == 2) {
                            helper.setGone(R.id.layout_do, true);
                            helper.setGone(R.id.tv_status, false);
                            helper.setText(R.id.tv_status, "状态：已成交");
                        } else if (item.getType() == 3) {
                            helper.setGone(R.id.layout_do, true);
                            helper.setGone(R.id.tv_status, false);
                            helper.setText(R.id.tv_status, "状态：已拒绝");
                        } else if (item.getType() == 5) {
                            helper.setGone(R.id.layout_do, true);
                            helper.setGone(R.id.tv_status, false);
                            helper.setText(R.id.tv_status, "状态：已取消");
                        }
                    }
                }
                helper.setText(R.id.tv_userName, receiveName + "  " + item.getCreateTime());

                break;
        }

        // The message text is set after the switch, so it is written for both view types. A view
        // type other than 0 or 1 gets only this text.
        helper.setText(R.id.mTextView, item.getChatMsg());
    }

    /**
     * Each sent row embeds the sender name in its header, so notifyDataSetChanged rebinds every
     * row to show the new name.
     */
    public void setSendName(String sendName) {
        this.sendName = sendName;
        notifyDataSetChanged();
    }
}
