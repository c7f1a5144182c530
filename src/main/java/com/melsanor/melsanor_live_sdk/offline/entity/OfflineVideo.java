/*
 * Describes one video to fetch: its address, file name, size in bytes and duration, all set once
 * in the constructor and never changed. The name has no getter here.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

/**
 * A video file of a class to download.
 */
public class OfflineVideo {
    private String url;
    private String fileName;
    private long fileSize;
    private double duration;

    public OfflineVideo(String url, String fileName, long fileSize, double duration) {
        this.url = url;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public double getDuration() {
        return duration;
    }
}
