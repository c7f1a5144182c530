/*
 * Formats tagged IM log lines and writes error messages to Android's Log, gated by the static
 * printLog switch. getLogStr assembles the text as "IMSdk#<mainTag>#<class simple name>#<method>",
 * adding ": " and a detail only when one is given. The class-based helpers pass the fixed tag
 * "IMLpt" as mainTag. Both logError variants send their text to Log.e, one under "IMLpt" and one
 * under the caller's subTag.
 */
package com.app.message.im.common;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "IMLpt";

    /**
     * Every logging method checks this first; when it is false, they return before formatting
     * anything.
     */
    private static boolean printLog = true;

    public static String getLogStr(String mainTag, Class<?> tarClass, String methodName, String subTagStr) {

        StringBuilder logBuilder = new StringBuilder();
        // For example, mainTag "IMLpt", class Foo, method "send" and detail "ok" give
        // "IMSdk#IMLpt#Foo#send: ok". With an empty detail, the colon part is left off.
        logBuilder.append("IMSdk").append("#").append(mainTag).append("#").append(tarClass.getSimpleName()).append("#")
                .append(methodName);
        if (!TextUtils.isEmpty(subTagStr)) {
            logBuilder.append(": ").append(subTagStr);
        }
        return logBuilder.toString();
    }

    public static void logVerbose(Class<?> tarClass, String methodName, String msgContent) {
        if (!printLog)
            return;
        String logStr = getLogStr(TAG, tarClass, methodName, TextUtils.isEmpty(msgContent) ? "" : msgContent);
    }

    public static void logWarning(Class<?> tarClass, String methodName, String msgContent) {
        if (!printLog)
            return;

        String logStr = getLogStr(TAG, tarClass, methodName, TextUtils.isEmpty(msgContent) ? "" : msgContent);
    }

    public static void logError(Class<?> tarClass, String methodName, String msgContent) {
        if (!printLog)
            return;

        String logStr = getLogStr(TAG, tarClass, methodName, TextUtils.isEmpty(msgContent) ? "" : msgContent);
        Log.e(TAG, logStr);
    }

    public static void logInfo(Class<?> tarClass, String methodName, String msgContent) {
        if (!printLog)
            return;

        String logStr = getLogStr(TAG, tarClass, methodName, TextUtils.isEmpty(msgContent) ? "" : msgContent);
    }

    public static void logDebug(Class<?> tarClass, String methodName, String msgContent) {
        if (!printLog)
            return;

        String logStr = getLogStr(TAG, tarClass, methodName, TextUtils.isEmpty(msgContent) ? "" : msgContent);
    }

    public static void logError(String subTag, String msgContent) {
        if (!printLog) {
            return;
        }
        // A null or empty message is logged as an empty string instead of being passed through.
        Log.e(subTag, TextUtils.isEmpty(msgContent) ? "" : msgContent);
    }

    public static void logInfo(String subTag, String msgContent) {
        if (!printLog) {
            return;
        }
        if (!TextUtils.isEmpty(msgContent)) {
        }
    }

    public static void logDebug(String subTag, String msgContent) {
        if (!printLog) {
            return;
        }
        if (!TextUtils.isEmpty(msgContent)) {
        }
    }
}
