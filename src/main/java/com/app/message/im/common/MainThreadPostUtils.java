package com.app.message.im.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.core.AppContext;

/**
 * Shows a toast from any thread: posted to the main thread, with the IM SDK's application context.
 */
public class MainThreadPostUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toast(final int resId) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void toast(final String text) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
