/*
 * Holds one chat-sending request: a receiver id plus a list of message entries, each entry a
 * nested bean of plain properties. A caller fills the outer bean, builds ChatDataListBean objects
 * and passes the list through setChatDataList. No step checks ids, types or amounts.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;
import java.util.List;

public class SendChatMsgRequestBean {
    private String receiveId;

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    /**
     * Stays null until setChatDataList is called, so a reader must check for null rather than
     * expect an empty list.
     */
    private List<ChatDataListBean> chatDataList;

    /**
     * Returns the same list object that was stored, not a copy, so adding to it or clearing it
     * changes this request's contents.
     */
    public List<ChatDataListBean> getChatDataList() {
        return chatDataList;
    }

    public void setChatDataList(List<ChatDataListBean> chatDataList) {
        this.chatDataList = chatDataList;
    }

    /**
     * Static nested, so an entry can be created as new SendChatMsgRequestBean.ChatDataListBean()
     * without an outer instance. chatMsg, num and shorterForm sit beside the listed fields, and no
     * code here relates them to msg.
     */
    public static class ChatDataListBean {
        /**
         * msg : 消息内容
         * otherUserId : 对方的用户id
         * releaseTime : 发布时间
         * senderId : 发送人id
         * sequenceNo : 流水号
         * serialNumber : 序号
         * type : 消息类型
         * yunfei : 运费
         */

        private String chatMsg;
        private String msg;
        private int num;
        private String otherUserId;
        private String releaseTime;
        private String senderId;
        private String sequenceNo;
        private String serialNumber;
        private String shorterForm;
        /**
         * A primitive int, so an entry whose type was never set reads 0, which cannot be told
         * apart from an explicit 0.
         */
        private int type;
        /**
         * A BigDecimal here, so exact decimal scale is kept: a value set from new
         * BigDecimal("12.50") comes back with scale 2. SendBoxRequestBean holds its yunfei as an
         * untouched String instead.
         */
        private BigDecimal yunfei;

        public String getChatMsg() {
            return chatMsg;
        }

        public void setChatMsg(String chatMsg) {
            this.chatMsg = chatMsg;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOtherUserId() {
            return otherUserId;
        }

        public void setOtherUserId(String otherUserId) {
            this.otherUserId = otherUserId;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getSequenceNo() {
            return sequenceNo;
        }

        public void setSequenceNo(String sequenceNo) {
            this.sequenceNo = sequenceNo;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getShorterForm() {
            return shorterForm;
        }

        public void setShorterForm(String shorterForm) {
            this.shorterForm = shorterForm;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BigDecimal getYunfei() {
            return yunfei;
        }

        public void setYunfei(BigDecimal yunfei) {
            this.yunfei = yunfei;
        }
    }
}
