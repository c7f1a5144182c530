package com.app.course.ui.vip;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * When the stored package list was last taken from the server: the list shown from the local
 * table is fetched again once a day.
 */
class CoursePackageCache {

    private static final String PREFS = "course_package_cache";
    private static final String KEY_UPDATED = "updatedAt";

    static boolean shouldRefresh(Context context) {
        long updated = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_UPDATED, 0);
        return !DateUtils.isToday(updated);
    }

    static void onPackagesUpdated(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(KEY_UPDATED, System.currentTimeMillis()).apply();
    }
}
