/*
 * Mutable holder for three plain string fields, a complaint id, an int star level and free-text
 * content, all set and read directly.
 */
package com.cyderia.data.module.reqeuest;

public class AddSysEvealrequestBean {
    /**
     * rtk, un and uid store whatever the caller passes, unlike BaseRequestBean, whose setters
     * ignore their argument.
     */
    private String rtk;
    private String un;
    private String uid;
    private String complaintId;
    /**
     * Defaults to 0 and accepts any int, with no range enforced.
     */
    private int starLevel;
    private String appraiseContent;

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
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
}
