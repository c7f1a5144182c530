/*
 * Formats a count of seconds as a zero-padded minutes:seconds string, with minutes never wrapped
 * into hours.
 */
package com.app.course.util;

import android.content.Context;

public class DurationFormatter {

    public static String formatDuration(int second) {
        if (second <= 0) {
            return "00:00";
        }
        // Zero or negative input has already returned "00:00"; 3725 seconds gives 62 minutes and 5
        // seconds, rendered "62:05".
        int min = second / 60;
        int sec = second % 60;

        String minStr = "";
        String secStr = "";
        if (min < 10) {
            minStr = minStr + "" + "0";
        }
        minStr = minStr + min + ":";

        if (sec < 10) {
            secStr = secStr + "0";
        }
        secStr = secStr + sec;

        return minStr + secStr;
    }

    public static void displayNotice(final Context context, String tag, final String url) {
    }
}
