/*
 * Carries the notice text and a time, both read only through getters.
 */
package com.zalrerex.sdk.module;

/**
 * The room's notice.
 */
public class NoticeEntity {
    private String content;
    private long time;

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
