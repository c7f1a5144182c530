/*
 * Background service that tells the server which notifications were read. Each intent can trigger
 * a clear by message type and always triggers a clear by group and message. Both are
 * fire-and-forget POST requests carrying the user id and device info, and their replies are only
 * inspected for an rs field.
 */
package com.app.core.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearReadNotifyService extends IntentService {

    public ClearReadNotifyService() {
        super("ClearReadNotifyService");
    }

    /**
     * Starts the service for one group and message. No messageType extra is set, so these intents
     * run only the group clear.
     */
    public static void start(Context context, int groupId, int messageId) {
        Intent intent = new Intent(context, ClearReadNotifyService.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("messageId", messageId);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Missing extras read as 0. A type clear is sent only for types 1, 2 or 3, while the group
        // clear runs on every intent, with ids of 0 when none were given.
        int msgType = intent.getIntExtra("messageType", 0);

        if (msgType == 1 || msgType == 2 || msgType == 3) {
            clearByType(msgType);
        }

        int groupId = intent.getIntExtra("groupId", 0);
        int messageId = intent.getIntExtra("messageId", 0);

        clearByGroup(groupId, messageId);
    }

    public void clearByType(int messageType) {
        PostBuilder request = RequestFactory.newPost();
        request.setUrl(ApiUrls.clearNotifyByType);
        request.putValue("userId", AccountUtils.getUserId(this));
        request.putIntString("messageType", messageType);
        request.addDeviceInfo(this);
        request.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject json, int id) {
                try {
                    // The rs value is read and discarded. A reply without it only prints the
                    // JSONException, and network errors are ignored.
                    json.getInt("rs");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Same request shape as clearByType, with groupId and messageId sent through putIntString in
     * place of the type.
     */
    public void clearByGroup(int groupId, int messageId) {
        PostBuilder request = RequestFactory.newPost();
        request.setUrl(ApiUrls.clearNotifyByGroup);
        request.putValue("userId", AccountUtils.getUserId(this));
        request.putIntString("groupId", groupId);
        request.putIntString("messageId", messageId);
        request.addDeviceInfo(this);
        request.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject json, int id) {
                try {
                    json.getInt("rs");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
