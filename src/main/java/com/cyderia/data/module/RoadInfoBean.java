/*
 * Carries vehicle and licence fields, all Strings prefixed dlys_, plus a type field and three
 * image fields. The accessors pass values straight through with no parsing. Numeric-looking fields
 * such as tonnage, length, width and height, and the validity and review dates, therefore stay
 * text and read as null when unset. Each field has exactly one getter and one setter, so adding a
 * field means adding both for it to take part in bean-style access.
 */
package com.cyderia.data.module;

public class RoadInfoBean {
    /**
     * type is a plain String, and this class gives it no fixed set of values.
     */
    private String type;
    /**
     * The dlys_ prefix with its underscore carries into every accessor name, for example
     * getDlys_LicenseNum. Bean property names taken from the accessors therefore keep the
     * underscore, and renaming a field without its accessors changes nothing outside the class.
     */
    private String dlys_LicenseNum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String dlys_Holder;
    private String dlys_HolderAddress;
    private String dlys_PlateNumber;
    private String dlys_Color;
    private String dlys_BusinessLicenseKey;
    private String dlys_EconomicType;
    private String dlys_CarType;
    private String dlys_Tonnage;//	车辆载重吨位	string
    /**
     * Length, width and height are Strings, like tonnage. Converting them to numbers is left to
     * callers, which must handle null and non-numeric text.
     */
    private String dlys_Length;
    private String dlys_Width;
    private String dlys_Height;
    private String dlys_BusinessScope;//	营运范围	string
    private String dlys_Remark;
    /**
     * The validity start, validity end and annual review dates are plain Strings with no format
     * enforced here. Comparing or sorting them as dates needs parsing outside this class.
     */
    private String dlys_ValidStartTime;
    private String dlys_ValidEndTime;
    private String dlys_AnnualReviewDate;

    private String image;// 图片

    /**
     * imageN and imageB are stored beside image with nothing linking the three, so each must be
     * set on its own.
     */
    private String imageN;// 图片
    private String imageB;// 图片

    public String getDlys_LicenseNum() {
        return dlys_LicenseNum;
    }

    public void setDlys_LicenseNum(String dlys_LicenseNum) {
        this.dlys_LicenseNum = dlys_LicenseNum;
    }

    public String getDlys_Holder() {
        return dlys_Holder;
    }

    public void setDlys_Holder(String dlys_Holder) {
        this.dlys_Holder = dlys_Holder;
    }

    public String getDlys_HolderAddress() {
        return dlys_HolderAddress;
    }

    public void setDlys_HolderAddress(String dlys_HolderAddress) {
        this.dlys_HolderAddress = dlys_HolderAddress;
    }

    public String getDlys_PlateNumber() {
        return dlys_PlateNumber;
    }

    public void setDlys_PlateNumber(String dlys_PlateNumber) {
        this.dlys_PlateNumber = dlys_PlateNumber;
    }

    public String getDlys_Color() {
        return dlys_Color;
    }

    public void setDlys_Color(String dlys_Color) {
        this.dlys_Color = dlys_Color;
    }

    public String getDlys_BusinessLicenseKey() {
        return dlys_BusinessLicenseKey;
    }

    public void setDlys_BusinessLicenseKey(String dlys_BusinessLicenseKey) {
        this.dlys_BusinessLicenseKey = dlys_BusinessLicenseKey;
    }

    public String getDlys_EconomicType() {
        return dlys_EconomicType;
    }

    public void setDlys_EconomicType(String dlys_EconomicType) {
        this.dlys_EconomicType = dlys_EconomicType;
    }

    public String getDlys_CarType() {
        return dlys_CarType;
    }

    public void setDlys_CarType(String dlys_CarType) {
        this.dlys_CarType = dlys_CarType;
    }

    public String getDlys_Tonnage() {
        return dlys_Tonnage;
    }

    public void setDlys_Tonnage(String dlys_Tonnage) {
        this.dlys_Tonnage = dlys_Tonnage;
    }

    public String getDlys_Length() {
        return dlys_Length;
    }

    public void setDlys_Length(String dlys_Length) {
        this.dlys_Length = dlys_Length;
    }

    public String getDlys_Width() {
        return dlys_Width;
    }

    public void setDlys_Width(String dlys_Width) {
        this.dlys_Width = dlys_Width;
    }

    public String getDlys_Height() {
        return dlys_Height;
    }

    public void setDlys_Height(String dlys_Height) {
        this.dlys_Height = dlys_Height;
    }

    public String getDlys_BusinessScope() {
        return dlys_BusinessScope;
    }

    public void setDlys_BusinessScope(String dlys_BusinessScope) {
        this.dlys_BusinessScope = dlys_BusinessScope;
    }

    public String getDlys_Remark() {
        return dlys_Remark;
    }

    public void setDlys_Remark(String dlys_Remark) {
        this.dlys_Remark = dlys_Remark;
    }

    public String getDlys_ValidStartTime() {
        return dlys_ValidStartTime;
    }

    public void setDlys_ValidStartTime(String dlys_ValidStartTime) {
        this.dlys_ValidStartTime = dlys_ValidStartTime;
    }

    public String getDlys_ValidEndTime() {
        return dlys_ValidEndTime;
    }

    public void setDlys_ValidEndTime(String dlys_ValidEndTime) {
        this.dlys_ValidEndTime = dlys_ValidEndTime;
    }

    public String getDlys_AnnualReviewDate() {
        return dlys_AnnualReviewDate;
    }

    public void setDlys_AnnualReviewDate(String dlys_AnnualReviewDate) {
        this.dlys_AnnualReviewDate = dlys_AnnualReviewDate;
    }

    /**
     * Returns the stored String as is; nothing here checks what form the image value takes.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The imageB accessors come before the imageN pair, although the fields are declared in the
     * opposite order; the order has no effect.
     */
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
}
