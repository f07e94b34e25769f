/*
 * Read-only outcome of a vehicle verification check: an int error code, its message, and the
 * driver's name and mobile number.
 */
package com.cyderia.data.module;

/**
 * 车辆认证检查结果
 */
public class VehicelCheckInfo {
    /** 错误码，500 表示有问题 */
    private int errorCode;
    /** 错误说明 */
    private String errorMessage;
    /** 司机姓名 */
    private String driverName;
    /** 司机电话 */
    private String driverMobile;

    /**
     * The field note gives 500 as the problem value; an int that is never filled stays 0, so 0 and
     * 500 are distinct states.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }
}
