/*
 * Small text helpers: a span builder that recolors one range and optionally resizes another,
 * character-class checks, a line reader for streams, and a number formatter.
 */
package com.app.core.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

public class TextHelper {

    /**
     * 创建一个改变给定部分颜色和字号的 SpannableString 对象
     *
     * @param origStr        原字符串
     * @param startIndex     需要改变颜色的部分起始位置
     * @param endIndex       需要改变颜色的部分结束位置
     * @param newColor       需要改变颜色
     * @param sizeStartIndex 需要改变字号的部分起始位置
     * @param sizeEndIndex   需要改变字号的部分结束位置
     * @param textSize       需要改变的字号，不大于 0 时不改变
     * @return 新的 SpannableString 对象
     */
    public static SpannableString createStyledText(String origStr,
                                                   int startIndex,
                                                   int endIndex,
                                                   int newColor,
                                                   int sizeStartIndex,
                                                   int sizeEndIndex,
                                                   int textSize) {
        SpannableString styledText = new SpannableString(origStr);
        // The indices follow setSpan: end is exclusive, and out-of-range values throw
        // IndexOutOfBoundsException.
        styledText.setSpan(new ForegroundColorSpan(newColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set the font size here.
        if (textSize > 0) {
            // AbsoluteSizeSpan(int) takes the size in pixels.
            styledText.setSpan(new AbsoluteSizeSpan(textSize),
                    sizeStartIndex,
                    sizeEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styledText;
    }

    /**
     * 检查给定的字符串是否全部由数字组成
     *
     * @param text 需要检查的字符串
     * @return 如果给定的字符串全部由数字组成，则返回 true。
     */
    public static boolean isAllDigits(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits such as full-width ones, so the
            // check is wider than 0-9.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String readStream(InputStream is, String name) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(is, name);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // Every line, the last included, gets "\n", so "a\r\nb" reads as "a\nb\n". A read error
        // returns null, and the stream is left open for the caller to close.
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder("");
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }

    public static boolean isAlphabetic(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // The whole string must be ASCII letters, e.g. "abc" gives true while "abc1" or "é" gives
        // false.
        return text.matches("[a-zA-Z]+");
    }

    public static String formatNumber(double value) {
        // Whole values print without decimals, e.g. 3.0 gives "3"; values outside int range clamp
        // to Integer.MAX_VALUE or MIN_VALUE in the cast.
        if (Math.floor(value) == value)
            return "" + (int) value;
        else {
            // Other values get one decimal with DecimalFormat's half-even rounding and the default
            // locale's separator, e.g. 2.25 gives "2.2" and 2.26 gives "2.3".
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(value);
        }
    }
}
