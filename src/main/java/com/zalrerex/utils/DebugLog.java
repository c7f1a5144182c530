/*
 * Passes a tag and message to Android's debug-level Log.d.
 */
package com.zalrerex.utils;

import android.util.Log;

public class DebugLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
