/*
 * Callback reporting a share outcome: success, or failure with code and message.
 */
package com.app.message.im.common;

public interface ShareResultListener {
    void onShareSuccess();
    void onShareFailed(int code, String msg);
}
