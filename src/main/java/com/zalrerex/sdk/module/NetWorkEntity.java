package com.zalrerex.sdk.module;

import java.util.ArrayList;

/**
 * The CDN lines a stream can be pulled from, each with its operators.
 */
public class NetWorkEntity {
    private ArrayList<CDNItem> cdnItems;

    public ArrayList<CDNItem> getCdnItems() {
        return cdnItems;
    }
}
