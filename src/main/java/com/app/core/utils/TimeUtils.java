/*
 * Converts between epoch milliseconds and date-time strings, and builds display labels such as
 * relative days, elapsed time and durations. Every formatter and parser is created per call, so it
 * uses the device's default time zone and locale and is not shared between threads. Parsing
 * failures mostly return 0, so callers that format a parsed value show the epoch instant for input
 * they can't read. Localized words come from AppInfo by StringResources id; a few labels, such as
 * weekday names, are hard-coded.
 */
package com.app.core.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.app.core.StringResources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {
    /**
     * 格式化时间__年月日
     */
    public static String formatDate(long dateMillis) {
        // Formats epoch milliseconds as a date in the device time zone.
        return formatTime(dateMillis, "yyyy-MM-dd");
    }

    /**
     * 格式化时间__年月日时分
     */
    private static String formatDateMinute(long dateMillis) {
        return formatTime(dateMillis, "yyyy-MM-dd HH:mm");
    }

    /** A "yyyy-MM-dd HH:mm:ss" time to the minute. */
    public static String formatDateMinute(String dateTime) {
        // Text that parseDateTime can't read becomes 0, so the result is the epoch instant in the
        // device zone.
        return formatDateMinute(parseDateTime(dateTime));
    }

    /**
     * 格式化时间__年月日时分秒
     */
    public static String formatDateTime(long dateMillis) {
        return formatTime(dateMillis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Two-digit year variant of the minute format.
     */
    public static String formatShortDateMinute(long dateMillis) {
        return formatTime(dateMillis, "yy-MM-dd HH:mm");
    }

    public static String formatTime(long dateMillis, String format) {
        // A new SimpleDateFormat on each call avoids sharing its mutable state between threads.
        return new SimpleDateFormat(format).format(new Date(dateMillis));
    }

    public static long parseDateTime(String dateTime) {
        return parseTime(dateTime, "yyyy-MM-dd HH:mm:ss");
    }

    public static long parseDate(String date) {
        return parseTime(date, "yyyy-MM-dd");
    }

    /**
     * 格式化时间__时分
     */
    public static String formatClock(long dateMillis) {
        return formatTime(dateMillis, "HH:mm");
    }

    /**
     * Returns 0 when the text doesn't match the pattern, which can't be told apart from a real
     * epoch-zero time.
     */
    public static long parseTime(String dateTime, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date;
        try {
            date = dateFormat.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * With no date part, the time falls on the epoch day in the device zone, so in UTC "01:00:00"
     * gives 3600000; unparseable text gives 0.
     */
    public static long parseTimeOfDay(String dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date;
        try {
            date = dateFormat.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // 由时间生成负数编码，解析失败时使用随机负数
    public static int generateCode(long id) {
        int max = 10000000;
        int min = 1;
        int code = (int) (Math.random() * max + min);
        code = -1 * code;
        try {
            code = -1 * Integer.parseInt(formatMinuteSecondMillis(id));
        } catch (NumberFormatException ignored) {
        }
        return code;
    }

    private static String formatMinuteSecondMillis(long id) {
        // Seven digits: minute of the hour, then seconds, then milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("mmssSSS");
        Date date = new Date(id);
        return format.format(date);
    }

    public static String formatDateTimeMillis(long dateMillis) {
        // Milliseconds follow a colon rather than a dot.
        return formatTime(dateMillis, "yyyy-MM-dd HH:mm:ss:SSS");
    }

    /**
     * 今天显示时分，昨天显示昨天+时分，更早显示年月日时分
     */
    public static String formatRelativeDate(String dateTime) {
        return formatDayRelative(dateTime, false);
    }

    /**
     * 今天显示时分，昨天显示昨天，更早显示年月日
     */
    public static String formatRelativeDateShort(String dateTime) {
        return formatDayRelative(dateTime, true);
    }

    /**
     * Null, empty and unparseable text all give "". Times from midnight today onward, including
     * future ones, show only the clock. Times in yesterday show the yesterday label, plus the
     * clock unless simple is set. Anything older shows the date, or the date and minute.
     */
    private static String formatDayRelative(String dateTime, boolean simple) {
        String result;
        if (dateTime == null || "".equals(dateTime)) {
            return "";
        }
        SimpleDateFormat fmt = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        long timeStamp = 0;
        try {
            date = fmt.parse(dateTime);
            timeStamp = date.getTime();
        } catch (ParseException ignored) {
        }
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar todayBegin = Calendar.getInstance();
        todayBegin.set(Calendar.YEAR, now.get(Calendar.YEAR));
        todayBegin.set(Calendar.MONTH, now.get(Calendar.MONTH));
        todayBegin.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        todayBegin.set(Calendar.HOUR_OF_DAY, 0);
        todayBegin.set(Calendar.MINUTE, 0);
        todayBegin.set(Calendar.SECOND, 0);
        Calendar yesterdayBegin = Calendar.getInstance();
        yesterdayBegin.set(Calendar.YEAR, now.get(Calendar.YEAR));
        yesterdayBegin.set(Calendar.MONTH, now.get(Calendar.MONTH));
        // A day-of-month of 0 is valid for the lenient Calendar and rolls back into the previous
        // month, so on the first of a month this is the last day of the month before.
        yesterdayBegin.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) - 1);
        yesterdayBegin.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayBegin.set(Calendar.MINUTE, 0);
        yesterdayBegin.set(Calendar.SECOND, 0);
        // 跟今天在同一天
        now.setTime(date);
        if (now.after(todayBegin)) {
            result = formatClock(timeStamp);
        }
        // 昨天 00:00~23:59:59
        else if (now.before(todayBegin) && now.after(yesterdayBegin)) {
            if (simple) {
                result = AppInfo.getInstance().getStringById(StringResources.core_yestoday_1);
            } else {
                String test = AppInfo.getInstance().getStringById(StringResources.core_yestoday);
                result = test + formatClock(timeStamp);
            }
        } else {
            if (simple) {
                result = formatDate(timeStamp);
            } else {
                result = formatDateMinute(timeStamp);
            }
        }
        return result;
    }

    public static String formatDateTimeDefault(long dateMillis) {
        // Same pattern as formatDateTime.
        return formatTime(dateMillis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatNow() {
        return formatDateTimeDefault(System.currentTimeMillis());
    }

    public static boolean isOverOneHour(long startMills, long endMills) {
        // The order of the arguments doesn't matter; a gap of exactly 3600000 ms returns false.
        return Math.abs(endMills - startMills) > 60 * 60 * 1000;
    }

    public static String formatDuration(long duration) {
        // Hours aren't capped at 24: 90061000 ms is 25 h, 1 min, 1 s and gives "25:01:01".
        long hour = duration / (1000 * 60 * 60);
        long minute = (duration % (1000 * 60 * 60)) / (1000 * 60);
        long second = (duration % (1000 * 60)) / 1000;
        String h = hour < 10 ? ("0" + hour) : (hour + "");
        String m = minute < 10 ? "0" + minute : (minute + "");
        String s = second < 10 ? "0" + second : (second + "");

        return h + ":" + m + ":" + s;
    }

    public static String formatDurationColon(long duration) {
        long hour = duration / (1000 * 60 * 60);
        long minute = (duration % (1000 * 60 * 60)) / (1000 * 60);
        long second = (duration % (1000 * 60)) / 1000;
        String h = hour < 10 ? ("0" + hour) : (hour + "");
        String m = minute < 10 ? "0" + minute : (minute + "");
        String s = second < 10 ? "0" + second : (second + "");

        // Same fields as formatDuration with ": " separators, so 90061000 ms gives "25: 01: 01".
        return h + ": " + m + ": " + s;
    }

    public static String formatTimeAgo(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        // Unreadable text parses to 0, so the gap is measured from the epoch and falls in the
        // years branch.
        long dateMillis = parseDateTime(dateTime);
        // A gap of one second or less, including any future time, gives the just-now label. Months
        // are counted as 30 days and years as 365. For example, 90 minutes ago is 5400000 ms and
        // shows 1 with the hours label.
        if ((now - dateMillis) > 1000) {
            if ((now - dateMillis) < 1000 * 60) {
                return (int) ((now - dateMillis) / 1000) + AppInfo.getInstance().getStringById(StringResources.core_seconds_before);
            } else if ((now - dateMillis) < 1000 * 60 * 60) {
                return (int) ((now - dateMillis) / (1000 * 60)) + AppInfo.getInstance().getStringById(StringResources.core_minutes_before);
            } else if ((now - dateMillis) < 1000 * 60 * 60 * 24) {
                return (int) ((now - dateMillis) / (1000 * 60 * 60)) + AppInfo.getInstance().getStringById(StringResources.core_hours_before);
            } else if ((now - dateMillis) < 1000L * 60 * 60 * 24 * 30) {
                return (int) ((now - dateMillis) / (1000 * 60 * 60 * 24)) + AppInfo.getInstance().getStringById(StringResources.core_day_before);
            } else if ((now - dateMillis) < 1000L * 60 * 60 * 24 * 365) {
                return (int) ((now - dateMillis) / (1000L * 60 * 60 * 24 * 30)) + AppInfo.getInstance().getStringById(StringResources.core_month_before);
            } else {
                return (int) ((now - dateMillis) / (1000L * 60 * 60 * 24 * 365)) + AppInfo.getInstance().getStringById(StringResources.core_year_before);
            }
        } else {
            return AppInfo.getInstance().getStringById(StringResources.core_just_txt);
        }
    }

    public static String formatUnixTime(String secondTime) {
        long second = 0;
        try {
            // Long.parseLong also throws NumberFormatException for null, so null and non-numeric
            // text leave second at 0.
            second = Long.parseLong(secondTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (second > 0) {
            long time = second * 1000;
            // The gap is absolute, so future times are also shown with the before labels. Gaps
            // over a day show the date. An exact hour, 3600000 ms, is not over the hour threshold
            // and shows 60 minutes.
            long now = Math.abs(time - System.currentTimeMillis());
            if (now > 1000 * 60 * 60 * 24) {
                return formatDate(time);
            }
            if (now > 1000 * 60 * 60) {
                return (int) ((now) / (1000 * 60 * 60)) + AppInfo.getInstance().getStringById(StringResources.core_hours_before);
            }
            if (now > 1000 * 60) {
                return (int) ((now) / (1000 * 60)) + AppInfo.getInstance().getStringById(StringResources.core_minutes_before);
            }

            return (int) ((now) / 1000) + AppInfo.getInstance().getStringById(StringResources.core_seconds_before);
        } else {
            // Non-positive or unparseable input is returned unchanged.
            return secondTime;
        }
    }

    public static String formatShortDateTime(String dateTime) {
        // Text that parseDateTime can't read formats as the epoch in the device zone.
        return new SimpleDateFormat("MM.dd HH:mm").format(new Date(parseDateTime(dateTime)));
    }

    public static String getWeekDay(String date) {
        // Uses the Monday-first WEEK_NAMES through getWeekDayName.
        return getWeekDayName(date, WEEK_NAMES);
    }

    public static String getWeekDayOf(Date date) {
        String[] WEEK_NAME = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
        // Sunday-first array.
        int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) i = 0;
        return WEEK_NAME[i];
    }

    public static int daysBetween(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return 0;
        }
        // Any partial day counts as a whole one: 25 hours gives 2, exactly 24 hours gives 1, and
        // equal dates give 0.
        long betweenTime = Math.abs(date1.getTime() - date2.getTime());
        long oneDay = (1000 * 60 * 60 * 24);
        long days = betweenTime / oneDay;
        int day = (int) days;
        long remainder = betweenTime % oneDay;
        return remainder > 0L ? day + 1 : day;
    }


    /**
     * Same day buckets as formatDayRelative with simple unset, but the yesterday label is written
     * here instead of being read from a resource.
     */
    public static String formatSmartDateTime(String dateTime) {
        String result;

        SimpleDateFormat fmt = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        if (dateTime == null || "".equals(dateTime)) {
            return "";
        }

        Date date = null;
        long timeStamp = 0;
        try {
            date = fmt.parse(dateTime);
            timeStamp = date.getTime();
        } catch (ParseException ignored) {
        }
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar todayBegin = Calendar.getInstance();
        todayBegin.set(Calendar.YEAR, now.get(Calendar.YEAR));
        todayBegin.set(Calendar.MONTH, now.get(Calendar.MONTH));
        todayBegin.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        todayBegin.set(Calendar.HOUR_OF_DAY, 0);
        todayBegin.set(Calendar.MINUTE, 0);
        todayBegin.set(Calendar.SECOND, 0);
        Calendar yesterdayBegin = Calendar.getInstance();
        yesterdayBegin.set(Calendar.YEAR, now.get(Calendar.YEAR));
        yesterdayBegin.set(Calendar.MONTH, now.get(Calendar.MONTH));
        yesterdayBegin.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) - 1);
        yesterdayBegin.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayBegin.set(Calendar.MINUTE, 0);
        yesterdayBegin.set(Calendar.SECOND, 0);
        // 跟今天在同一天
        now.setTime(date);
        if (now.after(todayBegin)) {
            result = formatClock(timeStamp);
        }
        // 昨天 00:00~23:59:59
        else if (now.before(todayBegin) && now.after(yesterdayBegin)) {
            result = "昨天 " + formatClock(timeStamp);
        } else {
            result = formatTime(timeStamp, "yyyy-MM-dd HH:mm");
        }
        return result;
    }

    private static String getWeekDayName(String date, String[] dayNames) {
        String week = "";
        // Needs at least seven names, ordered Monday first; empty or unparseable input gives "".
        if (TextUtils.isEmpty(date) || dayNames == null || dayNames.length < 7) return week;

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Calendar myCal = Calendar.getInstance();
        try {
            myCal.setTime(fmt.parse(date));
            // Sunday, DAY_OF_WEEK 1, maps to the last name, and Monday, DAY_OF_WEEK 2, maps to
            // index 0.
            if (myCal.get(Calendar.DAY_OF_WEEK) == 1) {
                week = dayNames[6];
            }
            if (myCal.get(Calendar.DAY_OF_WEEK) == 2) {
                week = dayNames[0];
            }
            if (myCal.get(Calendar.DAY_OF_WEEK) == 3) {
                week = dayNames[1];
            }
            if (myCal.get(Calendar.DAY_OF_WEEK) == 4) {
                week = dayNames[2];
            }
            if (myCal.get(Calendar.DAY_OF_WEEK) == 5) {
                week = dayNames[3];
            }
            if (myCal.get(Calendar.DAY_OF_WEEK) == 6) {
                week = dayNames[4];
            }
            if (myCal.get(Calendar.DAY_OF_WEEK) == 7) {
                week = dayNames[5];
            }
        } catch (ParseException ignored) {
        }
        return week;
    }

    /**
     * Ordered Monday first, matching the index mapping in getWeekDayName.
     */
    private static String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static String formatSecondsDuration(int duration) {
        // Input is in seconds, and leftover seconds are dropped. Only values over 86400 get a day
        // part: 90061 gives 1 day, 1 hour, 1 min, while exactly 86400 gives 24 hours, 0 min.
        if (duration <= 0) return "";
        String pattern = "";
        if (duration > 60 * 60 * 24) {//超过一天以上
            int day = duration / (60 * 60 * 24);
            duration -= day * (60 * 60 * 24);
            int hour = duration / (60 * 60);
            int min = (duration % (60 * 60)) / 60;
            pattern = day + AppInfo.getInstance().getStringById(StringResources.core_today_txt) + hour + AppInfo.getInstance().getStringById(StringResources.core_hours_txt) + min + AppInfo.getInstance().getStringById(StringResources.core_min_txt);
        } else {
            int hour = duration / (60 * 60);
            int min = (duration % (60 * 60)) / 60;
            pattern = hour + AppInfo.getInstance().getStringById(StringResources.core_hours_txt) + min + AppInfo.getInstance().getStringById(StringResources.core_min_txt);
        }
        return pattern;
    }

    public static String formatNumberWithDots(String number) {
        if (TextUtils.isEmpty(number))
            return "";
        StringBuilder ret = new StringBuilder();
        int dotNum = 0;
        int numLength = number.length();
        // Digits are copied and each other character becomes a dot. At the second such character,
        // up to two more characters are appended as they are, and the scan stops. For example,
        // "12:34:567" gives "12.34.56" and "1.2.3" gives "1.2.3".
        for (int i = 0; i < numLength; i++) {
            char tempNum = number.charAt(i);
            if (tempNum >= '0' && tempNum <= '9') {
                ret.append(tempNum);
            } else {
                ret.append('.');
                dotNum++;
                if (dotNum > 1) {
                    i++;
                    if (i > numLength) break;
                    if (i + 2 > numLength) {
                        ret.append(number, i, number.length());
                        break;
                    }
                    ret.append(number, i, i + 2);
                    break;
                }
            }
        }
        return ret.toString();
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar one = Calendar.getInstance();
        one.setTimeInMillis(time1);
        Calendar two = Calendar.getInstance();
        two.setTimeInMillis(time2);
        // Compares calendar fields in the device time zone rather than raw milliseconds.
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR) && one.get(Calendar.MONTH) == two.get(Calendar.MONTH) && one.get(Calendar.DATE) == two.get(Calendar.DATE);
    }

    public static String formatChineseDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // Input must use dots, as in yyyy.MM.dd; unparseable text formats as the epoch date.
        return simpleDateFormat.format(new Date(parseTime(date, "yyyy.MM.dd")));
    }

    public static boolean isStartingSoon(String startTime) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startDate = null;
        try {
            startDate = fmt.parse(startTime);
        } catch (ParseException ignored) {
        }
        long start = startDate != null ? startDate.getTime() : 0; // 转成ms
        long flexTime = 1000 * 60 * 30;
        long flexStart = start - flexTime;
        long now = System.currentTimeMillis();
        // True only while more than 30 minutes remain before the start. Unparseable text makes the
        // start 0, so the result is false.
        return now < flexStart;
    }

    public static long minutesUntil(String startTime) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startDate = null;
        try {
            startDate = fmt.parse(startTime);
        } catch (ParseException ignored) {
        }
        long start = startDate != null ? startDate.getTime() : 0; // 转成ms
        // The gap is absolute and truncated to whole minutes, so past start times also count up.
        // Unparseable text measures from the epoch.
        long gap = Math.abs(start - System.currentTimeMillis());
        gap /= 60000;
        return gap;
    }

    public static String formatDayLabel(long dateTime) {
        String result;
        if (DateUtils.isToday(dateTime)) {
            result = AppInfo.getInstance().getStringById(StringResources.core_today);
        }
        // 昨天 00:00~23:59:59
        else if (DateUtils.isToday(dateTime + 24 * 60 * 60 * 1000)) {
            result = AppInfo.getInstance().getStringById(StringResources.core_yestoday);
        } else {
            result = AppInfo.getInstance().getStringById(StringResources.core_earlier);
        }
        return result;
    }


}
