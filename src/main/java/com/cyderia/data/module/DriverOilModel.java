/*
 * Holds one driver-and-vehicle pairing with two fuel amount totals, every value a String with a
 * plain getter and setter.
 */
package com.cyderia.data.module;

public class DriverOilModel {

    private String fullName;
    private String licensePlateNumber;
    private String driverId;
    private String vehicleId;
    /**
     * Both amounts are text, so summing or comparing them needs parsing, and a null or empty value
     * must be handled before parsing or the parse throws.
     */
    private String allOilAmount;
    /**
     * Independent of allOilAmount; no method relates the two totals.
     */
    private String allChargingOilAmount;

    public String getAllChargingOilAmount() {
        return allChargingOilAmount;
    }

    public void setAllChargingOilAmount(String allChargingOilAmount) {
        this.allChargingOilAmount = allChargingOilAmount;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getAllOilAmount() {
        return allOilAmount;
    }

    public void setAllOilAmount(String allOilAmount) {
        this.allOilAmount = allOilAmount;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
