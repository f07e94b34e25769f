/*
 * Mutable request holder pairing string identifiers with several int ratings, and every accessor
 * reads or writes its field directly with no validation. Unset strings stay null, while the int
 * fields default to 0, so a reader cannot tell an unset rating from an explicit 0.
 */
package com.cyderia.data.module.reqeuest;

public class AddEvaluateRequestBean {

    /**
     * rtk, un and uid are plain fields here and hold only what the caller passes, unlike
     * BaseRequestBean, whose setters ignore their argument.
     */
    private String rtk;
    private String un;
    private String uid;
    private String wccyunId;
    private String sendId;
    /**
     * No range is enforced, so whatever int the caller passes, including negatives, is stored.
     */
    private int starLevel;
    private String appraiseContent;
    private String sequenceNo;
    /**
     * Like starLevel, these four ratings accept any int and read 0 until set.
     */
    private int sqapLevel;
    private int tdLevel ;
    private int xyLevel ;
    private int aqLevel;
    /**
     * An int rather than a boolean, so values other than 0 and 1 pass through unchanged.
     */
    private int isAnonymous;
    /**
     * msgId and msgdbName are set independently, and nothing here checks that both are present.
     */
    private String msgId;
    private String msgdbName;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getMsgdbName() {
        return msgdbName;
    }

    public void setMsgdbName(String msgdbName) {
        this.msgdbName = msgdbName;
    }

    public int getAqLevel() {
        return aqLevel;
    }

    public void setAqLevel(int aqLevel) {
        this.aqLevel = aqLevel;
    }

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


    public String getWccyunId() {
        return wccyunId;
    }

    public void setWccyunId(String wccyunId) {
        this.wccyunId = wccyunId;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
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

    public int getSqapLevel() {
        return sqapLevel;
    }

    public void setSqapLevel(int sqapLevel) {
        this.sqapLevel = sqapLevel;
    }

    public int getTdLevel() {
        return tdLevel;
    }

    public void setTdLevel(int tdLevel) {
        this.tdLevel = tdLevel;
    }

    public int getXyLevel() {
        return xyLevel;
    }

    public void setXyLevel(int xyLevel) {
        this.xyLevel = xyLevel;
    }


    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
