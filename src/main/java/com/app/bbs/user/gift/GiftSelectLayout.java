/*
 * A LinearLayout subclass whose layout and measure overrides only delegate to LinearLayout, so it
 * arranges its children exactly as a plain LinearLayout with the same XML attributes.
 */
package com.app.bbs.user.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class GiftSelectLayout extends LinearLayout {

    public GiftSelectLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
