/*
 * Draws a single row of equal dashes, each of fixed size and separated by a fixed gap, across the
 * whole width, as many as fit.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.core.utils.DensityUtils;
import com.norrovel.app.R;

/**
 * 按宽度横向绘制一排等距小矩形
 */

public class AvulsionView extends View{

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float itemWidth;
    float itemSpacing;
    int itemHeight;
    private int itemCount;


    public AvulsionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.color_value_8c8c8c));
        itemWidth = DensityUtils.dp2px(context, 5.0f);
        itemSpacing = DensityUtils.dp2px(context, 2.5f);
        itemHeight = (int) DensityUtils.dp2px(context, 1.0f);
        ContextCompat.getColor(context, R.color.color_value_t0_ffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < itemCount; i++) {
            // Each dash starts one dash-plus-gap step after the previous one, so with a 10 px dash
            // and a 5 px gap the sixth dash spans 75 to 85 px.
            float startX = i * (itemSpacing + itemWidth);
            canvas.drawRect(startX, 0, startX + itemWidth, itemHeight, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The count is the width divided by one dash plus one gap, rounded down: at a density
        // where the dash is 10 px and the gap 5 px, a width of 100 gives 6. The height is always
        // one dash height, whatever the parent allows.
        itemCount = (int) (w / (itemWidth + itemSpacing));
        setMeasuredDimension(w,itemHeight);
    }
}
