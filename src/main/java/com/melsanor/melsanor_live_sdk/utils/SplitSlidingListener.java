package com.melsanor.melsanor_live_sdk.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 为缺少协议的地址补全 http 前缀
 */
public class SplitSlidingListener {

  @Nullable
  public static String addHttpPrefix(String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    String result = url;
    if (!url.startsWith("http")) {
      result = "http:" + url;
    }
    return result;
  }

  @Nullable
  public static String[] addHttpPrefixes(String[] urls) {
      if (urls == null || urls.length == 0) {
          return null;
      }
      for (int i = 0; i < urls.length; i++) {
          // Rewrites the array in place and returns the same instance.
          urls[i] = addHttpPrefix(urls[i]);
      }
      return urls;
  }
}
