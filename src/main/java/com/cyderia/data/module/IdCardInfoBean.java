/*
 * Holds the values of an identity card, per the field comments, plus three image strings, an int
 * politicalIdentity and a boolean display flag, each with a plain getter and setter. Nothing is
 * parsed or checked: dates, the id number and other fields stay as raw text, and a null is stored
 * as given.
 */
package com.cyderia.data.module;

/**
 * 身份证信息
 */
public class IdCardInfoBean {

    /**
     * A separate slot from f_image and b_image; the three never copy into each other, so callers
     * choose which one to read.
     */
    private String image;
    private String sfz_ExpiryDate;//有效期限
    private String sfz_IssuingDate;//起始日期
    /**
     * Text, so any letters or leading zeros in the number are kept exactly as set.
     */
    private String sfz_IDNumber;//号码
    private String sex;//性别
    private String nation;//民族
    private String sfz_Name;//名字
    private String sfz_Address;//地址
    private String sfz_IssueAt;//签发处
    private String nationality;//国籍
    private String f_image;//正面
    private String b_image;//反面
    /**
     * Primitive int here, so it reads 0 when unset and can never be null, unlike the Integer
     * accessors in DriverUploadImageBean.
     */
    private int politicalIdentity;



    /**
     * Same pattern as in DriverCardInfoBean: starts false and is independent of the card data.
     */
    private boolean btnDisplayBool;

    public boolean isBtnDisplayBool() {
        return btnDisplayBool;
    }

    public void setBtnDisplayBool(boolean btnDisplayBool) {
        this.btnDisplayBool = btnDisplayBool;
    }

    public int getPoliticalIdentity() {
        return politicalIdentity;
    }

    public void setPoliticalIdentity(int politicalIdentity) {
        this.politicalIdentity = politicalIdentity;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSfz_ExpiryDate() {
        return sfz_ExpiryDate;
    }

    public void setSfz_ExpiryDate(String sfz_ExpiryDate) {
        this.sfz_ExpiryDate = sfz_ExpiryDate;
    }

    public String getSfz_IssuingDate() {
        return sfz_IssuingDate;
    }

    public void setSfz_IssuingDate(String sfz_IssuingDate) {
        this.sfz_IssuingDate = sfz_IssuingDate;
    }

    public String getSfz_IDNumber() {
        return sfz_IDNumber;
    }

    public void setSfz_IDNumber(String sfz_IDNumber) {
        this.sfz_IDNumber = sfz_IDNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSfz_Name() {
        return sfz_Name;
    }

    public void setSfz_Name(String sfz_Name) {
        this.sfz_Name = sfz_Name;
    }

    public String getSfz_Address() {
        return sfz_Address;
    }

    public void setSfz_Address(String sfz_Address) {
        this.sfz_Address = sfz_Address;
    }

    public String getSfz_IssueAt() {
        return sfz_IssueAt;
    }

    public void setSfz_IssueAt(String sfz_IssueAt) {
        this.sfz_IssueAt = sfz_IssueAt;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getF_image() {
        return f_image;
    }

    public void setF_image(String f_image) {
        this.f_image = f_image;
    }

    public String getB_image() {
        return b_image;
    }

    public void setB_image(String b_image) {
        this.b_image = b_image;
    }
}
