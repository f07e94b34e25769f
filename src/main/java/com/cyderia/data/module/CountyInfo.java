/*
 * Holds a county and the CityId of its parent, all as Strings, and sits one level below CityInfo.
 * CarAreaInfoBean.CountiesBean keeps the same ids as ints, so converting needs parsing.
 */
package com.cyderia.data.module;

public class CountyInfo {

    private String CountyId;
    private String CountyName;
    private String CityId;

    public String getCountyId() {
        return CountyId;
    }

    public void setCountyId(String CountyId) {
        this.CountyId = CountyId;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String CountyName) {
        this.CountyName = CountyName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }
}
