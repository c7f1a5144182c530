package com.app.core.utils;

import android.util.Log;

/** Debug logging: log at info level, debug at debug level. */
public class LogUtils {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
