package com.app.core.net.http.callback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONArray;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands on "resultMessage" as a JSONArray when rs is 1; any other rs goes to onError with rsdesp.
 */
public abstract class JsonArrayCallback extends Callback<JSONArray> {

    @Override
    public JSONArray parseNetworkResponse(Response response, int id) throws Exception {
        return ResultMessage.of(response).optJSONArray("resultMessage");
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("JsonArrayCallback", "onError: " + (e == null ? null : e.getMessage()));
    }
}
