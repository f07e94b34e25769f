/*
 * Read-only, Serializable chat contact entry: the other user's id and names, the last message and
 * its time, an unread count, a block flag and the location of the related message.
 */
package com.cyderia.data.module.reqeuest;

import java.io.Serializable;

/**
 * 聊天联系人
 */
public class ChatContractBean implements Serializable {
    /** 对方用户编号 */
    private String otherUserId;
    /** 对方昵称 */
    private String otherChatName;
    /** 对方姓名 */
    private String otherFullName;
    /** 最后一条消息 */
    private String msg;
    /** 时间 */
    private String releaseTime;
    /** 未读条数 */
    private int notReadNum;
    /** 是否拉黑：1 已拉黑 */
    private int isBlack;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 信息序号 */
    private String sequenceNo;

    public String getOtherUserId() {
        return otherUserId;
    }

    public String getOtherChatName() {
        return otherChatName;
    }

    public String getOtherFullName() {
        return otherFullName;
    }

    public String getMsg() {
        return msg;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    /**
     * This is an int, so it defaults to 0 when absent, which reads as no unread messages.
     */
    public int getNotReadNum() {
        return notReadNum;
    }

    /**
     * Only the value 1 is documented, meaning blocked; the default is 0.
     */
    public int getIsBlack() {
        return isBlack;
    }

    /**
     * dbName, tableName and sequenceNo locate the related message and match the fields that
     * DealContacRequestBean takes for blocking or deleting a contact.
     */
    public String getDbName() {
        return dbName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }
}
