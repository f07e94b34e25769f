/*
 * Holds one update request of dlys_-prefixed fields alongside vehicleId, uid, un and rtk. Text
 * fields are Strings, while tonnage and the three dimensions are BigDecimal. Each getter returns
 * the stored value and each setter replaces it, with no validation, unit handling or derived
 * values.
 */
package com.cyderia.data.module.reqeuest;

import java.math.BigDecimal;

public class UpdateRoatFrontRequestBean {
    private String dlys_LicenseNum;
    private String dlys_Holder;
    private String dlys_HolderAddress;
    private String dlys_PlateNumber;
    private String dlys_Color;
    private String dlys_BusinessLicenseKey;
    private String dlys_EconomicType;
    private String dlys_CarType;
    /**
     * Tonnage, length, width and height are BigDecimal, so they stay null when unset rather than
     * reading 0, and they keep the exact decimal the caller gave. For example, new
     * BigDecimal("2.50") keeps scale 2 and is not equal by equals to new BigDecimal("2.5").
     */
    private BigDecimal dlys_Tonnage;
    private BigDecimal dlys_Length;
    private BigDecimal dlys_Width;
    private BigDecimal dlys_Height;
    private String uid;
    private String un;
    private String rtk;
    /**
     * vehicleId is set independently, and nothing here ties it to any dlys_ field.
     */
    private String vehicleId;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Getter names keep the underscore after the prefix, so introspection yields the property name
     * dlys_LicenseNum, identical to the field.
     */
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

    public BigDecimal getDlys_Tonnage() {
        return dlys_Tonnage;
    }

    /**
     * Stores the BigDecimal reference directly. Since BigDecimal is immutable, sharing it with the
     * caller cannot let the caller change the stored value.
     */
    public void setDlys_Tonnage(BigDecimal dlys_Tonnage) {
        this.dlys_Tonnage = dlys_Tonnage;
    }

    public BigDecimal getDlys_Length() {
        return dlys_Length;
    }

    public void setDlys_Length(BigDecimal dlys_Length) {
        this.dlys_Length = dlys_Length;
    }

    public BigDecimal getDlys_Width() {
        return dlys_Width;
    }

    public void setDlys_Width(BigDecimal dlys_Width) {
        this.dlys_Width = dlys_Width;
    }

    public BigDecimal getDlys_Height() {
        return dlys_Height;
    }

    public void setDlys_Height(BigDecimal dlys_Height) {
        this.dlys_Height = dlys_Height;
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

    public String getRtk() {
        return rtk;
    }

    public void setRtk(String rtk) {
        this.rtk = rtk;
    }
}
