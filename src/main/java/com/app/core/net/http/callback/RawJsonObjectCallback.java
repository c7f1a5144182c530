package com.app.core.net.http.callback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands on the whole answer as a JSONObject ({"rs", "rsdesp", "resultMessage", ...}), whatever rs says.
 */
public abstract class RawJsonObjectCallback extends Callback<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
        return new JSONObject(response.body().string());
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("RawJsonObjectCallback", "onError: " + (e == null ? null : e.getMessage()));
    }
}
