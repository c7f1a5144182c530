/*
 * One operator entry of a CDN line: its type and name.
 */
package com.zalrerex.sdk.module;

public class NetItem {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
