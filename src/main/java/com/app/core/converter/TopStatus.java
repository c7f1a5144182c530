/*
 * Pin states of an item, each with the integer id stored in the database.
 */
package com.app.core.converter;

public enum TopStatus {
    ON_TOP(2),CANCEL_ON_TOP(1),FIXED_ON_TOP(3);

    final int id;

    TopStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
