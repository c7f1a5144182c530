/*
 * Queues integer scroll positions and animates a CourseWareView through them in order, one linear
 * ValueAnimator at a time. enqueue appends a value and starts animateNext when idle; each
 * animation's end callback records its target as currentValue and pulls the next value, so the
 * queue drains itself.
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.LinkedList;

public class AnimatedValueQueue {

    private int currentValue;
    private ValueAnimator animator;
    /**
     * Set in the start callback and cleared on end or cancel; while it is true, enqueue only
     * queues the value and the end callback picks it up later.
     */
    private boolean animating;
    private LinkedList<Integer> pending = new LinkedList<>();
    private final CourseWareView view;

    AnimatedValueQueue(CourseWareView view) {
        this.view = view;
    }

    private void applyValue(int value) {
        view.scrollTo(value);
    }

    public void enqueue(int value) {
        pending.add(value);

        if (!animating) {
            animateNext();
        }
    }

    /**
     * Skips to the newest queued value without animating and drops the rest; an empty queue leaves
     * currentValue unchanged.
     */
    public int consumeLatest() {
        if (pending.size() != 0) {
            currentValue = pending.getLast();
            pending.clear();
        }
        return currentValue;
    }

    void setCurrentValue(int value) {
        currentValue = value;
    }

    public void animateNext() {
        if (pending.size() == 0) {
            return;
        }
        // While the placeholder shows, the value stays queued for a later animateNext call to
        // take.
        if (view.isShowingPlaceholder()) {
            return;
        }

        final int to = pending.pop();

        // 16 ms per unit moved, capped at 500 ms: 10 to 20 takes 160 ms, and any move of 32 or
        // more units takes 500.
        int duration = 16 * (Math.abs(to - currentValue));
        if (duration > 500) {
            duration = 500;
        }

        String s = "duration:" + duration + " from:" + currentValue + " to:" + to;
        animator = ValueAnimator.ofInt(currentValue, to).setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // currentValue changes only here, so the next animation starts from this target.
                currentValue = to;

                animateNext();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                applyValue(value);
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    void reset() {
        // Cleared first: cancelling fires onAnimationEnd, which would start the next queued value.
        pending.clear();
        if (animator != null) {
            animator.cancel();
        }
        currentValue = 0;
    }
}
