/*
 * A text view that lets ClickableSpans in its text take taps while the caller's click listener
 * fires only for taps elsewhere. It registers itself as the real click listener and keeps the
 * caller's listener in clickListener, so suppressNextClick can swallow one click. handleSpanTouch
 * highlights a span on DOWN and fires it on a quick UP, consuming that UP so the view's normal
 * click never runs.
 */
package com.app.bbs;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class PostTextView extends AppCompatTextView implements View.OnClickListener {
    private View.OnClickListener clickListener;
    private boolean ignoreClick;
    /**
     * Time of the last DOWN that landed on a span; -1 makes an UP with no earlier DOWN on a span
     * count as too late.
     */
    private long lastDownTime = -1;

    public PostTextView(Context context) {
        super(context);
        init(context);
    }

    public PostTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        super.setOnClickListener(this);
    }

    /**
     * Swallows exactly one click after suppressNextClick, then clears the flag so later clicks
     * reach clickListener.
     */
    @Override
    public void onClick(View v) {
        if (ignoreClick) {
            ignoreClick = false;
        } else {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text != null && text instanceof Spannable) {
            if (handleSpanTouch(this, (Spannable) text, event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Replaces only the caller's listener; the view stays registered as its own listener from
        // init, which lets onClick filter clicks.
        clickListener = l;
    }

    public void suppressNextClick() {
        ignoreClick = true;
    }

    private boolean handleSpanTouch(AppCompatTextView textView, Spannable text, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll, so text scrolled out of view is still matched.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = text.getSpans(offset, offset, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    long now = System.currentTimeMillis();
                    // An UP that comes later than the long-press timeout after the DOWN does not
                    // fire the span and falls through to normal touch handling.
                    if (now - lastDownTime > ViewConfiguration.getLongPressTimeout())
                        return false;
                    link[0].onClick(textView);
                    Selection.removeSelection(text);
                    return true;
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // DOWN highlights the span's text and still returns false, so
                    // super.onTouchEvent sees the press.
                    Selection.setSelection(text,
                            text.getSpanStart(link[0]),
                            text.getSpanEnd(link[0]));
                    lastDownTime = System.currentTimeMillis();
                }
            }
        }
        return false;
    }


}
