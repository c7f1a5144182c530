package com.app.ucapp.learntask;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * month is 1-based, 1 to 12, unlike Calendar.MONTH, which counts from 0. Any other value
     * returns an empty string. abbr selects the dotted mixed-case form over the upper-case form.
     */
    public static String getMonthAbbr(int month, boolean abbr) {
        switch (month) {
            case 1:
                return abbr ? "Jan." : "JAN";
            case 2:
                return abbr ? "Feb." : "FEB";
            case 3:
                return abbr ? "Mar." : "MAR";
            case 4:
                return abbr ? "Apr." : "APR";
            case 5:
                return abbr ? "May." : "MAY";
            case 6:
                return abbr ? "Jun." : "JUN";
            case 7:
                return abbr ? "Jul." : "JUL";
            case 8:
                return abbr ? "Aug." : "AUG";
            case 9:
                return abbr ? "Sept." : "SEPT";// 有的是 SEPT
            case 10:
                return abbr ? "Oct." : "OCT";
            case 11:
                return abbr ? "Nov." : "NOV";
            case 12:
                return abbr ? "Dec." : "DEC";
            default:
                return "";
        }
    }


    /**
     * datePart is used only as a selector: Calendar.DATE, Calendar.YEAR or Calendar.MONTH. Any
     * other value returns "0". The input is expected to be yyyy-MM-dd.
     */
    public static String getDatePart(String dateString, int datePart) {
        String result = "0";

        String[] dateArray;
        // A null or empty string, or one without a dash, falls back to today's date, formatted
        // yyyy-MM-dd, before splitting.
        if (TextUtils.isEmpty(dateString) || !dateString.contains("-")) {
            // 如果 dateString 为 null 或者 不为 yyyy-MM-dd 要求的格式，默认取当前日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = sdf.format(new Date(System.currentTimeMillis()));
            dateArray = currentDate.split("-");
        } else {
            dateArray = dateString.split("-");
        }

        switch (datePart) {
            case Calendar.DATE: // 获取天 dd
                result = dateArray[2];
                break;
            case Calendar.YEAR: // 获取年 yyyy
                result = dateArray[0];
                break;
            case Calendar.MONTH: // 获取月 MM

                String dateMonth = dateArray[1];
                // Only the month loses a leading zero: "05" becomes "5", "10" stays, and "0" is
                // kept because its length is 1. The day keeps its zero, so "07" stays "07".
                if (dateMonth != null && dateMonth.startsWith("0") && dateMonth.length() > 1) {
                    dateMonth = dateMonth.substring(1);
                }
                result = dateMonth;
                break;

            default:

                break;
        }

        return result;
    }

}
