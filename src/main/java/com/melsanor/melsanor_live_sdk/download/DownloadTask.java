/*
 * Mutable record for one download: its source URL, name and target file, plus progress state
 * (status, total and downloaded byte counts, and a finished flag) that callers update through
 * setters. The no-argument constructor leaves every field null, zero or false, and the
 * three-argument constructor sets only the URL, name and file.
 */
package com.melsanor.melsanor_live_sdk.download;

import java.io.File;

public class DownloadTask {
    public String getUrl() {
        return url;
    }

    private String url;

    public String getName() {
        return name;
    }

    private String name;

    public File getFile() {
        return file;
    }

    private File file;
    /**
     * Stored as a plain int; this class gives status values no meaning of its own.
     */
    private int status;
    /**
     * Stays 0 until setTotalBytes is called, so an unknown size reads as zero.
     */
    private long totalBytes;
    private long downloadedBytes;
    private boolean finished;
    private int retries;

    public DownloadTask() {
    }

    public int getStatus() {
        return status;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public boolean isFinished() {
        return finished;
    }

    public DownloadTask(String url, String name, File file) {
        this.url = url;
        this.name = name;
        this.file = file;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
