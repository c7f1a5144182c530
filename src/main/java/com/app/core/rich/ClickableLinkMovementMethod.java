/*
 * Turns taps in a TextView into clicks on link spans and ClickableImageSpan images. A shared
 * instance is created on first request. onTouchEvent maps the touch point to a text offset,
 * highlights the span under it on press, and fires that span's onClick on release.
 */
package com.app.core.rich;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {

    private static ClickableLinkMovementMethod instance;
    private final String TAG = ClickableLinkMovementMethod.class
            .getSimpleName();

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ClickableLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        Log.e(TAG, "onTouchEvent: action=" + action);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent
                .ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Maps view coordinates into layout coordinates by removing padding and adding scroll.
            // Example: a touch at x=120 with 20 px left padding and no scroll gives x=100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan
                    .class);
            ClickableImageSpan[] images = buffer.getSpans(off, off,
                    ClickableImageSpan.class);

            // A link wins over an image at the same offset, and only the first span found is used.
            // Press selects the span's range, release clicks it, and cancel is consumed without
            // doing either.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                return true;
            } else if (images.length != 0) {
                Log.e(TAG, "onTouchEvent: 11111");
                if (action == MotionEvent.ACTION_UP) {
                    Log.e(TAG, "onTouchEvent: 22222");
                    images[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Log.e(TAG, "onTouchEvent: 33333");
                    Selection.setSelection(buffer, buffer.getSpanStart
                                    (images[0]),
                            buffer.getSpanEnd(images[0]));
                }
                return true;
            } else {
                // Off any span the selection is cleared. This case and every other action return
                // false without calling the parent implementation.
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }
}
