/*
 * Holds a city and its parent ProvinceId, all as Strings. CarAreaInfoBean.CitiesBean carries the
 * same ids as ints, so crossing between the two needs parsing or formatting.
 */
package com.cyderia.data.module;

public class CityInfo {

    private String CityId;
    private String CityName;
    private String ProvinceId;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String ProvinceId) {
        this.ProvinceId = ProvinceId;
    }
}
