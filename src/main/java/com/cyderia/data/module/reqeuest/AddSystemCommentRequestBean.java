/*
 * Mutable holder for three plain string fields plus complaint text and an int complaint type, each
 * with a direct getter and setter and no checks.
 */
package com.cyderia.data.module.reqeuest;

public class AddSystemCommentRequestBean {
    private String rtk;
    private String un;
    private String uid;
    private String complaintContent;
    /**
     * Defaults to 0 when unset, and the class defines no allowed values, so any int is stored.
     */
    private int complaintType;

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

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    public int getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(int complaintType) {
        this.complaintType = complaintType;
    }
}
