/*
 * Write-only request that removes one of the user's taken orders by its application id, within the
 * database and table given.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 删除我接的单
 */
public class MyReceiveOrderDeleteRequestBean {
    /** 申请编号 */
    private String applyId;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
