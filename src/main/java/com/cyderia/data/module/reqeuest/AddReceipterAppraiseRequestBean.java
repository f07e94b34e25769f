/*
 * Mutable request holder for a rating tied to boxId and receiptId, made of a star level, five
 * further int ratings, a free-text appraisal and message references. Each setter stores its
 * argument unchanged and each getter returns it, so no field is checked or derived.
 */
package com.cyderia.data.module.reqeuest;

public class AddReceipterAppraiseRequestBean {

    private String boxId;
    private String receiptId;
    /**
     * Ints default to 0, so an unset rating reads the same as an explicit 0, and no range is
     * checked.
     */
    private int starLevel;
    private String appraiseContent;
    /**
     * The five sub-ratings are independent fields, and nothing sums or averages them into
     * starLevel.
     */
    private int zsdcLevel;
    private int zsgzLevel ;
    private int tdLevel ;
    private int xyLevel ;
    private int aqLevel;
    /**
     * Stored as an int, so any value is kept, not only 0 or 1.
     */
    private int isAnonymous;
    /**
     * sequenceNo and msgId are independent of each other and of the ids above, and this class
     * requires none of them.
     */
    private String sequenceNo;
    private String msgId;
    /**
     * dbName and tableName are opaque strings stored as given, and they are null until set.
     */
    private String dbName;
    private String tableName;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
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

    public int getZsdcLevel() {
        return zsdcLevel;
    }

    public void setZsdcLevel(int zsdcLevel) {
        this.zsdcLevel = zsdcLevel;
    }

    public int getZsgzLevel() {
        return zsgzLevel;
    }

    public void setZsgzLevel(int zsgzLevel) {
        this.zsgzLevel = zsgzLevel;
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

    public int getAqLevel() {
        return aqLevel;
    }

    public void setAqLevel(int aqLevel) {
        this.aqLevel = aqLevel;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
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
