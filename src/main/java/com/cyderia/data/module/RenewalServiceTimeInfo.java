/*
 * Holds the result of renewing service time. The int defaults to 0, which reads as not renewed.
 */
package com.cyderia.data.module;

/**
 * 自动续期服务时间的结果
 */
public class RenewalServiceTimeInfo {
    /** 是否续期：0 否 */
    private int success;

    public int getSuccess() {
        return success;
    }
}
