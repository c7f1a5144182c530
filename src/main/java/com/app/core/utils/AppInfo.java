/*
 * Holds app-wide build and package details behind one lazily created instance. setApplication must
 * be called before the version and resource getters, which otherwise return -1 or an empty string.
 * buildType and buildMode are plain fields filled by whoever configures the app.
 * getDisplayVersionName reads the version name and may strip its debug suffix.
 */
package com.app.core.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App 信息包装类
 */
public class AppInfo {
    private Application application;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object. The
     * second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    private volatile static AppInfo instance;

    private String buildType;
    private int buildMode;

    /**
     * 获取 App 信息（单例）
     */
    public static AppInfo getInstance() {
        if (instance == null) {
            synchronized (AppInfo.class) {
                if (instance == null) {
                    instance = new AppInfo();
                }
            }
        }
        return instance;
    }

    private AppInfo() {

    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public int getBuildMode() {
        return buildMode;
    }

    public int getVersionCode() {
        // Returns -1 both when no Application is set and when the package lookup throws
        // NameNotFoundException.
        if (application != null) {
            int versionCode = -1;
            PackageManager packageManager = application.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
                String logStr = "getVersionCode: " + versionCode;
                return versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return versionCode;
        } else {
            return -1;
        }
    }

    public String getVersionName() {
        if (application != null) {
            String versionName = "";
            PackageManager packageManager = application.getPackageManager();
            try {
                // Only versionName is taken from the result; any exception, not just a missing
                // package, leaves the empty string.
                PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES);
                versionName = packageInfo.versionName;
                String logStr = "getVersionName: " + versionName;
                return versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return versionName;
        } else {
            return "";
        }
    }

    public String getDisplayVersionName() {
        String versionName = getVersionName();
        // replace removes every "-debug" occurrence, e.g. "3.2.0-debug" becomes "3.2.0"; otherwise
        // the name is returned unchanged.
        if (DensityUtils.shouldHideDebugSuffix(application)) {
            return versionName.replace("-debug", "");
        } else {
            return versionName;
        }
    }

    public boolean isDebug() {
        // Matching is exact and case-sensitive, so "Debug" or a null buildType gives false.
        return "debug".equals(buildType);
    }

    public String getStringById(int resId) {
        String resourceString = "";
        if (application != null) {
            resourceString = application.getResources().getString(resId);
        }
        return resourceString;
    }

    public void setBuildMode(int buildMode) {
        this.buildMode = buildMode;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }
}
