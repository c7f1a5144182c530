package com.zalrerex.sdk.module;

/**
 * A scrolling announcement shown for duration seconds.
 */
public class RollEntity {
    private String content;
    private int duration;

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }
}
