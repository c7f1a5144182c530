/*
 * Holds one long value, set at construction and read through getValue.
 */
package com.app.core.service;

public class LongHolder {

    private long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
