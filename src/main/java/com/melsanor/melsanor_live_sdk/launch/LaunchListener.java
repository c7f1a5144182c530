/*
 * Receives the result of a launcher's start or relaunch, or the failure.
 */
package com.melsanor.melsanor_live_sdk.launch;

public interface LaunchListener {
    void onAuthSuccess(AuthResult result);

    void onAuthFailed(String errMsg, Exception e, int code);
}
