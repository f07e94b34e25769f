/*
 * Mutable holder for message identifiers, an event type, a release time and two type codes, all
 * set and read directly.
 */
package com.cyderia.data.module.reqeuest;

public class CheckMessageRequestBean {

    /**
     * A boxed Integer, so it can be null when unset, while storageType is a primitive that reads
     * 0.
     */
    private Integer clientType;
    private String eventType;
    private String orderId;
    private String pushMessageId;
    private String sequenceNo;
    /**
     * Kept as a string, and no time format is parsed or enforced.
     */
    private String releaseTime;
    private int storageType;

    public Integer getClientType() {
        return clientType;
    }

    /**
     * Passing null is allowed and stored, so a caller unboxing getClientType into an int would
     * throw NullPointerException.
     */
    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPushMessageId() {
        return pushMessageId;
    }

    public void setPushMessageId(String pushMessageId) {
        this.pushMessageId = pushMessageId;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }
}
