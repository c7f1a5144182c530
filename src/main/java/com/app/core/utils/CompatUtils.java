/*
 * Static helpers that choose between the theme-aware and the older Resources call by API level for
 * colours, drawables and colour state lists. They also read the app label and version name, and
 * briefly disable a view against rapid taps. The overloads that take a theme do the branching; the
 * shorter overloads pass a null theme into them.
 */
package com.app.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 *  23 代表 Android6.0 版本
 *  21 代表 Android5.0 版本
 */
public class CompatUtils {

    /**
     * On API 23 and later this uses the theme overload with a null theme, so its result matches
     * getColor2.
     */
    public static int getColor(Context context, int resId) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getResources().getColor(resId, null)
                : context.getResources().getColor(resId);
    }

    /**
     * Returns null if any step throws, so callers must handle a null name.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String appName = packageManager.getApplicationLabel(applicationInfo).toString();
            return appName;
        } catch (Exception e){
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 requests no extra package data. A missing package or any other failure
            // returns null.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e){
            return null;
        }
    }

    /**
     * 判断SDK版本
     * @param versionCode 22、23、24...而非 Build.VERSION_CODES.*
     */
    public static boolean isSdkAtLeast(int versionCode) {
        // Compares raw API levels; the VERSION_CODES constants passed below are those same
        // integers.
        return Build.VERSION.SDK_INT >= versionCode;
    }

    public static class ClickThrottle {
        /**
         * 防止快速点击，也可以防止同时多个点击事件被处理..
         */
        public static void throttleClick(final View view) {
            // A view that is already unclickable is left alone, so repeated calls within the
            // window do not stack timers.
            if(!view.isClickable()) {
                return;
            }
            view.setClickable(false);
            // Clickability comes back 500 ms later through the view's message queue; a tap at 0 ms
            // blocks further taps until about 500 ms.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setClickable(true);
                }
            }, 500);
        }
    }



    /**
     * API 21 and later use the theme-aware overload. The two-argument getDrawable passes a null theme.
     */
    public static Drawable getDrawable(Context context, int resid, Resources.Theme theme) {
        if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            return context.getResources().getDrawable(resid, theme);
        } else {
            return context.getResources().getDrawable(resid);
        }
    }

    /**
     * Passes a null theme, so on API 21 and later the drawable resolves without theme attributes.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return getDrawable(context, resId, null);
    }

    public static int getColor(Context context, int resId, Resources.Theme theme) {
        if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.M)) {
            return context.getResources().getColor(resId, theme);
        } else {
            return context.getResources().getColor(resId);
        }
    }

    /**
     * Gives the same result as getColor(Context, int); both pass a null theme on API 23 and later.
     */
    public static int getColor2(Context context, int resId) {
        return getColor(context, resId, null);
    }

    public static ColorStateList getColorStateList(Context context, int resId, Resources.Theme theme) {
        if(CompatUtils.isSdkAtLeast(Build.VERSION_CODES.M)) {
            return context.getResources().getColorStateList(resId, theme);
        } else {
            return context.getResources().getColorStateList(resId);
        }
    }

    /**
     * Passes a null theme, the same as the other short overloads.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return getColorStateList(context, resId, null);
    }

}
