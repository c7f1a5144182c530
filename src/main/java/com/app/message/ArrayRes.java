/*
 * Integer resource ids for two array resources, referenced by field name.
 */
package com.app.message;

public final class ArrayRes {
    public static final int array_label_group_identity = 2130903040;
    public static final int calendar_week = 2130903041;
}
