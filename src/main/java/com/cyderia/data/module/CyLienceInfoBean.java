/*
 * Holds the fields of one qualification certificate: the holder's personal details, license number
 * and categories, validity and review dates, three image references, and a flag for showing a
 * button. Every data field is a String, so dates arrive as text and ordering or expiry checks need
 * parsing first. Only btnDisplayBool is a primitive, so it is the only field that cannot be null.
 */
package com.cyderia.data.module;

/**
 * 从业资格证信息
 */

public class CyLienceInfoBean {


    /**
     * The dlyscy_ prefix marks the certificate's text fields. image, imageB and imageN carry no
     * prefix but are set and read through the same bean.
     */
    private String dlyscy_Holder;
    private String dlyscy_Sex;
    private String dlyscy_Birthday;
    private String dlyscy_Nationality;
    private String dlyscy_HolderAddress;
    private String dlyscy_LicenseNum;
    private String dlyscy_QuasiDrivingType;
    private String dlyscy_category;
    private String dlyscy_FirstGetLicence;
    /**
     * Validity is a start and end pair. An expiry check must parse dlyscy_ValidEndTime and compare
     * it with the current date, and it must allow either value to be null.
     */
    private String dlyscy_ValidStartTime;
    private String dlyscy_ValidEndTime;
    /**
     * Kept apart from the validity pair, so code checking review status reads this field, not
     * dlyscy_ValidEndTime.
     */
    private String dlyscy_AnnualReviewDate;
    /**
     * There are three image slots stored as Strings, each null until set, so display code must
     * handle a missing image.
     */
    private String image;
    private String imageB;
    private String imageN;
    /**
     * Primitive boolean defaulting to false, so the button stays hidden unless the data sets it
     * true.
     */
    private boolean btnDisplayBool;

    public String getDlyscy_Holder() {
        return dlyscy_Holder;
    }

    public void setDlyscy_Holder(String dlyscy_Holder) {
        this.dlyscy_Holder = dlyscy_Holder;
    }

    public String getDlyscy_Sex() {
        return dlyscy_Sex;
    }

    public void setDlyscy_Sex(String dlyscy_Sex) {
        this.dlyscy_Sex = dlyscy_Sex;
    }

    public String getDlyscy_Birthday() {
        return dlyscy_Birthday;
    }

    public void setDlyscy_Birthday(String dlyscy_Birthday) {
        this.dlyscy_Birthday = dlyscy_Birthday;
    }

    public String getDlyscy_Nationality() {
        return dlyscy_Nationality;
    }

    public void setDlyscy_Nationality(String dlyscy_Nationality) {
        this.dlyscy_Nationality = dlyscy_Nationality;
    }

    public String getDlyscy_HolderAddress() {
        return dlyscy_HolderAddress;
    }

    public void setDlyscy_HolderAddress(String dlyscy_HolderAddress) {
        this.dlyscy_HolderAddress = dlyscy_HolderAddress;
    }

    public String getDlyscy_LicenseNum() {
        return dlyscy_LicenseNum;
    }

    public void setDlyscy_LicenseNum(String dlyscy_LicenseNum) {
        this.dlyscy_LicenseNum = dlyscy_LicenseNum;
    }

    public String getDlyscy_QuasiDrivingType() {
        return dlyscy_QuasiDrivingType;
    }

    public void setDlyscy_QuasiDrivingType(String dlyscy_QuasiDrivingType) {
        this.dlyscy_QuasiDrivingType = dlyscy_QuasiDrivingType;
    }

    public String getDlyscy_category() {
        return dlyscy_category;
    }

    public void setDlyscy_category(String dlyscy_category) {
        this.dlyscy_category = dlyscy_category;
    }

    public String getDlyscy_FirstGetLicence() {
        return dlyscy_FirstGetLicence;
    }

    public void setDlyscy_FirstGetLicence(String dlyscy_FirstGetLicence) {
        this.dlyscy_FirstGetLicence = dlyscy_FirstGetLicence;
    }

    public String getDlyscy_ValidStartTime() {
        return dlyscy_ValidStartTime;
    }

    public void setDlyscy_ValidStartTime(String dlyscy_ValidStartTime) {
        this.dlyscy_ValidStartTime = dlyscy_ValidStartTime;
    }

    public String getDlyscy_ValidEndTime() {
        return dlyscy_ValidEndTime;
    }

    public void setDlyscy_ValidEndTime(String dlyscy_ValidEndTime) {
        this.dlyscy_ValidEndTime = dlyscy_ValidEndTime;
    }

    public String getDlyscy_AnnualReviewDate() {
        return dlyscy_AnnualReviewDate;
    }

    public void setDlyscy_AnnualReviewDate(String dlyscy_AnnualReviewDate) {
        this.dlyscy_AnnualReviewDate = dlyscy_AnnualReviewDate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }

    public String getImageN() {
        return imageN;
    }

    public void setImageN(String imageN) {
        this.imageN = imageN;
    }

    public boolean isBtnDisplayBool() {
        return btnDisplayBool;
    }

    public void setBtnDisplayBool(boolean btnDisplayBool) {
        this.btnDisplayBool = btnDisplayBool;
    }
}
