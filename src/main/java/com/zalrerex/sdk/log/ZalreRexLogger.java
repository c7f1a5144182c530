/*
 * Sends error messages, with an optional throwable, to Android's log under one fixed tag.
 */
package com.zalrerex.sdk.log;

import android.util.Log;

public class ZalreRexLogger {
    private static final String TAG = "ZalreRex";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
