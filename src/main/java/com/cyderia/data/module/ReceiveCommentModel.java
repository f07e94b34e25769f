/*
 * Carries one received comment: five rating fields held as Strings, an int starLevel, the text, a
 * creation time string, a serial number and a full name. Getters and setters pass values through
 * untouched, so unset fields read as null, or 0 for starLevel.
 */
package com.cyderia.data.module;

public class ReceiveCommentModel {
    private String zsgzLevel;//准时工作
    private String tdLevel;//提单
    private String aqLevel;//安全
    private String xyLevel;//信用
    private String zsdcLevel;//准时到车
    private String fullName;

    public String getAqLevel() {
        return aqLevel;
    }

    public void setAqLevel(String aqLevel) {
        this.aqLevel = aqLevel;
    }

    /**
     * Only starLevel is an int here. The other ratings are Strings, so code that compares or sums
     * them must convert those first.
     */
    private int starLevel;

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    private String appraiseContent;


    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    /**
     * This field is named createDatetime, while the other appraisal classes use createTime, so
     * matching fields by name would not link the two.
     */
    private String createDatetime;

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * serialNum is declared after its accessors, which has no effect in Java.
     */
    private String serialNum;

    public String getZsgzLevel() {
        return zsgzLevel;
    }

    public void setZsgzLevel(String zsgzLevel) {
        this.zsgzLevel = zsgzLevel;
    }

    public String getTdLevel() {
        return tdLevel;
    }

    public void setTdLevel(String tdLevel) {
        this.tdLevel = tdLevel;
    }

    public String getXyLevel() {
        return xyLevel;
    }

    public void setXyLevel(String xyLevel) {
        this.xyLevel = xyLevel;
    }

    public String getZsdcLevel() {
        return zsdcLevel;
    }

    public void setZsdcLevel(String zsdcLevel) {
        this.zsdcLevel = zsdcLevel;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
