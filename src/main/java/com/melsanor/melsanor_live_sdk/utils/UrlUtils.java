package com.melsanor.melsanor_live_sdk.utils;

/**
 * Page image addresses come without a scheme ("//host/a.png" or "host/a.png"); they are fetched
 * over http.
 */
public class UrlUtils {
    public static String addHttpPrefix(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return url.startsWith("//") ? "http:" + url : "http://" + url;
    }

    public static String[] addHttpPrefixes(String[] urls) {
        if (urls == null) return null;
        String[] result = new String[urls.length];
        for (int i = 0; i < urls.length; i++) {
            result[i] = addHttpPrefix(urls[i]);
        }
        return result;
    }
}
