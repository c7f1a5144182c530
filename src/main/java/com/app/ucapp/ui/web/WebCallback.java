package com.app.ucapp.ui.web;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * What a page's bridge tells the screen showing it: page start, address and title changes, JSON results, close and
 * reload, the shop's sign-in result and whether sharing shows. YouzanBrowserActivity is the screen that takes it.
 */
public interface WebCallback {

    void onPageStarted();

    void onUrlChanged(String url);

    void onTitleChanged(String title);

    WebView getWebView();

    void onJsonResult(JSONObject jsonObject, JSONObject jsonObject1);

    void onClose();

    void onReload();

    void onAuthResult(boolean isSupply, String expired, String userNo);

    void setShareVisible(boolean visible);
}
