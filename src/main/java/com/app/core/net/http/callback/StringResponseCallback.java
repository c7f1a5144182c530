package com.app.core.net.http.callback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands on "resultMessage" as text when rs is 1; any other rs goes to onError with rsdesp.
 */
public abstract class StringResponseCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return ResultMessage.of(response).optString("resultMessage");
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("StringResponseCallback", "onError: " + (e == null ? null : e.getMessage()));
    }
}
