/*
 * Reports the soft keyboard opening and closing for an Activity by comparing the window's visible
 * height on each global layout pass. watch builds the watcher and sets its listener. The layout
 * listener stays registered on the decor view's tree observer, which holds the watcher for as long
 * as that observer keeps it.
 */
package com.app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {

    private View decorView;
    private int lastHeight;
    private KeyboardListener listener;

    /**
     * Both values are pixel differences between visible display frame heights.
     */
    public interface KeyboardListener {
        void onKeyboardOpened(int keyboardHeight);
        void onKeyboardClosed(int heightDiff);
    }

    private KeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    int visibleHeight = rect.height();

                    // The first layout pass only records a baseline, so no event fires for the
                    // initial height.
                    if (lastHeight == 0) {
                        lastHeight = visibleHeight;
                        return;
                    }

                    if (lastHeight == visibleHeight) {
                        return;
                    }

                    // A drop from 1920 to 1100 reports onKeyboardOpened(820) and makes 1100 the
                    // baseline; changes of 200 px or less fire nothing and leave lastHeight as it
                    // was, so later heights are still compared with the older baseline.
                    if (lastHeight - visibleHeight > 200) {
                        if (listener != null) {
                            listener.onKeyboardOpened(lastHeight - visibleHeight);
                        }
                        lastHeight = visibleHeight;
                    } else if (visibleHeight - lastHeight > 200) {
                        if (listener != null) {
                            listener.onKeyboardClosed(visibleHeight - lastHeight);
                        }
                        lastHeight = visibleHeight;
                    }
                }
            }
        );
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static void watch(Activity activity, KeyboardListener listener) {
        new KeyboardWatcher(activity).setListener(listener);
    }
}
