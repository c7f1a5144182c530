/*
 * Mutable download options: a thread count, default 3, and a retry count, default 1. The setters
 * store values exactly as given with no range check, so zero or negative counts pass through.
 */
package com.melsanor.melsanor_live_sdk.download;

public class DownloadSettings {
    private int threadCount = DEFAULT_THREAD_COUNT;
    private int retryCount = DEFAULT_RETRY_COUNT;

    public static final int DEFAULT_THREAD_COUNT = 3;
    public static final int DEFAULT_RETRY_COUNT = 1;

    public int getThreadCount() {
        return threadCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

}
