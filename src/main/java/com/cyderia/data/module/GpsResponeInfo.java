/*
 * Holds one pushed record about an order trip, per the class comment: order and message ids, start
 * and end coordinates, region codes, location text, plate, driver and timing, mostly as Strings.
 * Numeric-looking values such as sequenceNo and serilaNum are kept as text, so leading zeros
 * survive. Only orderStatus and type are numeric, and they differ on absence: orderStatus is a
 * primitive int that reads 0 when unset, while type is an Integer that stays null. No method
 * converts coordinates or times, so callers parse them as needed.
 */
package com.cyderia.data.module;

/**
 * GPS 推送数据
 */
public class GpsResponeInfo {


    /**
     * sequenceNo : 35993
     * orderId : 21310707214788
     * startLongitude : 115.48806366
     * endLatitude : 38.28600366
     * endLongitude : 106.1745795
     * messageId : 088
     * orderStatus : 3
     * doorArea : null
     * serilaNum : 000096
     * plateNumber : 冀A00000
     * carton : 1
     * endCountrySubdivisionCode : 640400
     * startCountrySubdivisionCode : 130000
     * driverName : 张三
     * type : 0
     * startLocationText : 保定_车大库
     * endLocationText : 银川_(203.0.113.10_3115)
     * chatName : ryhb1534849601921
     * startLatitude : 38.9898482
     * driverId : 1000000000
     * startTime : 1534849601
     */

    private String sequenceNo;
    private String orderId;
    /**
     * Coordinates are text, so any numeric use needs parsing first, and a null or blank value must
     * be handled before that parse.
     */
    private String startLongitude;
    private String endLatitude;
    private String endLongitude;
    /**
     * As a String, a value like the sample's "088" keeps its leading zero, which an int would turn
     * into 88.
     */
    private String messageId;

    /**
     * Declared ahead of the field it reads; Java allows members in any order, so this behaves the
     * same as the accessors further down.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Primitive, so an unset status reads 0; code that treats 0 as a real status cannot tell it
     * from a missing one.
     */
    private int orderStatus;

    private String doorArea;
    /**
     * Kept as text for the same reason as messageId: "000096" stays six characters, whereas
     * parsing gives 96.
     */
    private String serilaNum;
    private String plateNumber;
    /**
     * String even though the sample value is a digit, so checks against it compare text.
     */
    private String carton;
    private String endCountrySubdivisionCode;
    private String startCountrySubdivisionCode;
    private String driverName;
    /**
     * Wrapper type, so it may be null; unboxing it into an int without a null check throws a
     * NullPointerException.
     */
    private Integer type;
    private String startLocationText;
    private String endLocationText;
    private String chatName;
    private String startLatitude;
    private String driverId;
    private String startTime;

    public String getCarton() {
        return carton;
    }

    public void setCarton(String carton) {
        this.carton = carton;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getDoorArea() {
        return doorArea;
    }

    public void setDoorArea(String doorArea) {
        this.doorArea = doorArea;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getEndCountrySubdivisionCode() {
        return endCountrySubdivisionCode;
    }

    public void setEndCountrySubdivisionCode(String endCountrySubdivisionCode) {
        this.endCountrySubdivisionCode = endCountrySubdivisionCode;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getSerilaNum() {
        return serilaNum;
    }

    public void setSerilaNum(String serilaNum) {
        this.serilaNum = serilaNum;
    }

    public String getStartCountrySubdivisionCode() {
        return startCountrySubdivisionCode;
    }

    public void setStartCountrySubdivisionCode(String startCountrySubdivisionCode) {
        this.startCountrySubdivisionCode = startCountrySubdivisionCode;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
