package com.chat.android.sdk.client;

/**
 * The IM SDK's client settings: the app user id the IM session belongs to.
 */
public class ImClient {

    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
