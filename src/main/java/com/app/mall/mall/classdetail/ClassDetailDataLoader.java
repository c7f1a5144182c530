/*
 * Fetches the three parts of a class-type page and hands each parsed result to the
 * ClassDetailActivity it was built with. Each load method builds a text request with itemNo, the
 * channel app id and its own extra values, then enqueues it. On response it pulls one named JSON
 * object out, parses it with Gson and calls the matching bind method. Only the class-type request
 * reports failure to the screen, through hideSections; the detail and insurance requests return
 * silently on missing data. The activity queries isWifi to decide whether video autoplays.
 */
package com.app.mall.mall.classdetail;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.core.greendao.entity.ClassDetailProductBriefEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.request2.JsonObjectCallback;
import com.app.core.net.request2.RequestFactory;
import com.app.core.net.request2.TextRequestBuilder;
import com.app.mall.entity.ClassDetailEntity;
import com.app.mall.entity.InsuranceShowInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassDetailDataLoader {
    private Context context;
    private ClassDetailActivity activity;
    private String itemNo;
    private int regionId;

    public ClassDetailDataLoader(Context context, String itemNo, int regionId) {
        this.context = context;
        // The context must be the ClassDetailActivity itself, since the callbacks call its bind
        // methods; any other Context fails this cast.
        this.activity = (ClassDetailActivity)context;
        this.itemNo = itemNo;
        this.regionId = regionId;
    }

    public void loadInsurance() {
        TextRequestBuilder builder = RequestFactory.newTextBuilder();
        builder.url(ServerConfig.getApiUrl() + "/product/api/insurance/item/info");
        builder.putValue("itemNo", itemNo);
        builder.putValue("price", -1);
        builder.withChannelAppId();
        builder.setUnsafe();
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject r, int id) {
                // Reads insuranceRelativeInfo.insuranceShowInfoList; if the response, that object
                // or that array is missing, the callback returns and the insurance section keeps
                // its layout state.
                if (r == null) return;
                JSONObject insuranceRelativeInfo = r.optJSONObject("insuranceRelativeInfo");
                if (insuranceRelativeInfo == null) return;
                JSONArray array = insuranceRelativeInfo.optJSONArray("insuranceShowInfoList");
                if (array == null) return;
                // The TypeToken keeps the element type so Gson builds a List of InsuranceShowInfo
                // rather than of generic maps.
                Type type = new TypeToken<List<InsuranceShowInfo>>() {
                }.getType();
                List<InsuranceShowInfo> list = new Gson().fromJson(array.toString(), type);
                activity.bindInsurance(list);
            }
        });
    }

    /**
     * A null response, missing classTypeResult, or a null or failed parse hides all four brief sections.
     */
    public void loadClassType() {
        TextRequestBuilder builder = RequestFactory.newTextBuilder();
        builder.url(ServerConfig.getApiUrl() + "/product/api/item/class/type/info");
        builder.putValue("itemNo", itemNo);
        builder.putValue("regionId", regionId);
        builder.withChannelAppId();
        builder.setUnsafe();
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject r, int id) {
                if (r == null) {
                    activity.hideSections();
                    return;
                }

                JSONObject obj = r.optJSONObject("classTypeResult");
                if (obj == null) {
                    activity.hideSections();
                    return;
                }

                // bindBrief runs inside the try, so an exception thrown while binding also ends in
                // hideSections.
                try {
                    ClassDetailProductBriefEntity result = new Gson().fromJson(obj.toString(), ClassDetailProductBriefEntity.class);
                    if (result == null) {
                        activity.hideSections();
                        return;
                    }
                    activity.bindBrief(result);
                } catch (Exception e1) {
                    activity.hideSections();
                }
            }
        });
    }

    public void loadDetail() {
        TextRequestBuilder builder = RequestFactory.newTextBuilder();
        builder.url(ServerConfig.getApiUrl() + "/product/api/item/detail/redis/get");
        builder.putValue("itemNo", itemNo);
        builder.withChannelAppId();
        builder.setUnsafe();
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject r, int id) {
                // With no response or no itemResult the callback returns without calling
                // bindDetail, so detail stays null and sign-up stays disabled.
                if (r == null) return;
                JSONObject obj = r.optJSONObject("itemResult");
                if (obj == null) return;
                // Parse errors and any exception thrown by bindDetail are swallowed here; a null
                // parse result still reaches bindDetail, which handles it.
                try {
                    ClassDetailEntity detail = new Gson().fromJson(obj.toString(), ClassDetailEntity.class);
                    activity.bindDetail(detail);
                } catch (Exception e) {
                }
            }
        });
    }

    public void release() {
    }

    /**
     * Checks only the active network; with no active network the result is false, so video then
     * does not autoplay.
     */
    public boolean isWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
