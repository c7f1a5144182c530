package com.app.core.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Folds a question's material panel away and opens it again to the height it had, animating the
 * panel's layout height.
 */
public class MaterialLayoutUtils {
    private static final long DURATION = 200;

    /** Folds the panel from its full height to nothing. */
    public static void collapse(Context context, View view, int fullHeight) {
        animateHeight(view, fullHeight, 0);
    }

    /** Opens the panel again to the full height measured before it was folded. */
    public static void expand(View view, int fullHeight) {
        animateHeight(view, view.getHeight(), fullHeight);
    }

    private static void animateHeight(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
