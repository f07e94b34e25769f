/*
 * Holds a driver's fuel card balance, kept as a String.
 */
package com.cyderia.data.module;

/**
 * 司机油卡账户
 */
public class DriverAccountInfo {
    /** 余额 */
    private String amount;

    public String getAmount() {
        return amount;
    }
}
