/*
 * Holds one location fix as plain properties read and written by fastjson, plus two derived views
 * excluded from serialization: a display name and a validity check. A freshly built object has
 * coordinates and time at 0 and type at BAIDU_NETWORK, so it is invalid until both coordinates are
 * set to non-zero values.
 */
package com.cyderia.mpc;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 一次定位结果：经纬度、定位方式、省市与定位时间。
 * 以 fastjson 存入偏好设置（AppSettings）并随广播传递，也随 MpcData 序列化发给 MpcServer。
 */
public class LocationMessage implements Serializable {
    /** 经度 */
    private double longitude;
    /** 纬度 */
    private double latitude;
    /** 定位方式，未定位时按网络定位处理 */
    private LocationType type = LocationType.BAIDU_NETWORK;
    /** 省份 */
    private String province;
    /** 城市 */
    private String city;
    /** 定位时间（毫秒） */
    private long time;

    /**
     * fastjson 反序列化用
     */
    public LocationMessage() {
    }

    /**
     * Sets coordinates only; province and city stay null and time stays 0, so getLocName returns
     * null until one of them is set.
     */
    public LocationMessage(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public LocationType getType() {
        return type;
    }

    /**
     * Null is accepted and replaces the BAIDU_NETWORK default.
     */
    public void setType(LocationType type) {
        this.type = type;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 地区名：有城市取城市，否则取省份
     */
    @JSONField(serialize = false)
    public String getLocName() {
        // An empty city counts as missing: city "" with province "P" returns "P", and if both are
        // unset the result is null.
        if (city != null && city.length() > 0) {
            return city;
        }
        return province;
    }

    /**
     * 经纬度都已取得（不为 0）才算有效定位
     */
    @JSONField(serialize = false)
    public boolean isValid() {
        // Only an exact 0 fails: (113.3, 23.1) is valid, while (113.3, 0) is not.
        return longitude != 0 && latitude != 0;
    }
}
