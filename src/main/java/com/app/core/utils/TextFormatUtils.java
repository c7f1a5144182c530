/*
 * Groups text into blocks of four characters separated by spaces.
 */
package com.app.core.utils;

import android.text.TextUtils;

/**
 * 文本格式转换工具
 */

public class TextFormatUtils {
    /**
     * 每隔4位增加空格
     */
    public static String insertSpaceEvery4(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Adds a space after each run of four non-space characters that doesn't end the string, so
        // "12345678" becomes "1234 5678" with no trailing space; null or empty input gives "".
        return source.replaceAll("\\S{4}(?!$)", "$0 ");
    }
}
