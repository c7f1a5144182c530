package com.app.core.net.http.callback;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * The answer envelope of the app's server: rs 1 is success, rsdesp the server's text, resultMessage the payload.
 */
class ResultMessage {

    static JSONObject of(Response response) throws Exception {
        return check(new JSONObject(response.body().string()));
    }

    static JSONObject check(JSONObject json) throws Exception {
        if (json.optInt("rs") != 1) {
            throw new Exception(json.optString("rsdesp"));
        }
        return json;
    }
}
