/*
 * Builds form POST requests whose values are gathered in one JSONObject and sent as a single
 * "data" form parameter. Each put method adds its key to the shared json object and then calls
 * addParams("data", ...) with the whole object serialized, so the latest call carries every key
 * put so far. build adds an appChannelCode header and passes the url, params, headers and its file
 * list to a FormUploadCall.
 */
package com.app.core.net.request;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.app.core.net.NetUtils;
import com.app.core.net.ServerConfig;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostBuilder extends PostFormBuilder {
    private List<PostFormBuilder.FileInput> files = new ArrayList<>();
    protected JSONObject json;

    private JSONObject getJson() {
        // The object is created on first use and reset to null by prepare, so one builder keeps
        // adding to the same object until prepare is called.
        if (json == null)
            json = new JSONObject();
        return json;
    }

    @Override
    public PostFormBuilder params(Map params) {
        setParams(params);
        return this;
    }

    public PostBuilder setData(String data) {
        super.addParams("data", data);
        return this;
    }

    @Override
    public RequestCall build() {
        addParam("appChannelCode", ServerConfig.getAppId());
        return new FormUploadCall(url, tag, params, headers, files, id).build();
    }

    public RequestCall execute() {
        // This only builds the call; no request is sent here.
        return build();
    }

    public PostBuilder putIntString(String key, int value) {
        return putValue(key, Integer.toString(value));
    }

    public PostBuilder putAll(@NonNull Map<String, ? extends String> map) {
        if (!CollectionUtils.isEmpty(map)) {
            // Each entry goes through putValue, so its value is stored as a JSON string.
            for(Map.Entry<String, ? extends String> entry : map.entrySet())
                putValue(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public PostBuilder addDeviceInfo(Context ctx) {
        putValue("osVersion", "Android-"+ Build.VERSION.SDK_INT);
        putValue("appVersion", DensityUtils.getAppVersion(ctx));
        putValue("channelCode", "CS_APP_ANDROID");
        return this;
    }

    /** Starts the builder's values afresh: what was put before is dropped. */
    public PostBuilder prepare() {
        // The "data" parameter already set keeps its old text until the next put replaces it.
        json = null;
        return this;
    }

    @Override
    public PostBuilder url(String url) {
        return setUrl(url);
    }

    public PostBuilder setUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = NetUtils.resolveUrl(url);
        }
        super.url(url);
        return this;
    }

    public PostBuilder addUserId(Context ctx) {
        putIntString("userId", AccountUtils.getUserIdInt(ctx));
        return this;
    }

    public PostBuilder addParam(String key, String val) {
        // This stores a header rather than a form field.
        super.addHeader(key, val);
        return this;
    }

    public PostBuilder markUnsafe() {
        super.addHeader("Unsafe", "True");
        return this;
    }

    public PostBuilder setParams(Map<String,String> params) {
        super.params(params);
        return this;
    }

    public PostBuilder putArray(String key, JSONArray value) {
        try {
            super.addParams("data", getJson().put(key, value).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public PostBuilder putInt(String key, int value) {
        try {
            // Unlike putIntString, the value goes in as a JSON number: putInt("a", 1) followed by
            // putBoolean("b", true) gives data {"a":1,"b":"true"}.
            super.addParams("data", getJson().put(key, value).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public PostBuilder putFloat(String key, float value) {
        return putValue(key, Float.toString(value));
    }

    public PostBuilder putLong(String key, long value) {
        // The long is boxed and stored as a JSON number, while putFloat and putBoolean store
        // strings.
        return putValue(key, value);
    }

    public PostBuilder putBoolean(String key, boolean value) {
        return putValue(key, Boolean.toString(value));
    }

    public PostBuilder putJson(@NonNull JSONObject json) {
        // This replaces "data" with the given object without touching json, so a later put
        // rewrites "data" from json and drops these keys.
        super.addParams("data", json.toString());
        return this;
    }

    public PostBuilder putValue(String key, Object val) {
        try {
            // On a JSONException, such as one from a null key, the trace is printed and the
            // builder is returned without the value.
            super.addParams("data", getJson().put(key, val).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public PostBuilder addLocation(Context ctx) {
        // The location text is split on ';'; with fewer than two parts, both coordinates stay
        // empty strings.
        String [] latLngParts = AccountUtils.getLatLng(ctx).split(";");
        String lat = "", lng = "";
        if (latLngParts.length > 1) {
            lat = latLngParts[0];
            lng = latLngParts[1];
        }

        return putValue("province", AccountUtils.getProvinceName(ctx)).putValue("city", AccountUtils.getCityName(ctx)).putValue("latitude", lng).putValue("longitude", lat);
    }

}
