/*
 * Edits a published message: the new text plus the database, table and sequence number that locate
 * the existing record.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改已发布的信息
 */
public class UpdateMsgRequestBean {
    /** 信息内容 */
    private String msg;
    /** 库名 */
    private String dbName;
    /** 表名 */
    private String tableName;
    /** 信息序号 */
    private String sequenceNo;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * The sequence number is text, as in the other request beans.
     */
    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
