/*
 * Queries coupons from a remote endpoint whose URL and signing key come from CouponsConfigManager.
 * queryCoupons assembles the base parameters plus a JSON bizContent and signs them, then
 * startRequest either sends at once or waits for the configuration to finish loading. sendRequest
 * posts the form with OkHttp on a new background thread and parses the reply. Each outcome returns
 * to the ResponseListener through a Handler on the main looper, so those callbacks run on the UI
 * thread, and a null listener is accepted throughout.
 */
package com.app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.core.net.http.callback.ResponseListener;
import com.app.core.net.security.SignUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponRequest {

    /**
     * 发出请求；优惠券配置仍在加载时，等加载完成后再发
     */
    private static void startRequest(final HashMap<String, String> params, final ResponseListener callback) {
        if (params == null) {
            return;
        }
        final CouponsConfigManager manager = CouponsConfigManager.getInstance();
        // While the config is loading, the send is deferred to its update callback, so sendRequest
        // reads the URL only after loading has finished.
        if (manager.isLoading()) {//等待配置接口加载完成
            manager.addListener(new CouponsConfigManager.OnCouponsConfigChangeListener() {
                @Override
                public void onConfigUpdate() {
                    sendRequest(params, callback);
                }
            });
        } else {
            sendRequest(params, callback);
        }
    }

    private static void sendRequest(final HashMap<String, String> params, final ResponseListener listener) {
        final CouponsConfigManager manager = CouponsConfigManager.getInstance();
        // With no endpoint URL there is nothing to call; this onError runs synchronously on the
        // caller's thread, unlike the posted errors below.
        if (TextUtils.isEmpty(manager.getCouponFunc())) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        // The blocking execute() call needs a thread off the caller's; every result after this
        // point reaches the listener through the deliver* helpers.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody.Builder build = new FormBody.Builder();
                // Every parameter, sign included, becomes one form field.
                for (Map.Entry e : params.entrySet()) {
                    build.add((String) e.getKey(), (String) e.getValue());
                }

                OkHttpClient client = new OkHttpClient();
                Request.Builder rbuild = new Request.Builder();
                rbuild.url(manager.getCouponFunc());
                rbuild.post(build.build());
                String result = "";
                try {
                    result = client.newCall(rbuild.build()).execute().body().string();
                } catch (IOException e) {
                    // A network failure ends with onError and skips all JSON parsing.
                    deliverError(listener);
                    return;
                }

                JSONObject json;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    deliverError(listener);
                    return;
                }
                try {
                    // getString throws when errorMsg is absent, and the empty catch treats that as
                    // no message; a non-empty message goes to onStringResult, and the isSuccess
                    // check below still runs, so a listener can get a message followed by a
                    // success or an error.
                    String msg = json.getString("errorMsg");
                    if (!TextUtils.isEmpty(msg)) {
                        deliverErrorMessage(msg, listener);
                    }
                } catch (JSONException e) {
                }
                try {
                    // A missing or non-boolean isSuccess counts as failure.
                    boolean isSuccess = json.getBoolean("isSuccess");
                    if (isSuccess) {
                        deliverSuccess(json, listener);
                    } else {
                        deliverError(listener);
                    }
                } catch (JSONException e) {
                    deliverError(listener);
                }
            }
        }).start();
    }

    private static String currentTimestamp() {
        // Creating the formatter on each call means no SimpleDateFormat instance, which is not
        // thread-safe, is shared; it formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    private static HashMap<String, String> buildBaseParams(String method) {
        // These base fields are part of the signed set, so they must be in the map before
        // queryCoupons computes sign.
        HashMap<String, String> params = new HashMap<>();
        params.put("merCode", "OC_APP");
        params.put("method", method);
        params.put("timestamp", currentTimestamp());
        params.put("signType", "MD5");
        params.put("version", "1.0");
        return params;
    }

    private static void deliverSuccess(final JSONObject json, final ResponseListener listener) {
        if (listener == null) {
            return;
        }
        // Posting to the main looper moves the callback off the worker thread started in
        // sendRequest.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onJsonResult(json);
            }
        });
    }

    private static void deliverError(final ResponseListener listener) {
        if (listener == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError();
            }
        });
    }

    private static void deliverErrorMessage(final String msg, final ResponseListener listener) {
        if (listener == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStringResult(msg);
            }
        });
    }

    public static void queryCoupons(Context context, String stuId, String couponStatus, ResponseListener callback) {
        HashMap<String, String> params = buildBaseParams("queryCoupon");

        JSONObject bizContent = new JSONObject();
        try {
            bizContent.put("stuId", stuId);
            bizContent.put("couponStatus", couponStatus);
        } catch (JSONException e) {
            // On a JSONException this only logs, leaving bizContent with whatever keys were put
            // before the failure.
            e.printStackTrace();
        }
        params.put("bizContent", bizContent.toString());

        final CouponsConfigManager manager = CouponsConfigManager.getInstance();
        String key = manager.getEntSecretKey();
        // The sign covers every entry present at this point, bizContent included, so a parameter
        // added later would be unsigned; with no key the call fails at once with onError and no
        // request is sent.
        if (!TextUtils.isEmpty(key)) {
            params.put("sign", signParams(params, key));
        } else {
            if (callback != null) {
                callback.onError();
            }
            return;
        }


        startRequest(params, callback);
    }

    private static String signParams(Map<String, String> params, String signKey) {
        // Delegates to SignUtils with UTF-8 as the charset.
        return SignUtils.sign(params, signKey, "UTF-8");
    }

}
