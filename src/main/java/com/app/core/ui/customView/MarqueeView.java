/*
 * Moves a one-line TextView across with a linear ValueAnimator driving translationX, from its
 * width to minus the text's width. At the end of a run that wasn't cancelled, the view is reset,
 * hidden and the listener is called. setContent and detaching from the window both cancel a
 * running run first.
 */
package com.app.core.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line notice that runs once across the view from its right edge until it has left on the
 * left, then hides and tells its listener. A new content restarts the run.
 */
public class MarqueeView extends AppCompatTextView {

    public interface OnFinishListener {
        void onFinish();
    }

    /** Pixels the notice moves each second. */
    private static final float SPEED = 120f;

    private OnFinishListener onFinishListener;
    private ValueAnimator animator;

    public MarqueeView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    public void setContent(String content) {
        stop();
        setVisibility(VISIBLE);
        setText(content);
        // Before the view has been laid out its width is 0, so the run then starts at the left
        // edge.
        final float start = getWidth();
        final float end = -getPaint().measureText(content == null ? "" : content);
        // The distance is the view width plus the text width. For a 600 px view and 300 px text
        // that is 900 px at 120 px/s, or 7500 ms, with a floor of one second.
        long duration = (long) ((start - end) / SPEED * 1000);
        // The run uses translation only, so any horizontal scroll the TextView holds is cleared.
        setScrollX(0);
        animator = ValueAnimator.ofFloat(start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(Math.max(duration, 1000));
        animator.addUpdateListener(a -> setTranslationX((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() also fires onAnimationEnd, and this flag keeps a replaced or detached
                // run from hiding the view or calling the listener. Each run has its own listener,
                // so the flag belongs to that run alone.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                setTranslationX(0);
                setVisibility(GONE);
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setTranslationX(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
