package com.app.core;

/**
 * WeChat settings: the app's id and secret at WeChat (placeholders, as the other SDK keys of the
 * app) and the server paths of the WeChat sign-in and subscribe message. Responses of the two
 * sign-in paths carry the user's auth, which the crypto interceptor stores.
 */
public class WxConfig {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    public static final String EMPTY_STRING = "";
    public static final String UNION_ID_URL = "login/wechat/queryUserByUnionId.action";
    public static final String MOBILE_URL = "login/wechat/bindMobile.action";
    public static final String PUSH_TEMPLATE_URL = "login/wechat/sendSubscribeMessage.action";
}
