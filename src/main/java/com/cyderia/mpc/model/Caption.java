/*
 * Wraps a single string value passed to the constructor; no method changes it afterwards.
 */
package com.cyderia.mpc.model;

public class Caption {
    private String value;

    public String getValue() {
        return value;
    }

    public Caption(String value) {
        this.value = value;
    }
}
