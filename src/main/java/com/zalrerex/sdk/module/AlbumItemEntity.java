package com.zalrerex.sdk.module;

/**
 * One class of an album (a series of recordings).
 */
public class AlbumItemEntity {
    private String title;
    private int duration;
    private String url;

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
}
