/*
 * Carries one vehicle's road transport licence record together with three image references and a
 * button-display flag, all as mutable fields behind plain getters and setters. Nothing here
 * parses, validates or derives values: each setter stores its argument as given, null included,
 * and each getter returns what was last stored. Every field has exactly one getter and one setter,
 * so code that works through accessors can reach every field.
 */
package com.cyderia.data.module;

public class RoadInfoNewBean {
    /**
     * Stored as free text with no format or length check, so whatever the source sends is kept
     * verbatim.
     */
    private String dlys_LicenseNum ;//道路运输证号
    private String dlys_BusinessLicenseKey  ;//营业执照注册号
    private String dlys_Holder ;//业户
    private String dlys_HolderAddress ;//业户地址
    private String dlys_EconomicType ;//经济类型
    private String dlys_BusinessScope ;//经营范围
    private String dlys_CarType ;//车辆类型
    private String dlys_PlateNumber ;//车牌号
    private String dlys_Color ;//车辆颜色
    /**
     * Length, width, height and tonnage are strings rather than numbers, so a blank or non-numeric
     * value passes through; any code that compares or sums them must parse first and handle that
     * case.
     */
    private String dlys_Length ;//车辆长度
    private String dlys_Width ;//车辆宽度
    private String dlys_Height ;//车辆高度
    private String dlys_Tonnage ;//车辆载重吨位（单位：吨）
    private String dlys_Remark  ;//车辆备注
    /**
     * The start and end of the validity period are separate strings with no ordering check, so an
     * end earlier than the start is kept as is; comparing them needs parsing into dates first.
     */
    private String dlys_ValidStartTime ;//有效期开始时间
    private String dlys_ValidEndTime ;//有效期结束时间
    /**
     * The three image fields hold strings only; this class neither loads nor checks what they
     * point to.
     */
    private String image ;//行驶证正面
    private String imageN ;//行驶证反面
    private String imageB ;//营业执照
    /**
     * A primitive, so it reads false until setBtnDisplayBool is called; its getter uses the
     * boolean is-prefix rather than get.
     */
    private boolean btnDisplayBool ;//行驶证按钮按钮是否显示

    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }

    public boolean isBtnDisplayBool() {
        return btnDisplayBool;
    }

    public void setBtnDisplayBool(boolean btnDisplayBool) {
        this.btnDisplayBool = btnDisplayBool;
    }

    public String getDlys_LicenseNum() {
        return dlys_LicenseNum;
    }

    public void setDlys_LicenseNum(String dlys_LicenseNum) {
        this.dlys_LicenseNum = dlys_LicenseNum;
    }

    public String getDlys_ValidEndTime() {
        return dlys_ValidEndTime;
    }

    public void setDlys_ValidEndTime(String dlys_ValidEndTime) {
        this.dlys_ValidEndTime = dlys_ValidEndTime;
    }

    public String getDlys_Color() {
        return dlys_Color;
    }

    public void setDlys_Color(String dlys_Color) {
        this.dlys_Color = dlys_Color;
    }

    public String getImageN() {
        return imageN;
    }

    public void setImageN(String imageN) {
        this.imageN = imageN;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDlys_PlateNumber() {
        return dlys_PlateNumber;
    }

    public void setDlys_PlateNumber(String dlys_PlateNumber) {
        this.dlys_PlateNumber = dlys_PlateNumber;
    }

    public String getDlys_EconomicType() {
        return dlys_EconomicType;
    }

    public void setDlys_EconomicType(String dlys_EconomicType) {
        this.dlys_EconomicType = dlys_EconomicType;
    }

    public String getDlys_BusinessScope() {
        return dlys_BusinessScope;
    }

    public void setDlys_BusinessScope(String dlys_BusinessScope) {
        this.dlys_BusinessScope = dlys_BusinessScope;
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

    public String getDlys_Remark() {
        return dlys_Remark;
    }

    public void setDlys_Remark(String dlys_Remark) {
        this.dlys_Remark = dlys_Remark;
    }

    public String getDlys_BusinessLicenseKey() {
        return dlys_BusinessLicenseKey;
    }

    public void setDlys_BusinessLicenseKey(String dlys_BusinessLicenseKey) {
        this.dlys_BusinessLicenseKey = dlys_BusinessLicenseKey;
    }

    public String getDlys_Height() {
        return dlys_Height;
    }

    public void setDlys_Height(String dlys_Height) {
        this.dlys_Height = dlys_Height;
    }

    public String getDlys_Width() {
        return dlys_Width;
    }

    public void setDlys_Width(String dlys_Width) {
        this.dlys_Width = dlys_Width;
    }

    public String getDlys_ValidStartTime() {
        return dlys_ValidStartTime;
    }

    public void setDlys_ValidStartTime(String dlys_ValidStartTime) {
        this.dlys_ValidStartTime = dlys_ValidStartTime;
    }

    public String getDlys_HolderAddress() {
        return dlys_HolderAddress;
    }

    public void setDlys_HolderAddress(String dlys_HolderAddress) {
        this.dlys_HolderAddress = dlys_HolderAddress;
    }

    public String getDlys_Length() {
        return dlys_Length;
    }

    public void setDlys_Length(String dlys_Length) {
        this.dlys_Length = dlys_Length;
    }

    public String getDlys_Holder() {
        return dlys_Holder;
    }

    public void setDlys_Holder(String dlys_Holder) {
        this.dlys_Holder = dlys_Holder;
    }
}
