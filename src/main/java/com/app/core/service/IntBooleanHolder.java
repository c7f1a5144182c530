/*
 * Pairs a count with an enabled flag, both fixed at construction and exposed only through getters.
 */
package com.app.core.service;

public class IntBooleanHolder {
    private int     count;
    private boolean enabled;

    public IntBooleanHolder(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
