/*
 * A custom View that sizes itself with View's default measuring and draws nothing in onDraw.
 */
package com.app.bbs.user.gift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.core.utils.DensityUtils;

public class GiftAmountSelectView extends View {
    private Context context;

    public GiftAmountSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initPaint();
    }

    private void initPaint() {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Converts 3dp to pixels for the current screen density through DensityUtils.
        int length = (int) DensityUtils.dip2px(this.context, 3.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the measured size; the spec sizes read below are the width and
        // height the parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specWidthHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

    }
}
