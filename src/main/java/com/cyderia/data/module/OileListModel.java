/*
 * Holds one station entry with a full name, an oil amount and an oilStationId, each a String set
 * and read directly; oilAmount is text, so sums need parsing first.
 */
package com.cyderia.data.module;

public class OileListModel {

    private String fullName;//名称
    private String oilAmount;//加油金额
    private String oilStationId;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getOilAmount() {
        return oilAmount;
    }

    public void setOilAmount(String oilAmount) {
        this.oilAmount = oilAmount;
    }

    public String getOilStationId() {
        return oilStationId;
    }

    public void setOilStationId(String oilStationId) {
        this.oilStationId = oilStationId;
    }
}
