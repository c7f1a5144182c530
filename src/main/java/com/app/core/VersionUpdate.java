/*
 * Asks the server for the newest release and reports it only when it is newer. checkVersion posts
 * the installed version name and os, then fills an instance from the reply. It stops unless
 * isNewer ranks the reply's version above the installed one, and only then posts the instance as a
 * sticky event on the default EventBus and hands it to the callback. Null replies and network
 * errors are dropped silently, so the callback runs only for a newer release.
 */
package com.app.core;

import android.content.Context;

import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.VersionUpdateDialog;
import com.app.core.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * The newest release as the server describes it; needUpdate 0 makes the update compulsory, any
 * other value leaves it optional. checkVersion asks the server with the running version; when the
 * release is newer, it is posted as a sticky event (home and the mine tab show it) and handed to
 * the caller's callback.
 */
public class VersionUpdate {
    /**
     * Read with a fallback of 1, so a reply without needUpdate makes the update optional.
     */
    private int needUpdate;
    private String versionName;
    private String versionDetail;
    private String apkUrl;

    public interface VersionCheckCallback {
        void onVersionChecked(VersionUpdate update);
    }

    public static void checkVersion(final Context context, final VersionCheckCallback callback) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/app/checkVersion.action");
        builder.putValue("appVersion", DensityUtils.getVersionName(context));
        builder.putValue("os", "android");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                }
                VersionUpdate update = new VersionUpdate();
                update.needUpdate = response.optInt("needUpdate", 1);
                update.versionName = response.optString("versionName");
                update.versionDetail = response.optString("versionDetail");
                update.apkUrl = response.optString("apkUrl");
                if (!isNewer(update.versionName, DensityUtils.getVersionName(context))) {
                    return;
                }
                // The event is posted sticky, so a subscriber that registers after the reply still
                // receives the last posted update.
                EventBus.getDefault().postSticky(update);
                if (callback != null) {
                    callback.onVersionChecked(update);
                }
            }

            // Errors are ignored, so a failed check looks the same as no newer release.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    public static void showUpdateDialog(Context context, VersionUpdate update) {
        if (update != null) {
            new VersionUpdateDialog(context, update).show();
        }
    }

    /** Compares dotted versions part by part as numbers: "4.10" is newer than "4.9". */
    static boolean isNewer(String version, String than) {
        // A null version counts as having no parts, each read as 0. For example, null against
        // "1.0" is not newer.
        String[] a = version == null ? new String[0] : version.split("\\.");
        String[] b = than == null ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            // The first differing part decides. For example, "4.10" against "4.9" compares 10 with
            // 9 and returns true. Missing parts count as 0, so "4.0" against "4" is equal.
            if (x != y) {
                return x > y;
            }
        }
        // Equal versions return false, so only a strictly higher release triggers the event.
        return false;
    }

    private static int parse(String part) {
        try {
            // Non-digits are stripped before parsing, so "3beta" reads as 3. A part with no
            // digits, or one too large for an int, throws and reads as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDetail() {
        return versionDetail;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
