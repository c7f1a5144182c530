package com.app.core.net.http.callback;

import org.json.JSONObject;

/**
 * Listener of the signed form requests (coupons, order details): the answer as JSON, the server's
 * message, or an error.
 */
public abstract class ResponseListener {

    public abstract void onJsonResult(JSONObject json);

    public void onStringResult(String msg) {
    }

    public void onError() {
    }
}
