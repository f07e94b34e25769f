/*
 * Mutable holder for five strings, rtk, un, uid, msgId and msgdbName, each null until set and
 * stored as given.
 */
package com.cyderia.data.module.reqeuest;

public class CommentRequestBean {
    /**
     * These setters store their argument directly, unlike BaseRequestBean, which reads the stored
     * preference instead.
     */
    private String rtk;
    private String un;
    private String uid;
    private String msgId;
    private String msgdbName;

    public String getMsgdbName() {
        return msgdbName;
    }

    public void setMsgdbName(String msgdbName) {
        this.msgdbName = msgdbName;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
