/*
 * Reports the outcome of authentication, with an error text and code on failure.
 */
package com.melsanor.melsanor_live_sdk.listener;

public interface OnAuthListener {
    void onAuthSuccess();

    void onAuthFailed(String sJson, Exception e, int iCode);
}
