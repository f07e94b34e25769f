/*
 * Carries five integer level fields, aqLevel, zsgzLevel, tdLevel, xyLevel and zsdcLevel, together
 * with the String fields rtk, un and uid, each exposed through a plain getter and setter.
 */
package com.cyderia.data.module.reqeuest;

public class ReceiveCommentRequestBean {

    /**
     * Every level is a primitive int that defaults to 0, and no setter bounds it, so out-of-range
     * values pass through unchanged.
     */
    private int aqLevel;
    private String rtk;
    private String un;
    private String uid;
    /**
     * Shares aqLevel, tdLevel and xyLevel with MyCommentRequetBean, but has zsgzLevel and
     * zsdcLevel where that bean has sqapLevel.
     */
    private int zsgzLevel;
    private int tdLevel;
    private int xyLevel;
    private int zsdcLevel;

    public int getAqLevel() {
        return aqLevel;
    }

    public void setAqLevel(int aqLevel) {
        this.aqLevel = aqLevel;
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

    public int getZsgzLevel() {
        return zsgzLevel;
    }

    public void setZsgzLevel(int zsgzLevel) {
        this.zsgzLevel = zsgzLevel;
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

    public int getZsdcLevel() {
        return zsdcLevel;
    }

    public void setZsdcLevel(int zsdcLevel) {
        this.zsdcLevel = zsdcLevel;
    }
}
