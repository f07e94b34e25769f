/*
 * Mutable holder for five strings naming a respondent, a message, complaint text, and a database
 * and table name, and every accessor is a direct read or write.
 */
package com.cyderia.data.module.reqeuest;

public class ComplaintRequestBean {

    private String respondentId;
    private String msgId;
    private String complaintContent;
    /**
     * dbName and tableName are stored as given and are null until set, and nothing checks that
     * they are set together.
     */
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
