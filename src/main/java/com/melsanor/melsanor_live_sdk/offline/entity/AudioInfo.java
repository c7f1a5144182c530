/*
 * The address and size in bytes of an audio file, fixed at construction.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

public class AudioInfo {
    private String url;
    private long fileSize;

    public AudioInfo(String url, long fileSize) {
        this.url = url;
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public long getFileSize() {
        return fileSize;
    }
}
