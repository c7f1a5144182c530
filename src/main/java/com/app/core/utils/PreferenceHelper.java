/*
 * getInstance builds the one helper on its first call and keeps the application context's default
 * preferences in it. Every getter and setter then works on that same store. Each setter opens its
 * own editor and calls apply, so the new value can be read at once while the disk write happens in
 * the background.
 */
package com.app.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings store: one SharedPreferences file shared by every caller, typed getters with a
 * default and setters that apply at once.
 */
public class PreferenceHelper {
    /**
     * The field is volatile so a thread that sees it as non-null also sees the fully built helper.
     */
    private static volatile PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                // This second check keeps two threads that both passed the first one from building
                // two helpers.
                if (instance == null) {
                    // Only the first caller's context counts, and any later context passed in is
                    // ignored.
                    instance = new PreferenceHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * This is the same as putBoolean.
     */
    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** Stores the value under the type it has: int, long, boolean, float or, for anything else, its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // The type is chosen at run time, so a Double or Short falls through to the text branch:
        // 1.5 is stored as the string "1.5".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value stores a null string under the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
