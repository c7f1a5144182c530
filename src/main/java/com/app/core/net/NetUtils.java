/*
 * Reads the device's active connection type and turns relative API paths into full URLs using
 * hosts from ServerConfig. Paths containing ApiUrls.COMMUNITY_PREFIX go to getSocialUrl(), with
 * the prefix swapped for the configured community path when the two differ; all other paths are
 * prefixed with getMobileWarUrl().
 */
package com.app.core.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class NetUtils {

    /**
     * @return 0:没有网络 1:wifi 2:2G,3G,4G等移动网络
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Active types other than Wi-Fi and mobile, such as Ethernet, also return 0, the
                // same as no network.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 1;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 2;
                }
            }
        }
        return 0;
    }

    public static String resolveUrl(String url) {
        if (url == null)
            return null;
        if (url.contains(ApiUrls.COMMUNITY_PREFIX)) {
            String path;
            // replace swaps every occurrence of the prefix, not just the first.
            if (!TextUtils.equals(ApiUrls.COMMUNITY_PREFIX, ServerConfig.getCommunityPath())) {
                path = url.replace(ApiUrls.COMMUNITY_PREFIX, ServerConfig.getCommunityPath());
            } else {
                path = url;
            }
            return ServerConfig.getSocialUrl() + path;
        } else {
            return ServerConfig.getMobileWarUrl() + url;
        }
    }
}
