/*
 * Carries the values of a vehicle update request as a mutable bean: a vehicle ID, a set of xsz_
 * fields, a region code and the un, uid and rtk values. Every field is a String with a plain
 * getter and setter. Nothing is checked or converted here, so callers fill it through the setters
 * (or a bean-binding tool) and read the same references back through the getters. Any field left
 * unset stays null.
 */
package com.cyderia.data.module.reqeuest;

public class UpdateXsFrontRequestBean {
    /**
     * vehicleId is a String like every other field here, so numeric IDs arrive as text and any
     * parsing happens in the caller.
     */
    private String vehicleId;	//车辆ID
    private String xsz_PlateNumber;	//车辆号牌
    /**
     * This field has a lowercase i after xsz_, unlike its neighbours, and the accessor names copy
     * that casing exactly, so the bean property name keeps it too.
     */
    private String xsz_issuingOrganizations;	//发证机关(行驶证)
    private String xsz_CarType;	//车辆类型中文名
    private String xsz_Holder;	//所有人名称(行驶证)
    private String xsz_HolderAddress;	//所有人地址
    private String xsz_Function;	//使用性质
    private String xsz_CarBrand;	//车辆品牌
    private String xsz_IdentificationCode;	//车辆识别代号
    private String xsz_EngineNum;	//发动机号
    /**
     * Both date fields are free-form Strings with no enforced format, so any date parsing or
     * comparison must be done where the values are used.
     */
    private String xsz_RegDate;	//注册日期（发证日期）
    private String xsz_IssuingDate;	//检验记录 注册日期（初次登记日期）
    private String administrativeCode;	//行政区域编码
    /**
     * un, uid and rtk are stored and returned exactly as set, with no defaults.
     */
    private String un;
    private String uid;
    private String rtk;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getXsz_PlateNumber() {
        return xsz_PlateNumber;
    }

    public void setXsz_PlateNumber(String xsz_PlateNumber) {
        this.xsz_PlateNumber = xsz_PlateNumber;
    }

    public String getXsz_issuingOrganizations() {
        return xsz_issuingOrganizations;
    }

    public void setXsz_issuingOrganizations(String xsz_issuingOrganizations) {
        this.xsz_issuingOrganizations = xsz_issuingOrganizations;
    }

    public String getXsz_CarType() {
        return xsz_CarType;
    }

    public void setXsz_CarType(String xsz_CarType) {
        this.xsz_CarType = xsz_CarType;
    }

    public String getXsz_Holder() {
        return xsz_Holder;
    }

    public void setXsz_Holder(String xsz_Holder) {
        this.xsz_Holder = xsz_Holder;
    }

    public String getXsz_HolderAddress() {
        return xsz_HolderAddress;
    }

    public void setXsz_HolderAddress(String xsz_HolderAddress) {
        this.xsz_HolderAddress = xsz_HolderAddress;
    }

    public String getXsz_Function() {
        return xsz_Function;
    }

    public void setXsz_Function(String xsz_Function) {
        this.xsz_Function = xsz_Function;
    }

    public String getXsz_CarBrand() {
        return xsz_CarBrand;
    }

    public void setXsz_CarBrand(String xsz_CarBrand) {
        this.xsz_CarBrand = xsz_CarBrand;
    }

    public String getXsz_IdentificationCode() {
        return xsz_IdentificationCode;
    }

    public void setXsz_IdentificationCode(String xsz_IdentificationCode) {
        this.xsz_IdentificationCode = xsz_IdentificationCode;
    }

    public String getXsz_EngineNum() {
        return xsz_EngineNum;
    }

    public void setXsz_EngineNum(String xsz_EngineNum) {
        this.xsz_EngineNum = xsz_EngineNum;
    }

    public String getXsz_RegDate() {
        return xsz_RegDate;
    }

    public void setXsz_RegDate(String xsz_RegDate) {
        this.xsz_RegDate = xsz_RegDate;
    }

    public String getXsz_IssuingDate() {
        return xsz_IssuingDate;
    }

    public void setXsz_IssuingDate(String xsz_IssuingDate) {
        this.xsz_IssuingDate = xsz_IssuingDate;
    }

    public String getAdministrativeCode() {
        return administrativeCode;
    }

    public void setAdministrativeCode(String administrativeCode) {
        this.administrativeCode = administrativeCode;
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

    /**
     * Like every setter here, this one overwrites the field unconditionally, including with null.
     */
    public void setRtk(String rtk) {
        this.rtk = rtk;
    }
}
