// Stand-in for the Youzan shop SDK (not served). It keeps the client id and the shop user's
// session: sync takes the token, userLogout drops it.
package com.youzan.androidsdk;

import android.content.Context;

import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

public class YouzanSDK {
    static String clientId;
    static YouzanToken token;

    public static void init(Context context, String id, YouzanBasicSDKAdapter adapter) {
        clientId = id;
    }

    public static void sync(Context context, YouzanToken newToken) {
        token = newToken;
    }

    public static void userLogout(Context context) {
        token = null;
    }
}
