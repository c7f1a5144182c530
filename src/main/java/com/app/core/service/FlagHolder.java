/*
 * Holds one boolean; the field is package-visible, so code in this package may change it.
 */
package com.app.core.service;

public class FlagHolder {
    boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
