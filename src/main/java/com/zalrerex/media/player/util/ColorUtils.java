package com.zalrerex.media.player.util;

import android.content.Context;

public class ColorUtils {
    /**
     * A record's colour is its RGB value as a number; the result is opaque.
     */
    public static int toColor(int rgb) {
        return 0xFF000000 | rgb;
    }

    /**
     * A value kept in the named preferences, or "" when there is none.
     */
    public static String getString(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
    }
}
