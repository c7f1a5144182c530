/*
 * Holds a CDN line's source name and the list of NetItem operators it offers.
 */
package com.zalrerex.sdk.module;

import java.util.ArrayList;

public class CDNItem {
    private String sourceName;
    private ArrayList<NetItem> operators;

    public String getSourceName() {
        return sourceName;
    }

    public ArrayList<NetItem> getOperators() {
        return operators;
    }
}
