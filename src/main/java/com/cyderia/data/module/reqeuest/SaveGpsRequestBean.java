/*
 * Reports the current position as latitude and longitude text plus the name of the coordinate
 * system they are given in.
 */
package com.cyderia.data.module.reqeuest;

/**
 * 上报当前位置
 */
public class SaveGpsRequestBean {
    /** 纬度 */
    private String latitude;
    /** 经度 */
    private String longitude;
    /** 坐标系 */
    private String coordinate;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * No coordinate system is chosen when unset, so it stays null.
     */
    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
