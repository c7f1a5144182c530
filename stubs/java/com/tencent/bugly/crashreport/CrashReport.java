// Stand-in for the Tencent Bugly crash report SDK (a crash service, not rebuilt; the served SDK
// reports to its own servers). It keeps what the app tells it and writes caught exceptions to
// the log; nothing leaves the device.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    static String appId;
    static UserStrategy userStrategy;
    static String userId;
    static final Map<String, String> userData = new HashMap<>();

    public static class UserStrategy {
        String appChannel;
        String appPackageName;
        String appVersion;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy strategy) {
        appId = id;
        userStrategy = strategy;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void postCatchedException(Throwable e) {
        Log.e("CrashReport", "caught exception, user " + userId + " " + userData, e);
    }
}
