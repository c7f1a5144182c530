/*
 * Sends a signed order-detail query as an HTTP form POST and reports the outcome to a
 * ResponseListener on the main thread. fetchOrderDetail builds the common timestamp and merchant
 * fields, adds a JSON bizContent, and signs the map with the key from ApiConfig. send then records
 * the request in static fields and hands it to postForm. postForm runs the blocking call on a new
 * thread, parses the JSON reply, and routes the outcome through notifyError, notifySuccess or
 * notifyMessage. Each of these posts the matching listener call to the main looper.
 */
package com.app.course.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.core.net.ApiConfig;
import com.app.core.net.http.callback.ResponseListener;
import com.app.core.net.security.SignUtils;
import com.app.core.utils.DensityUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailRequest {

    /**
     * Local time with second precision; a fresh formatter per call keeps SimpleDateFormat, which
     * is not thread-safe, unshared between threads.
     */
    private static String getTimeStamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Holds the last map given to send and is not cleared afterwards in this class.
     */
    static HashMap<String, String> pendingParams;

    /**
     * Set only while send runs; it is nulled as soon as the worker thread starts, long before the
     * reply arrives, so the worker relies on its own captured callback instead.
     */
    static ResponseListener pendingCallback;

    /**
     * Every call starts its own thread and builds its own OkHttpClient with the Stetho network
     * interceptor, and the request is executed synchronously on that thread.
     */
    private static void postForm(final HashMap<String, String> params, final ResponseListener callback, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, String> en : params.entrySet()) {
                    builder.add(en.getKey(), en.getValue());
                }
                OkHttpClient client = new OkHttpClient.Builder()
                        .addNetworkInterceptor(new StethoInterceptor())
                        .build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.post(builder.build());

                String json = "";
                try {
                    Response response = client.newCall(requestBuilder.build()).execute();
                    json = response.body().string();
                } catch (IOException e) {
                    // Network or body-read failure ends the worker after a single onError.
                    notifyError(callback);
                    return;
                }
                String logMessage = "coupon: " + json;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    notifyError(callback);
                    return;
                }
                // A missing errorMsg key is ignored. A non-empty one yields onStringResult, yet
                // statusCode is still checked. For example, {"errorMsg":"x","statusCode":1}
                // delivers onStringResult("x") and then onError.
                try {
                    String error = jsonObject.getString("errorMsg");
                    if (!TextUtils.isEmpty(error)){
                        notifyMessage(error, callback);
                    }
                } catch (JSONException e) {
                }
                try {
                    // Only statusCode 0 counts as success and passes the whole reply object to
                    // onJsonResult. A non-zero or missing code gives onError.
                    int statusCode = jsonObject.getInt("statusCode");
                    if (statusCode == 0) {
                        notifySuccess(jsonObject, callback);
                    }else {
                        notifyError(callback);
                    }
                } catch (JSONException e) {
                    notifyError(callback);
                    return;
                }
            }
        }).start();
    }

    /**
     * A null callback silently drops the result. Posting from one thread to the main looper keeps
     * listener calls in the order they were made.
     */
    private static void notifyError(ResponseListener callback) {
        if (callback == null) {
            return;
        }
        final ResponseListener target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError();
            }
        });
    }

    private static void notifySuccess(JSONObject jsonObject, ResponseListener callback) {
        if (callback == null) {
            return;
        }
        final JSONObject json = jsonObject;
        final ResponseListener target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onJsonResult(json);
            }
        });
    }

    private static void notifyMessage(String message, ResponseListener callback) {
        if (callback == null) {
            return;
        }
        final String msg = message;
        final ResponseListener target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onStringResult(msg);
            }
        });
    }

    private static HashMap<String, String> buildCommonParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("timestamp", getTimeStamp());
        params.put("merCode", "OC_PORTAL");
        return params;
    }

    /**
     * Null params send nothing, and the callback is never called.
     */
    private static void send(HashMap<String, String> params, ResponseListener callback, final String url) {
        if (params == null) {
            return;
        }
        pendingParams = params;
        pendingCallback = callback;
        postForm(params, callback, url);
        pendingCallback = null;
    }

    private static String signParams(Map<String, String> params, String keySecret) {
        // 签名
        return SignUtils.sign(params, keySecret, "UTF-8");
    }

    public static void fetchOrderDetail(Context context, int orderDetailId, int pageNo, int pageSize, String url, ResponseListener callback) {
        HashMap<String, String> params = buildCommonParams();

        JSONObject bizContent = new JSONObject();
        try {
            bizContent.put("ordDetailId", orderDetailId);
            bizContent.put("pageNo", pageNo);
            bizContent.put("pageSize", pageSize);
            // API level 30, for example, becomes "Android-30".
            bizContent.put("osVersion", "Android-" + Build.VERSION.SDK_INT);
            bizContent.put("appVersion", DensityUtils.getVersionName(context));
            bizContent.put("channelCode", "CS_APP_ANDROID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String keySecret = ApiConfig.getSignKey();
        params.put("bizContent", bizContent.toString());
        // Order matters here. bizContent must be in the map before signing, so it is covered by
        // the signature, while sign itself is added afterwards and is not part of what was signed.
        params.put("sign", signParams(params, keySecret));
        send(params, callback, url);
    }
}
