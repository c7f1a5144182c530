package com.app.core.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Static helpers of the app: its version, channel and build flags, the device's system and
 * network.
 */
public class DensityUtils {

    /** Reads a value the manifest gives the application as meta-data, or "" without one. */
    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The distribution channel, the manifest's meta-data CHANNEL. */
    public static String getChannel(Context context) {
        return metaData(context, "CHANNEL");
    }

    /** Where the app was installed from, reported with statistics: its channel. */
    public static String getAppSource(Context context) {
        return getChannel(context);
    }

    /** This app's site id at the server, the manifest's meta-data APP_SITE_ID. */
    public static String getAppSiteId(Context context) {
        return metaData(context, "APP_SITE_ID");
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** A release build shows its version without the "-debug" suffix. */
    public static boolean shouldHideDebugSuffix(Application application) {
        return !isDebuggable(application);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** The version of the running app, through the Application that CoreModuleManager stored. */
    public static String getAppVersion() {
        return AppInfo.getInstance().getVersionName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** dp to pixels at the screen's density. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** A tablet: the screen's size class is large or more. */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The name an uploaded file is sent under: its own name with path separators and spaces made safe. */
    public static String formatFileName(String name) {
        return name == null ? "" : name.replaceAll("[/\\\\\\s]", "_");
    }

    /** The root of the device's shared storage, ending with a separator, e.g. "/sdcard/". */
    public static String getStorageRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    /** Where downloads are kept: the shared storage root, ending with a separator. */
    public static String getStoragePath() {
        return getStorageRootPath();
    }

    /** Hides the soft keyboard that the view's window shows. */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** dp to pixels at the screen's density, unrounded. */
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** A time in milliseconds as the day it falls on, yyyy-MM-dd. */
    public static String formatDate(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(time));
    }

    /** A duration in milliseconds as {days, hours, minutes, seconds}. */
    public static long[] splitTime(long millis) {
        long seconds = millis / 1000;
        return new long[]{seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
    }
}
