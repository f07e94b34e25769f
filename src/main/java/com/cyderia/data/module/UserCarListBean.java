/*
 * A plain bean for one entry in a user's vehicle list: a plate number, a certification code, a
 * default flag and a vehicle id, each with a getter and setter and no logic.
 */
package com.cyderia.data.module;

public class UserCarListBean {

    private String plateNumber;

    private int carCertification;

    /**
     * An int flag that this class stores without interpreting. It starts at 0 when never set.
     */
    private int isDefult;


    private String vehicleId;


    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getCarCertification() {
        return carCertification;
    }

    public void setCarCertification(int carCertification) {
        this.carCertification = carCertification;
    }


    public int getIsDefult() {
        return isDefult;
    }

    public void setIsDefult(int isDefult) {
        this.isDefult = isDefult;
    }


    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
