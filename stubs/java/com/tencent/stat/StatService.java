// Stand-in for the Tencent MTA statistics SDK (vendor jar, not served). Nothing is sent anywhere:
// custom events are written to the log, tagged with the channel and user the app set in StatConfig.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {
    private static String appKey;

    public static boolean startStatService(Context context, String key, String sdkVersion) throws MtaSDkException {
        if (key == null || key.isEmpty()) {
            throw new MtaSDkException("no app key");
        }
        appKey = key;
        return true;
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i("MTA", eventId + " " + Arrays.toString(args) + " channel=" + StatConfig.installChannel
                + " user=" + StatConfig.customUserId);
    }
}
