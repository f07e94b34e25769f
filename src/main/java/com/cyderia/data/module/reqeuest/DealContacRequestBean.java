/*
 * Write-only request to block or delete a chat contact that names the other user and locates the
 * message by database, table and sequence.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 处理聊天联系人（拉黑/删除）
 */
public class DealContacRequestBean {
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 对方用户编号 */
    private String otherUserId;
    /** 信息序号 */
    private String sequenceNo;

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * otherUserId names the contact, and the other three fields match those that ChatContractBean
     * exposes.
     */
    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
