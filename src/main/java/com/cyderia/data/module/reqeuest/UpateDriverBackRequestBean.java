/*
 * Updates the back page of the driving licence: rtk, uid and un accompany the file number, licence
 * number, holder name and record text, each set separately.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改驾驶证副页
 */
public class UpateDriverBackRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 档案编号 */
    private String jsz_FileNo;
    /** 证号 */
    private String jsz_LicenceNum;
    /** 姓名 */
    private String jsz_Holder;
    /** 记录 */
    private String jsz_Record;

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
     * The jsz_ prefix groups the licence-back fields, and the setter names keep the underscore, so
     * renaming a field means renaming its setter too.
     */
    public void setJsz_FileNo(String jsz_FileNo) {
        this.jsz_FileNo = jsz_FileNo;
    }

    public void setJsz_LicenceNum(String jsz_LicenceNum) {
        this.jsz_LicenceNum = jsz_LicenceNum;
    }

    public void setJsz_Holder(String jsz_Holder) {
        this.jsz_Holder = jsz_Holder;
    }

    public void setJsz_Record(String jsz_Record) {
        this.jsz_Record = jsz_Record;
    }
}
