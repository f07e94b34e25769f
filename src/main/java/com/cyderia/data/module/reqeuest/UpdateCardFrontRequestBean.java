/*
 * Updates the portrait side of the identity card with name, sex, ethnicity, address and ID number,
 * alongside rtk, uid and un.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 修改身份证人像面
 */
public class UpdateCardFrontRequestBean {
    private String rtk;
    private String uid;
    private String un;
    /** 民族 */
    private String nation;
    /** 姓名 */
    private String sfz_Name;
    /** 性别 */
    private String sex;
    /** 住址 */
    private String sfz_Address;
    /** 身份证号 */
    private String sfz_IDNumber;

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setSfz_Name(String sfz_Name) {
        this.sfz_Name = sfz_Name;
    }

    /**
     * sex and nation lack the sfz_ prefix the other card fields carry, so their setter names
     * follow a different style.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSfz_Address(String sfz_Address) {
        this.sfz_Address = sfz_Address;
    }

    /**
     * The ID number is a String, which keeps any leading zeros or a trailing letter intact.
     */
    public void setSfz_IDNumber(String sfz_IDNumber) {
        this.sfz_IDNumber = sfz_IDNumber;
    }
}
