/*
 * Decides whether a VIP prompt is due by comparing the current time with a time stored through
 * AccountUtils, and stores the current time when a prompt is recorded.
 */
package com.app.course.ui.vip;

import android.content.Context;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;

public class VipPromptUtil {

    /**
     * The cast makes this a double division: 5/60 hours, which is five minutes, where integer 5/60
     * would be 0.
     */
    public static double promptIntervalHours = (double) 5 / 60;

    public static boolean isVipPromptDue(Context context) {
        String lastVipPromptTime = AccountUtils.getCoursePackageUpdateTime(context);
        if (lastVipPromptTime == null || lastVipPromptTime.length() == 0) {
            return true;
        }

        long lastVipPromptTimeMillis = TimeUtils.parseDateTime(lastVipPromptTime);
        long currentTimeMillis = System.currentTimeMillis();

        // Six minutes elapsed is 360000 ms, or 0.1 hours, which is above 0.0833, so the prompt is
        // due. Having no stored time also counts as due.
        double milliseconds = currentTimeMillis - lastVipPromptTimeMillis;
        double seconds = milliseconds / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        if (hours > promptIntervalHours) {
            return true;
        }
        return false;
    }

    public static void recordVipPromptTime(Context context) {
        String vipPromptTimeString = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
        AccountUtils.setCoursePackageUpdateTime(context, vipPromptTimeString);
    }
}
