/*
 * Carries one string value, set by the constructor and returned unchanged by getValue.
 */
package com.cyderia.mpc.model;

public class Label {
    private String value;

    public String getValue() {
        return value;
    }

    public Label(String value) {
        this.value = value;
    }
}
