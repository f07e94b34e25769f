/*
 * Records the annual review date of the qualification certificate, together with rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改从业资格证年审
 */
public class UpdateCyYearRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 年审日期 */
    private String dlyscy_AnnualReviewDate;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    /**
     * Text date; nothing here checks its format.
     */
    public void setDlyscy_AnnualReviewDate(String dlyscy_AnnualReviewDate) {
        this.dlyscy_AnnualReviewDate = dlyscy_AnnualReviewDate;
    }
}
