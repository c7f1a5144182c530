/*
 * Holds the Xiaomi push app id and key, picked once by debug or release build when the class is
 * first loaded.
 */
package com.app.core.push;

import com.app.core.utils.AppInfo;

public class MiPushConfig {
    public static String appId;
    public static String appKey;

    static {
        if (AppInfo.getInstance().isDebug()) {
            appId = "YOUR_MI_PUSH_APP_ID";
            appKey = "YOUR_MI_PUSH_APP_KEY";
        } else {
            appId = "YOUR_MI_PUSH_APP_ID";
            appKey = "YOUR_MI_PUSH_APP_KEY";
        }
    }
}
