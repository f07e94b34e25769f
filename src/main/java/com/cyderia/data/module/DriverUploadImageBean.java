/*
 * Collects what a driver submits, per the class comment: two image slots each for three documents,
 * bank card details, a name and an int politicalIdentity. Values are stored and returned as given,
 * with no check that both slots of a pair are filled or that the bank fields agree.
 */
package com.cyderia.data.module;

/**
 * 司机照片提交实体
 */
public class DriverUploadImageBean {




   /**
    * Slots 1 and 2 form a pair for each document; each is set on its own, so one may be null while
    * the other is filled.
    */
   private String iDCardImage1;
   private String iDCardImage2;
   private String drivingLlicenseImage1;
   private String drivingLlicenseImage2;
   private String qualificationLicenseImage1;
   private String qualificationLicenseImage2;
   private String openingBank;//开户行
   private String bankCard; //银行卡号
   private String userBankCardId; //默认id
   /**
    * Primitive int behind Integer accessors: the getter boxes it and never returns null, while
    * passing null to setPoliticalIdentity unboxes it and throws a NullPointerException.
    */
   private int politicalIdentity;
   private String name; //名字
   /**
    * Held apart from openingBank; setting one never fills in the other.
    */
   private String openingBankName;


    public String getOpeningBankName() {
        return openingBankName;
    }

    public void setOpeningBankName(String openingBankName) {
        this.openingBankName = openingBankName;
    }

    /**
     * Returns 0 rather than null when never set, so 0 cannot be told apart from an unset value.
     */
    public Integer getPoliticalIdentity() {
        return politicalIdentity;
    }

    public void setPoliticalIdentity(Integer politicalIdentity) {
        this.politicalIdentity = politicalIdentity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserBankCardId() {
        return userBankCardId;
    }

    public void setUserBankCardId(String userBankCardId) {
        this.userBankCardId = userBankCardId;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getIDCardImage1() {
        return iDCardImage1;
    }

    public void setIDCardImage1(String iDCardImage1) {
        this.iDCardImage1 = iDCardImage1;
    }

    public String getIDCardImage2() {
        return iDCardImage2;
    }

    public void setIDCardImage2(String iDCardImage2) {
        this.iDCardImage2 = iDCardImage2;
    }

    public String getDrivingLlicenseImage1() {
        return drivingLlicenseImage1;
    }

    public void setDrivingLlicenseImage1(String drivingLlicenseImage1) {
        this.drivingLlicenseImage1 = drivingLlicenseImage1;
    }

    public String getDrivingLlicenseImage2() {
        return drivingLlicenseImage2;
    }

    public void setDrivingLlicenseImage2(String drivingLlicenseImage2) {
        this.drivingLlicenseImage2 = drivingLlicenseImage2;
    }

    public String getQualificationLicenseImage1() {
        return qualificationLicenseImage1;
    }

    public void setQualificationLicenseImage1(String qualificationLicenseImage1) {
        this.qualificationLicenseImage1 = qualificationLicenseImage1;
    }

    public String getQualificationLicenseImage2() {
        return qualificationLicenseImage2;
    }

    public void setQualificationLicenseImage2(String qualificationLicenseImage2) {
        this.qualificationLicenseImage2 = qualificationLicenseImage2;
    }
}
