/*
 * A stateless singleton that sets or clears the keep-screen-on flag on an Activity's window. Only
 * Activity contexts have a window here, so any other context is ignored.
 */
package com.melsanor.melsanor_live_sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Keeps the screen of the playing activity on while a room is open.
 */
public class ScreenKeeper {
    private static final ScreenKeeper INSTANCE = new ScreenKeeper();

    public static ScreenKeeper getInstance() {
        return INSTANCE;
    }

    /**
     * Adding the flag again is harmless, because window flags are OR-ed; the flag lasts until
     * unregister or until the window goes away.
     */
    public void register(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void unregister(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
