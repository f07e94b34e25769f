/*
 * Write-only request for complaints on one message, identified by dbName, msgId and tableName, the
 * same fields as GetSenderComplaintRequestBean.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 查询运单投诉
 */
public class GetComplaintRequestBean {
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
