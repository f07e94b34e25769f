/*
 * Pairs a box id with an int switch value.
 */
package com.cyderia.data.module;

import com.google.gson.annotations.SerializedName;

public class SwitchLocationStatus {

    private String boxId;

    /**
     * Gson maps the JSON key switch onto switchX, since switch is a Java keyword.
     */
    @SerializedName("switch")
    private int switchX;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public int getSwitchX() {
        return switchX;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }
}
