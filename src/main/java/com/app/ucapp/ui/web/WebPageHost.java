package com.app.ucapp.ui.web;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * What the page's JS bridge asks of the screen showing it: its web view, the title and the
 * buttons of its bar, sharing, the screenshot report, the leave-page prompt, closing, and the main
 * thread.
 */
public interface WebPageHost {

    WebView getWebView();

    void hideBackButton();

    void hideCloseButton();

    void closePage();

    void setTitleText(String title);

    /** Captures the page for the report dialog, then calls the page's callback. */
    void showReportDialog(String callback);

    void setShareButtonVisible(boolean visible);

    void setShareContent(JSONObject object, JSONObject extras);

    /** Whether leaving asks first, with the prompt's title and message. */
    void setPageState(boolean enabled, String title, String message);

    void runOnUiThread(Runnable action);
}
