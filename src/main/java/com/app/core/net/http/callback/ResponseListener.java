package com.app.core.net.http.callback;

import org.json.JSONObject;

/**
 * Listener of the signed form requests (coupons, order details): the answer as JSON, the server's
 * message, or an error.
 */
public interface ResponseListener {

    void onJsonResult(JSONObject json);

    default void onStringResult(String msg) {
    }

    default void onError() {
    }
}
