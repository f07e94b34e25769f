/*
 * Mutable request holder for a rating tied to boxId and sendId: a star level, four further int
 * ratings, an anonymity flag, free text and message references. Every accessor reads or writes its
 * field directly with no checks.
 */
package com.cyderia.data.module.reqeuest;

public class AddSenderAppraiseRequestBean {

    private String boxId;
    private String sendId;
    /**
     * Ints default to 0 and take any value, so an unset rating and an explicit 0 look the same.
     */
    private int starLevel;
    private String appraiseContent;
    /**
     * The four sub-ratings are separate fields, and none is combined into starLevel here.
     */
    private int sqapLevel;
    private int tdLevel ;
    private int xyLevel ;
    /**
     * An int, so values other than 0 and 1 are kept as given.
     */
    private int isAnonymous;
    private int aqLevel;
    /**
     * These string references stay null until set, and nothing checks that they are filled
     * together.
     */
    private String sequenceNo;
    private String msgId;
    private String dbName;
    /**
     * tableName is stored exactly as given, with no quoting or validation.
     */
    private String tableName;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    public int getSqapLevel() {
        return sqapLevel;
    }

    public void setSqapLevel(int sqapLevel) {
        this.sqapLevel = sqapLevel;
    }

    public int getTdLevel() {
        return tdLevel;
    }

    public void setTdLevel(int tdLevel) {
        this.tdLevel = tdLevel;
    }

    public int getXyLevel() {
        return xyLevel;
    }

    public void setXyLevel(int xyLevel) {
        this.xyLevel = xyLevel;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public int getAqLevel() {
        return aqLevel;
    }

    public void setAqLevel(int aqLevel) {
        this.aqLevel = aqLevel;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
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
