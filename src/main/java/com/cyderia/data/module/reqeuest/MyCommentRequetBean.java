/*
 * Carries four integer level fields, aqLevel, sqapLevel, tdLevel and xyLevel, together with the
 * String fields rtk, un and uid, each with a plain getter and setter.
 */
package com.cyderia.data.module.reqeuest;

public class MyCommentRequetBean {

    /**
     * The level fields are primitive ints, so an unset level reads as 0 and no setter limits the
     * range: any int, including a negative one, is stored.
     */
    private int aqLevel;
    private String rtk;
    private String un;
    private String uid;
    private int sqapLevel;
    private int tdLevel;
    private int xyLevel;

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
}
