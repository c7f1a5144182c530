// Stand-in for the Sina Weibo SDK 4.x sign-in (a sign-in service, not rebuilt). Authorization goes to the
// Weibo client when it is installed, and its answer comes back through authorizeCallBack (extras
// "access_token" and "expires_in", in seconds; a result other than OK is a cancel). There is no web
// sign-in, so without the client the authorization fails.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public static final int REQUEST_CODE_SSO_AUTH = 32973;
    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorizeClientSso(WbAuthListener listener) {
        if (!WbSdk.isWbInstall(activity)) {
            authorizeWeb(listener);
            return;
        }
        this.listener = listener;
        Intent intent = new Intent("com.sina.weibo.remotessoservice");
        intent.setPackage("com.sina.weibo");
        activity.startActivityForResult(intent, REQUEST_CODE_SSO_AUTH);
    }

    public void authorizeWeb(WbAuthListener listener) {
        if (listener != null) {
            listener.onFailure(new WbConnectErrorMessage("-1", "no Weibo sign-in available"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        WbAuthListener l = listener;
        listener = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            l.cancel();
            return;
        }
        String token = data.getStringExtra("access_token");
        long expiresIn = data.getLongExtra("expires_in", 0);
        if (token == null) {
            l.onFailure(new WbConnectErrorMessage("-1", "no token in the answer"));
        } else {
            l.onSuccess(new Oauth2AccessToken(token, System.currentTimeMillis() + expiresIn * 1000));
        }
    }
}
