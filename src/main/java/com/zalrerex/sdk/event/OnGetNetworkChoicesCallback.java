/*
 * Receives the available CDN lines with their operators, or error text.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.NetWorkEntity;

public interface OnGetNetworkChoicesCallback {
    void onGetChoicesSuccess(NetWorkEntity entity);

    void onGetChoicesError(String error);
}
