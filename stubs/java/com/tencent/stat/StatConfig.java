// Stand-in for the Tencent MTA statistics SDK (vendor jar, not served): the settings the app gives it.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    static String installChannel;
    static String customUserId;

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }
}
