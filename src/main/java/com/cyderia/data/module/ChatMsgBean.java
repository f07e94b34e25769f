/*
 * Models one chat message for a multi-type list. getItemType, required by MultiItemEntity, returns
 * itemType, which the adapter uses to choose the row view; type separately classifies the content.
 * Two overlapping field sets exist: one with chatMsg and createTime, and one with msg,
 * releaseTime, senderId and the sequence numbers. Which set is filled depends on the caller.
 */
package com.cyderia.data.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;

public class ChatMsgBean implements MultiItemEntity {

    /**
     * Defaults to 0, so a bean whose itemType is never set is laid out as view type 0. Set it
     * before the bean reaches the adapter.
     */
    private int itemType = 0; //多类型 0是我  1是对方  2是系统  3是退运

    private String chatMsg;//消息内容
    /**
     * Independent of itemType. For example, a type 1 system message still needs its itemType set
     * on its own, since neither value is derived from the other.
     */
    private int type;   //0是结束系统消息  1是系统消息 2 文本消息 3运费信息 4指令消息 5 请求系统消息 6特殊消息，在msg加个标识 为1时候 联系客服
    /**
     * isRead, isMe and num are primitive ints that read 0 when never set, which cannot be told
     * apart from an explicit 0.
     */
    private int isRead; //0已读1未读
    private String createTime;// 消息发送时间
    private int isMe;//1是我自己，
    /**
     * BigDecimal keeps the freight amount exact. It is null unless set, and amounts should be
     * compared with compareTo, because equals also compares scale: 5.0 and 5.00 are not equal.
     */
    private BigDecimal yunfei; //运费
    private int num;//运费组件 0 1

    private String serialNumber;//消息内容序列号
    private String msg;//消息内容
    private String otherUserId;//对方IMUserId（聊天室ID）
    private String releaseTime;//消息发送时间
    private String senderId;//发送人IMUserId
    private String sequenceNo;//消息序列号

    private String shorterForm; //指令消息的短整型


    public String getShorterForm() {
        return shorterForm;
    }

    public void setShorterForm(String shorterForm) {
        this.shorterForm = shorterForm;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public BigDecimal getYunfei() {
        return yunfei;
    }

    public void setYunfei(BigDecimal yunfei) {
        this.yunfei = yunfei;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Implements the MultiItemEntity contract; the list adapter calls this for each row to pick
     * its view type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
}
