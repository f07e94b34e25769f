/*
 * Mutable holder for four string values, each with a plain getter and setter and no checks, so any
 * field never set stays null when the object is read or serialized.
 */
package com.cyderia.data.module.reqeuest;

public class AddBlackRequestBean {

    private String otherUserId;
    /**
     * Kept as a string, and no time format is parsed or enforced here.
     */
    private String releaseTime;
    private String msg;
    private String sequenceNo;

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
