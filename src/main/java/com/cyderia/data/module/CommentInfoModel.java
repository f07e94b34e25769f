/*
 * Holds one review as shown back to a user. It has starLevel as an int, further ratings as
 * Strings, the text, the creation time, the serial number of the rated item, and the reviewer's
 * fullName.
 */
package com.cyderia.data.module;

/**
 * The int starLevel can be used in rating arithmetic directly, while the String levels need
 * parsing first. An unset starLevel reads 0, outside the 1 to 5 range its comment gives, so 0 can
 * mark a missing rating.
 */
public class CommentInfoModel {
    //客服1-5星
    private int starLevel;
    //服务态度1-5星
    private String sqapLevel;
    //投递速度
    private String tdLevel;
    //信用
    private String xyLevel;
    //安全
    private String aqLevel;
    //给的评价
    private String appraiseContent;
    //创建时间
    private String createDatetime;
    //编码   发单方评价 就是 提单单号，给网约车评价就是托运集装箱编码
    private String serialNum;
    //名字
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAqLevel() {
        return aqLevel;
    }

    public void setAqLevel(String aqLevel) {
        this.aqLevel = aqLevel;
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

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    /**
     * What serialNum holds depends on which side was rated, so callers must know the review
     * direction before treating it as a bill number or a box code.
     */
    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * CommentModel has the same sqap, td and xy levels, also as Strings, but has no aqLevel, so a
     * conversion from it leaves aqLevel null.
     */
    public String getSqapLevel() {
        return sqapLevel;
    }

    public void setSqapLevel(String sqapLevel) {
        this.sqapLevel = sqapLevel;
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
}
