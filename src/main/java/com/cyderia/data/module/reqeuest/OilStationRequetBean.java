/*
 * Wraps one String, oilStationId, with a getter and setter; it is null until set.
 */
package com.cyderia.data.module.reqeuest;

public class OilStationRequetBean {

    private String oilStationId;

    public String getOilStationId() {
        return oilStationId;
    }

    public void setOilStationId(String oilStationId) {
        this.oilStationId = oilStationId;
    }
}
