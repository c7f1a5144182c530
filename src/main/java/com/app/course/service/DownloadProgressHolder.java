/*
 * Holds a single, lazily created Observable that exposes a current file name and progress value;
 * nothing shown here sets them or notifies observers.
 */
package com.app.course.service;

import java.util.Observable;

/**
 *
 * 下载进度观察类
 */
public class DownloadProgressHolder extends Observable{

    private long currentProgress = 0;
    private String currentFileName;

    private static DownloadProgressHolder instance;

    public static DownloadProgressHolder getInstance() {
        if (instance == null)
            instance = new DownloadProgressHolder();

        return instance;
    }
    public String getCurrentFileName() {
        return currentFileName;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }
}
