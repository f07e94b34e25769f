/*
 * Write-only request that deletes a message, identified by msgId within the database and table
 * named by dbName and tableName.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 删除信息
 */
public class DeleteMsgRequestBean {
    /** 库名 */
    private String dbName;
    /** 信息编号 */
    private String msgId;
    /** 表名 */
    private String tableName;

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
