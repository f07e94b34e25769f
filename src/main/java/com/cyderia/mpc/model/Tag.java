/*
 * Stores one string value from its constructor and returns it through getValue.
 */
package com.cyderia.mpc.model;

public class Tag {
    private String value;

    public Tag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
