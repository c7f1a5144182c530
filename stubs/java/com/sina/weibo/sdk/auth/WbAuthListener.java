// Stand-in for the Sina Weibo SDK 4.x sign-in (a sign-in service, not rebuilt): the outcome of an
// authorization.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
