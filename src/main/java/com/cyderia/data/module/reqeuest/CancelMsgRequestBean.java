/*
 * Mutable holder for two strings, sequenceNo and getTime, each null until set and stored unchanged
 * with no parsing or validation.
 */
package com.cyderia.data.module.reqeuest;

public class CancelMsgRequestBean {

    private String sequenceNo;
    private String getTime;

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
