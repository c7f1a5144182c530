/*
 * Notified with the new DownloadInfoMode whenever download info changes.
 */
package com.melsanor.melsanor_live_sdk.offline.listener;

import com.melsanor.melsanor_live_sdk.offline.DownloadInfoMode;

public interface DownLoadObserver {
    void onDownLoadInfoChange(DownloadInfoMode mode);
}
