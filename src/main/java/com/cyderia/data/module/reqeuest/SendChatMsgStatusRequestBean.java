/*
 * Changes a chat message's status, naming the other party, the message's sequence number and
 * serial number, and the new status as an int.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改聊天消息状态
 */
public class SendChatMsgStatusRequestBean {
    /** 对方用户编号 */
    private String otherUserId;
    /** 信息序号 */
    private String sequenceNo;
    /** 消息流水号 */
    private String serialNumber;
    /** 状态 */
    private int type;

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * An unset type stays 0; the class gives no meaning to its values.
     */
    public void setType(int type) {
        this.type = type;
    }
}
