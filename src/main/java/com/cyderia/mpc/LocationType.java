/*
 * Pairs a location source code with a result code; both constants share source 1 and differ only
 * in type.
 */
package com.cyderia.mpc;

/**
 * 定位来源与方式：src 为定位来源（1 百度定位），type 为百度定位结果码（61 GPS，161 网络）。
 */
public enum LocationType {
    BAIDU_GPS(1, 61),
    BAIDU_NETWORK(1, 161);

    private final int src;
    private final int type;

    LocationType(int src, int type) {
        this.src = src;
        this.type = type;
    }

    public int getSrc() {
        return src;
    }

    public int getType() {
        return type;
    }
}
