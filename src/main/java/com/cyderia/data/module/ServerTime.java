/*
 * Wraps a single serviceEndTime string, kept as text with no parsing or validation.
 */
package com.cyderia.data.module;

public class ServerTime {
    private String serviceEndTime;

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }
}
