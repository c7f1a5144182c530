/*
 * Callback pair: onMessage delivers a text message, and onRetry signals a retry.
 */
package com.app.bbs;

/**
 * 操作回调
 *
 */

public interface ActionCallback {

    void onMessage(String message);

    void onRetry();
}
