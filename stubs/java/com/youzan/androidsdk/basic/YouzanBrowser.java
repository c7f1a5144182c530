// Stand-in for the Youzan shop SDK (not served): the shop's web view. The page asks for a signed-in
// shop user through the subscribed auth event (needLogin(), what the shop page's script calls); sync
// puts the shop user's token into the view as its cookie and reloads the page.
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;

public class YouzanBrowser extends WebView {
    private AbsAuthEvent authEvent;

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "YouzanJSBridge");
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    @android.webkit.JavascriptInterface
    public void needLogin() {
        if (authEvent != null) {
            authEvent.call(getContext(), true);
        }
    }

    public void sync(YouzanToken token) {
        String url = getUrl();
        if (url != null && token != null && token.getCookieKey() != null) {
            CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
            reload();
        }
    }
}
