/*
 * Holds one appraisal record: its type, id, star level, several level scores, an anonymity marker,
 * a name, and creation and deal times. Every field is a String with a plain getter and setter, so
 * nothing is parsed, range-checked or validated here, and numeric-looking values stay text.
 */
package com.cyderia.data.module;

public class MyAppraiseInfo {
    private String type; //评价类型
    private String appraise_Id;//评价Id
    /**
     * starLevel is text, so comparing two levels with compareTo orders them character by
     * character: 10 sorts before 9.
     */
    private String starLevel;//星级
    private String appraiseContent;//评价内容
    private String xyLevel;//信誉
    private String tdLevel;//态度

    /**
     * These four levels follow the same String pattern as xyLevel and tdLevel, each with its own
     * getter and setter and no shared range.
     */
    private String zsdcLevel;
    private String zsgzLevel;
    private String aqLevel;
    private String sqapLevel;

    /**
     * Stored as a String, so getIsAnonymous returns the raw text, and any test against a flag
     * value is left to the caller.
     */
    private String isAnonymous;//是否匿名
    private String dbName;//被评价人名称
    private String createTime;//评价时间
    private String msg;//评价描述内容
    private String  dealTime;//成交时间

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

    /**
     * The accessors keep the underscore of the appraise_Id field, as getAppraise_Id and
     * setAppraise_Id, so renaming the field means renaming both.
     */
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

    public String getZsdcLevel() {
        return zsdcLevel;
    }

    public void setZsdcLevel(String zsdcLevel) {
        this.zsdcLevel = zsdcLevel;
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
