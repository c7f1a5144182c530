package com.app.core.net.http.callback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands on "resultMessage" as a JSONObject when rs is 1; any other rs goes to onError with rsdesp
 * as the message.
 */
public abstract class JsonObjectCallback extends Callback<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        return ResultMessage.of(response).optJSONObject("resultMessage");
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("JsonObjectCallback", "onError: " + (e == null ? null : e.getMessage()));
    }
}
