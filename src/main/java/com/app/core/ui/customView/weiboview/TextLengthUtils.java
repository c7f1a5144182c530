/*
 * Measures text by adding 0.5 for each char from 1 to 126 and 1 for every other char, then
 * rounding. Null gives 0, and "abc" gives 1.5, which rounds to 2.
 */
package com.app.core.ui.customView.weiboview;

public class TextLengthUtils {
    public static int weiboLength(CharSequence content) {
        float len = 0;
        if (content == null) {
            return 0;
        }
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c > 0 && c < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }
}
