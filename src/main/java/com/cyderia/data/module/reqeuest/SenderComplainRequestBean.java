/*
 * Holds the fields of one complaint request as plain strings, each with a getter and setter that
 * store and return the value unchanged.
 */
package com.cyderia.data.module.reqeuest;

public class SenderComplainRequestBean {

    /**
     * msgId : string
     * respondentId : string
     * complaintContent : string
     * dbName : string
     * tableName : string
     */

    private String msgId;
    /**
     * All five fields are Strings that stay null until set. Nothing here requires any of them
     * before the bean is passed on.
     */
    private String respondentId;
    private String complaintContent;
    private String dbName;
    private String tableName;



    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getRespondentId() {
        return respondentId;
    }

    public void setRespondentId(String respondentId) {
        this.respondentId = respondentId;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
