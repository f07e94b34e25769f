/*
 * Holds one appraisal record in which every value is a String, the ratings included. It also has
 * the fields msg, dealTime, dbName, type and createTime. Each getter returns its field unchanged
 * and each setter stores its argument without conversion or checks, so anything unset reads as
 * null.
 */
package com.cyderia.data.module;

public class ReceiveAppraiseInfo {
    private String aqLevel;//安全评审

    /**
     * These zsdcLevel accessors sit above the field's declaration further down. Java lets methods
     * use a field declared later in the class, so this order has no effect.
     */
    public String getZsdcLevel() {
        return zsdcLevel;
    }

    public void setZsdcLevel(String zsdcLevel) {
        this.zsdcLevel = zsdcLevel;
    }

    /**
     * The underscore in appraise_Id is also part of getAppraise_Id and setAppraise_Id. Renaming
     * only the field therefore leaves the bean property name, which comes from the accessors, as
     * it is.
     */
    private String appraise_Id;
    private String isAnonymous;
    private String xyLevel;//信用评审
    private String tdLevel;//提单评审
    /**
     * sqapLevel appears only in this class among the rating fields; ReceiptAppraiseModel.DsBean
     * and ReceiveCommentModel have no such field.
     */
    private String sqapLevel;
    private String zsgzLevel;//准时评审
    private String appraiseContent;
    /**
     * starLevel is a String here, while ReceiptAppraiseModel.DsBean and ReceiveCommentModel keep
     * it as an int. Copying the value between these classes therefore needs a conversion.
     */
    private String starLevel;
    private String zsdcLevel;//准时评审
    private String msg;
    private String dealTime;
    private String dbName;
    private String createTime;
    private String type;

    public String getSqapLevel() {
        return sqapLevel;
    }

    public void setSqapLevel(String sqapLevel) {
        this.sqapLevel = sqapLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppraise_Id() {
        return appraise_Id;
    }

    public void setAppraise_Id(String appraise_Id) {
        this.appraise_Id = appraise_Id;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    public String getXyLevel() {
        return xyLevel;
    }

    public void setXyLevel(String xyLevel) {
        this.xyLevel = xyLevel;
    }

    public String getTdLevel() {
        return tdLevel;
    }

    public void setTdLevel(String tdLevel) {
        this.tdLevel = tdLevel;
    }

    public String getZsgzLevel() {
        return zsgzLevel;
    }

    public void setZsgzLevel(String zsgzLevel) {
        this.zsgzLevel = zsgzLevel;
    }

    public String getAqLevel() {
        return aqLevel;
    }

    public void setAqLevel(String aqLevel) {
        this.aqLevel = aqLevel;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }
}
