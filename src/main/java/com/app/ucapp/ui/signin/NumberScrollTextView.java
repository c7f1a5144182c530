/*
 * A TextView that counts its text up or down from one integer to another, over 2000 ms, with an
 * accelerate-then-decelerate curve.
 */
package com.app.ucapp.ui.signin;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字滚动
 */
public class NumberScrollTextView extends AppCompatTextView{

    /**
     * The animation runs from startValue to endValue. Both default to 0 until setRange is called.
     */
    private int startValue;
    private int endValue;
    private int duration = 2000;
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator(); // 默认变速器

    public NumberScrollTextView(Context context) {
        this(context, null);
    }

    /**
     * Returns this so a caller can chain startAnimation in one expression.
     */
    public NumberScrollTextView setRange(int start, int end) {
        startValue = start;
        endValue = end;
        return this;
    }

    public NumberScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation(){
        // A new animator is built on every call, so calling again starts a fresh run from
        // startValue without touching an earlier one.
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame writes the current int as plain text, for example 90, 91 … 100 for
                // the range 90 to 100.
                setText(animator.getAnimatedValue().toString());
            }
        });
        animator.start();
    }
}
