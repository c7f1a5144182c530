/*
 * Callbacks through which a download reports starting, size, progress, pausing, connecting,
 * completion, errors and cancellation.
 */
package com.melsanor.melsanor_live_sdk.download;

public interface DownloadListener {
    void onStart();

    void onSizeKnown(long total, boolean resumeSupported);

    void onProgress(long downloadedBytes, long totalBytes, int code);

    void onPause();

    void onConnecting();

    void onComplete();

    void onError(DownloadException exception);

    void onCancel();
}
