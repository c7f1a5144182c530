/*
 * Detects the soft keyboard by watching the height of the activity window's visible frame on every
 * global layout pass. A drop of more than 200 pixels from the stored height is reported as shown,
 * and a rise of more than 200 as hidden. watch creates the watcher and attaches the listener, and
 * the layout listener stays registered on the decor view's tree.
 */
package com.app.course.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {

    /**
     * Zero means no baseline yet, so the first layout only records the height.
     */
    int previousHeight;
    private View decorView;
    private KeyboardListener listener;

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currentHeight = rect.height();
                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }
                if (previousHeight == currentHeight) {
                    return;
                }
                // Smaller changes leave the baseline unchanged, so they add up. Going from 1800 to
                // 1650 is ignored, but a later 1550 compares against 1800 and reports shown(250).
                if(previousHeight - currentHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(previousHeight - currentHeight);
                    }
                    previousHeight = currentHeight;
                    return;
                }
                // The reported height is the gain over the baseline, after which the baseline is
                // reset to the current height.
                if(currentHeight - previousHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(currentHeight - previousHeight);
                    }
                    previousHeight = currentHeight;
                }
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }


    public static void watch(Activity activity, KeyboardListener listener) {
        new SoftKeyboardWatcher(activity).setListener(listener);
    }
}
