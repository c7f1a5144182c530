// Stand-in for the Sina Weibo SDK 4.x sign-in (a sign-in service, not rebuilt): keeps the Weibo token
// in the app's preferences. No Weibo server is reached, so a refresh always fails.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class AccessTokenKeeper {
    private static final String PREFS = "com_weibo_sdk_android";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        prefs(context).edit().putString("access_token", token.getToken())
                .putLong("expires_in", token.getExpiresTime()).apply();
    }

    /** The stored token, or null when none is stored. */
    public static Oauth2AccessToken readAccessToken(Context context) {
        if (context == null || !prefs(context).contains("access_token")) {
            return null;
        }
        SharedPreferences p = prefs(context);
        return new Oauth2AccessToken(p.getString("access_token", ""), p.getLong("expires_in", 0));
    }

    public static void refreshToken(String appKey, Context context, RequestListener listener) {
        if (listener != null) {
            listener.onWeiboException(new WeiboException("no Weibo server to refresh the token"));
        }
    }

    public static void clear(Context context) {
        if (context != null) {
            prefs(context).edit().clear().apply();
        }
    }
}
