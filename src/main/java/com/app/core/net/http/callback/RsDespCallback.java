package com.app.core.net.http.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * Like StringResponseCallback, and first hands the answer's "rsdesp" to onRsDesp (on the main
 * thread), whether rs is 1 or not.
 */
public abstract class RsDespCallback extends StringResponseCallback {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        final JSONObject json = new JSONObject(response.body().string());
        OkHttpUtils.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onRsDesp(json.optString("rsdesp"));
            }
        });
        return ResultMessage.check(json).optString("resultMessage");
    }

    public void onRsDesp(String desp) {
    }

    @Override
    public void onResponse(String response, int id) {
    }
}
