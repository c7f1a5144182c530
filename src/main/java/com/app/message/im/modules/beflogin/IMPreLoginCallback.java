/*
 * Reports whether pre-login data loading completed, or failed with a code and message.
 */
package com.app.message.im.modules.beflogin;

public interface IMPreLoginCallback {

    void onLoadComplete();

    void onLoadFailed(int errorCode, String errorString);
}
