package lib.pinyin.core.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of Chinese characters, by pinyin4j.
 */
public class PinyinUtils {

    /**
     * The pinyin of a character in capitals without its tone (e.g. "ZHANG"); a character that has
     * none (a letter, a digit) as it is.
     */
    public static String toPinyin(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        if (readings == null || readings.length == 0) {
            return String.valueOf(c);
        }
        return readings[0].replaceAll("[0-9]", "").toUpperCase();
    }
}
