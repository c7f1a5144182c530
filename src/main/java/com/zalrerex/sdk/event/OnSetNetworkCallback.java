/*
 * Reports whether switching the network line succeeded, with error text if not.
 */
package com.zalrerex.sdk.event;

public interface OnSetNetworkCallback {
    void onSwitchSuccess();

    void onSwitchError(String error);
}
