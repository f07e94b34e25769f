package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix (not served): position, result code (61 GPS, 161
 * network) and address parts.
 */
public class BDLocation {
    private double longitude;
    private double latitude;
    private int locType;
    private String province;
    private String city;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
