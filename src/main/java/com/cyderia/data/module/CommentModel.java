/*
 * Holds one review record in which every field is a String. appraise_Id, boxId, wccyunId, userId
 * and sendId tie it to a box and the parties. starLevel with the sqap, td and xy levels hold the
 * ratings, alongside the text, two timestamps and isAnonymous. The class only stores values and
 * checks nothing.
 */
package com.cyderia.data.module;

public class CommentModel {


    private String appraise_Id;
    private String boxId;
    private String wccyunId;
    private String userId;
    private String sendId;
    /**
     * A String, unlike the int starLevel in CommentInfoModel, so converting needs Integer.parseInt
     * with a guard for null or non-numeric text.
     */
    private String starLevel;
    private String appraiseContent;
    /**
     * createDatetime and updateDatetime are raw text, so ordering reviews by time needs parsing
     * unless the format sorts as text.
     */
    private String createDatetime;
    private String updateDatetime;
    private String sqapLevel;
    private String tdLevel;
    private String xyLevel;
    /**
     * Also a String, so callers must compare it against the exact text the data uses rather than
     * test it as a boolean.
     */
    private String isAnonymous;

    public String getAppraise_Id() {
        return appraise_Id;
    }

    public void setAppraise_Id(String appraise_Id) {
        this.appraise_Id = appraise_Id;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getWccyunId() {
        return wccyunId;
    }

    public void setWccyunId(String wccyunId) {
        this.wccyunId = wccyunId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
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

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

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

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
