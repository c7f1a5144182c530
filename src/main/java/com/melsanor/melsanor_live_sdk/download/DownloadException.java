/*
 * Reports a download that failed after its retries, with the last I/O error.
 */
package com.melsanor.melsanor_live_sdk.download;

public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
