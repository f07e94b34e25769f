/*
 * Gathers the images for one vehicle, keyed by vehicleId, as three numbered vehicle images and
 * three numbered road transport license images. All seven values are Strings, null until set, and
 * the class only stores them. The getters and setters are not in field order.
 */
package com.cyderia.data.module;

public class CarUploadImageBean {

    /**
     * Identifies which vehicle the six image fields belong to, since the images carry no id of
     * their own.
     */
    private String vehicleId;
    private String vehicleImage1;
    private String vehicleImage2;
    private String vehicleImage3;
    /**
     * CarImageListBean stores its license images under F, B and N suffixes rather than 1 to 3, so
     * moving data between the two classes needs an explicit field-by-field mapping.
     */
    private String roadTransportLicenseImage1;
    private String roadTransportLicenseImage2;
    private String roadTransportLicenseImage3;


    public String getRoadTransportLicenseImage3() {
        return roadTransportLicenseImage3;
    }

    public void setRoadTransportLicenseImage3(String roadTransportLicenseImage3) {
        this.roadTransportLicenseImage3 = roadTransportLicenseImage3;
    }

    public String getVehicleImage3() {
        return vehicleImage3;
    }

    public void setVehicleImage3(String vehicleImage3) {
        this.vehicleImage3 = vehicleImage3;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleImage1() {
        return vehicleImage1;
    }

    public void setVehicleImage1(String vehicleImage1) {
        this.vehicleImage1 = vehicleImage1;
    }

    public String getVehicleImage2() {
        return vehicleImage2;
    }

    public void setVehicleImage2(String vehicleImage2) {
        this.vehicleImage2 = vehicleImage2;
    }

    public String getRoadTransportLicenseImage1() {
        return roadTransportLicenseImage1;
    }

    public void setRoadTransportLicenseImage1(String roadTransportLicenseImage1) {
        this.roadTransportLicenseImage1 = roadTransportLicenseImage1;
    }

    public String getRoadTransportLicenseImage2() {
        return roadTransportLicenseImage2;
    }

    public void setRoadTransportLicenseImage2(String roadTransportLicenseImage2) {
        this.roadTransportLicenseImage2 = roadTransportLicenseImage2;
    }
}
