/*
 * Updates the emblem side of the identity card: rtk, uid and un plus the expiry date, issue date
 * and issuing authority.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改身份证国徽面
 */
public class UpdateCardBackRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 有效期至 */
    private String sfz_ExpiryDate;
    /** 签发日期 */
    private String sfz_IssuingDate;
    /** 签发机关 */
    private String sfz_IssueAt;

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
     * Dates are plain text and no format is enforced here; DateFormatter offers the yyyy-MM-dd
     * form if one is needed.
     */
    public void setSfz_ExpiryDate(String sfz_ExpiryDate) {
        this.sfz_ExpiryDate = sfz_ExpiryDate;
    }

    public void setSfz_IssuingDate(String sfz_IssuingDate) {
        this.sfz_IssuingDate = sfz_IssuingDate;
    }

    public void setSfz_IssueAt(String sfz_IssueAt) {
        this.sfz_IssueAt = sfz_IssueAt;
    }
}
