package com.zalrerex.sdk.event;

/**
 * A playback error: code and message.
 */
public class ErrorEvent {
    public interface OnErrorListener {
        void error(int code, String message);
    }
}
