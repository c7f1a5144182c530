/*
 * Reports whether an offline operation succeeded, or failed with a reason.
 */
package com.melsanor.melsanor_live_sdk.offline.listener;

public interface OfflineListener {
    void success();

    void fail(String error, Exception e);
}
