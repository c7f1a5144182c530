/*
 * Sends one problem report to the feedback endpoint as an asynchronous POST. It adds the device
 * maker and model, the Android SDK level and the app version to the caller's fields.
 */
package com.app.core.utils;

import android.content.Context;
import android.os.Build;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 问题反馈
 */
public class ProblemFeedback {

    public static void submitProblemFeedback(Context context,int useId,int businessType, int businessId,String describe, String
            problemCategory,String fileName, String fileUrl, int isAutoUpload) {
            PostBuilder request = RequestFactory.newPost();
            request.markUnsafe();
            request.setUrl("mobile_uc/problem_back/problemBack.action");
            request.putInt("userId", useId);
            request.putInt("businessType",businessType);
            request.putInt("businessId", businessId);
            request.putValue("describe", describe);
            request.putValue("problemCategory", problemCategory);
            // Manufacturer and model are joined by one space.
            request.putValue("devices", Build.MANUFACTURER + " " + Build.MODEL);
            // The SDK level is prefixed, e.g. level 30 is sent as "android-30".
            request.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
            request.putValue("appVersion", DensityUtils.getAppVersion(context));
            request.putValue("fileName", fileName);
            request.putValue("fileUrl", fileUrl);
            request.putInt("isAutoUpload",isAutoUpload);
            // enqueue returns at once; both callbacks are empty, so neither success nor failure
            // reaches the caller.
            request.build().enqueue(new JsonObjectCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }
    
                @Override
                public void onResponse(JSONObject response, int id) {
                       
                }
            });
    }
   
}
