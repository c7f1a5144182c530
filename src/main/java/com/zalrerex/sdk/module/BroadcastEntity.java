package com.zalrerex.sdk.module;

/**
 * A timed broadcast of the room (time in seconds).
 */
public class BroadcastEntity {
    private String message;
    private long time;

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }
}
