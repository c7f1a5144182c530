package com.app.core.utils;

import android.os.Build;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;

public class CommonParams {

    /**
     * Creates a POST request for the given function with the common user, OS and app version parameters.
     */
    public static PostBuilder buildParams(String funcName, String userId, String imUserId, String version) {
        // funcName is used as the URL. userId is sent under both "userId" and "user_id". osVersion
        // reads "Android-33" on API 33, and channelCode is fixed.
        PostBuilder pBuilder = RequestFactory.newPost();
        pBuilder.setUrl(funcName);
        pBuilder.putValue("userId", userId);
        pBuilder.putValue("user_id", userId);
        pBuilder.putValue("im_user_id", imUserId);
        pBuilder.putValue("osVersion", "Android" + "-" + Build.VERSION.SDK_INT);
        pBuilder.putValue("appVersion", version);
        pBuilder.putValue("channelCode", "CS_APP_ANDROID");
        return pBuilder;
    }

}
