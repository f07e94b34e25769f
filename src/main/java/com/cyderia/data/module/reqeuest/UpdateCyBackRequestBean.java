/*
 * Updates the back page of the road-transport qualification certificate: first issue date,
 * validity start and end, and category, plus rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改从业资格证副页
 */
public class UpdateCyBackRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 初领日期 */
    private String dlyscy_FirstGetLicence;
    /** 有效期起 */
    private String dlyscy_ValidStartTime;
    /** 有效期止 */
    private String dlyscy_ValidEndTime;
    /** 从业类别 */
    private String dlyscy_category;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setDlyscy_FirstGetLicence(String dlyscy_FirstGetLicence) {
        this.dlyscy_FirstGetLicence = dlyscy_FirstGetLicence;
    }

    /**
     * Start and end dates are set separately and never compared here, so an end before the start
     * is stored as given; DateFormatter.isBefore can check the order.
     */
    public void setDlyscy_ValidStartTime(String dlyscy_ValidStartTime) {
        this.dlyscy_ValidStartTime = dlyscy_ValidStartTime;
    }

    public void setDlyscy_ValidEndTime(String dlyscy_ValidEndTime) {
        this.dlyscy_ValidEndTime = dlyscy_ValidEndTime;
    }

    public void setDlyscy_category(String dlyscy_category) {
        this.dlyscy_category = dlyscy_category;
    }
}
