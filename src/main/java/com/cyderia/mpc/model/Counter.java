/*
 * Holds a single int count given at construction and exposed only through its getter.
 */
package com.cyderia.mpc.model;

public class Counter {
    private int count;

    public int getCount() {
        return count;
    }

    public Counter(int count) {
        this.count = count;
    }
}
