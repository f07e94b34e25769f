/*
 * Holds a fuel station's code contents read-only: station id, name and litre amount, each as a
 * string that no method here assigns.
 */
package com.cyderia.data.module;

/**
 * 加油站二维码内容
 */
public class ScanModel {
    /** 加油站编号 */
    private String uid;
    /** 加油站名称 */
    private String siteName;
    /** 升数 */
    private String rise;

    public String getUid() {
        return uid;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getRise() {
        return rise;
    }
}
