/*
 * Groups the data of a vehicle certificate request in one mutable bean: driving-license values
 * under the xsz_ prefix, road transport certificate values under dlys_, three region-code levels
 * and four image strings. Most fields are Strings, but xsz_Tonnage and xsz_GrossMass are boxed
 * Doubles and can be null. Every accessor just reads or overwrites its field, with no checks.
 * Unlike the update bean in this package, it has no brand, engine-number, un, uid or rtk fields.
 * It adds expiry, review, mass, dimension and transport-certificate data instead.
 */
package com.cyderia.data.module.reqeuest;

public class VehicleCerRequestBean {
    /**
     * As in the update bean, the vehicle ID is held as text rather than as a number.
     */
    private String vehicleId;	//车辆ID
    private String xsz_PlateNumber;	//车辆号牌
    private String xsz_issuingOrganizations;	//发证机关(行驶证)
    private String xsz_CarType;	//车辆类型中文名
    private String xsz_Holder;	//所有人名称(行驶证)
    private String xsz_HolderAddress;	//所有人地址
    private String xsz_Function;	//使用性质
    private String xsz_IdentificationCode;	//车辆识别代号
    private String xsz_RegDate;	//注册日期（发证日期）
    private String xsz_IssuingDate;	//检验记录 注册日期（初次登记日期）
    /**
     * Expiry and annual review dates are Strings with no enforced format, so any ordering or
     * expiry check must parse them elsewhere.
     */
    private String xsz_EndDate;	//到期日期
    private String xsz_AnnualReviewDate;	//年审日期
    private String xsz_ArchivesNumber;	//";档案编码";
    /**
     * Declared as Double, not double, so an unset value stays null, and unboxing it, for example
     * double t = getXsz_Tonnage(), throws NullPointerException.
     */
    private Double xsz_Tonnage;	//";核定载人数/质量";
    private Double xsz_GrossMass;	//";准牵引总质量";
    private String xsz_OverallDimensions;	//";外廓尺寸";

    //道路运输证
    private String dlys_Holder;	//";道路运输证所有人，原路道路许可证“经营许可人”";
    /**
     * Unlike xsz_Tonnage this tonnage is a String, so comparing the two needs a parse: "10" here
     * only matches 10.0 there after Double.parseDouble("10").
     */
    private String dlys_Tonnage;	//道路运输证吨位
    private String dlys_BusinessLicenseKey;	//";经营范围";
    /**
     * Validity start and end are separate Strings, and nothing here checks that the start comes
     * before the end.
     */
    private String dlys_ValidStartTime;	//";有效期开始时间";
    private String dlys_ValidEndTime;	//":有效期 结束时间";
    private String dlys_LicenseNum;	//道路运输证号
    /**
     * The two transport-certificate images and the two vehicle images are plain Strings; what they
     * hold is decided by the code that fills them.
     */
    private String roadTransportLicenseImage1;	//道路运输证照片A
    private String roadTransportLicenseImage2;	//道路运输证照片B
    private String xsz_energyType;	//车辆能源类型
    /**
     * The three region codes are stored side by side with no check that they agree, so a city code
     * can be set without the matching province code.
     */
    private String administrativeProvinceCode;	//":行政区域编码";
    private String administrativeCityCode;	//":行政区域编码";
    private String administrativeCode;	//":行政区域编码";
    private String dlys_Color;	//":车辆车牌颜色";
    private String vehicleImage1;	//";头车照片";
    private String vehicleImage2;	//";尾车照片";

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

    public String getXsz_IdentificationCode() {
        return xsz_IdentificationCode;
    }

    public void setXsz_IdentificationCode(String xsz_IdentificationCode) {
        this.xsz_IdentificationCode = xsz_IdentificationCode;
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

    public String getXsz_EndDate() {
        return xsz_EndDate;
    }

    public void setXsz_EndDate(String xsz_EndDate) {
        this.xsz_EndDate = xsz_EndDate;
    }

    public String getXsz_AnnualReviewDate() {
        return xsz_AnnualReviewDate;
    }

    public void setXsz_AnnualReviewDate(String xsz_AnnualReviewDate) {
        this.xsz_AnnualReviewDate = xsz_AnnualReviewDate;
    }

    public String getXsz_ArchivesNumber() {
        return xsz_ArchivesNumber;
    }

    public void setXsz_ArchivesNumber(String xsz_ArchivesNumber) {
        this.xsz_ArchivesNumber = xsz_ArchivesNumber;
    }

    /**
     * Returns the boxed value or null, so callers doing arithmetic must test for null before
     * unboxing.
     */
    public Double getXsz_Tonnage() {
        return xsz_Tonnage;
    }

    public void setXsz_Tonnage(Double xsz_Tonnage) {
        this.xsz_Tonnage = xsz_Tonnage;
    }

    public Double getXsz_GrossMass() {
        return xsz_GrossMass;
    }

    /**
     * Accepts null, which clears any earlier gross-mass value.
     */
    public void setXsz_GrossMass(Double xsz_GrossMass) {
        this.xsz_GrossMass = xsz_GrossMass;
    }

    public String getXsz_OverallDimensions() {
        return xsz_OverallDimensions;
    }

    public void setXsz_OverallDimensions(String xsz_OverallDimensions) {
        this.xsz_OverallDimensions = xsz_OverallDimensions;
    }

    public String getDlys_Holder() {
        return dlys_Holder;
    }

    public void setDlys_Holder(String dlys_Holder) {
        this.dlys_Holder = dlys_Holder;
    }

    /**
     * Returns the text exactly as stored, with no unit handling or number parsing.
     */
    public String getDlys_Tonnage() {
        return dlys_Tonnage;
    }

    public void setDlys_Tonnage(String dlys_Tonnage) {
        this.dlys_Tonnage = dlys_Tonnage;
    }

    public String getDlys_BusinessLicenseKey() {
        return dlys_BusinessLicenseKey;
    }

    public void setDlys_BusinessLicenseKey(String dlys_BusinessLicenseKey) {
        this.dlys_BusinessLicenseKey = dlys_BusinessLicenseKey;
    }

    public String getDlys_ValidStartTime() {
        return dlys_ValidStartTime;
    }

    /**
     * Stored unparsed, and both an empty string and null are accepted.
     */
    public void setDlys_ValidStartTime(String dlys_ValidStartTime) {
        this.dlys_ValidStartTime = dlys_ValidStartTime;
    }

    public String getDlys_ValidEndTime() {
        return dlys_ValidEndTime;
    }

    public void setDlys_ValidEndTime(String dlys_ValidEndTime) {
        this.dlys_ValidEndTime = dlys_ValidEndTime;
    }

    public String getDlys_LicenseNum() {
        return dlys_LicenseNum;
    }

    public void setDlys_LicenseNum(String dlys_LicenseNum) {
        this.dlys_LicenseNum = dlys_LicenseNum;
    }

    public String getXsz_energyType() {
        return xsz_energyType;
    }

    public void setXsz_energyType(String xsz_energyType) {
        this.xsz_energyType = xsz_energyType;
    }

    public String getAdministrativeProvinceCode() {
        return administrativeProvinceCode;
    }

    public void setAdministrativeProvinceCode(String administrativeProvinceCode) {
        this.administrativeProvinceCode = administrativeProvinceCode;
    }

    public String getAdministrativeCityCode() {
        return administrativeCityCode;
    }

    public void setAdministrativeCityCode(String administrativeCityCode) {
        this.administrativeCityCode = administrativeCityCode;
    }

    /**
     * administrativeCode has the same name and type as in the update bean, so values can be copied
     * between the two beans field for field.
     */
    public String getAdministrativeCode() {
        return administrativeCode;
    }

    public void setAdministrativeCode(String administrativeCode) {
        this.administrativeCode = administrativeCode;
    }

    /**
     * The plate color is kept as given, with no mapping to a fixed set of colors here.
     */
    public String getDlys_Color() {
        return dlys_Color;
    }

    public void setDlys_Color(String dlys_Color) {
        this.dlys_Color = dlys_Color;
    }

    public String getVehicleImage1() {
        return vehicleImage1;
    }

    public void setVehicleImage1(String vehicleImage1) {
        this.vehicleImage1 = vehicleImage1;
    }

    public String getVehicleImage2() {
        return vehicleImage2;
    }

    public void setVehicleImage2(String vehicleImage2) {
        this.vehicleImage2 = vehicleImage2;
    }

    /**
     * The transport-certificate image accessors come after the vehicle image accessors, even
     * though their fields are declared earlier.
     */
    public String getRoadTransportLicenseImage1() {
        return roadTransportLicenseImage1;
    }

    public void setRoadTransportLicenseImage1(String roadTransportLicenseImage1) {
        this.roadTransportLicenseImage1 = roadTransportLicenseImage1;
    }

    public String getRoadTransportLicenseImage2() {
        return roadTransportLicenseImage2;
    }

    public void setRoadTransportLicenseImage2(String roadTransportLicenseImage2) {
        this.roadTransportLicenseImage2 = roadTransportLicenseImage2;
    }
}
