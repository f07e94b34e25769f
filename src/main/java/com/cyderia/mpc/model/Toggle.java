/*
 * Holds one boolean flag fixed at construction and read through isEnabled.
 */
package com.cyderia.mpc.model;

public class Toggle {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }
}
