/*
 * Draws a vertical connector with a filled dot at its center, as used to chain items in a list.
 * The paths are built in onLayout and only replayed in onDraw, and showHalf drops the segment
 * above the dot.
 */
package com.app.course.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.core.utils.DensityUtils;

public class ExamChangeItemChain extends View {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float radius;
    Path linePath, circlePath;
    boolean showHalf;

    public ExamChangeItemChain(Context context) {
        this(context, null);
    }

    public ExamChangeItemChain(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#bababa"));
        paint.setStrokeWidth(DensityUtils.dip2px(context, 1));
        radius = DensityUtils.dip2px(context, 4);
        linePath = new Path();
        circlePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One paint serves both paths, so its style is switched to stroke for the line and to fill
        // for the dot on every draw.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(linePath, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(circlePath, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        linePath.reset();
        circlePath.reset();
        // Worked case: height 100 and radius 4 give an upper segment from 0 to 46, a gap for the
        // dot, and a lower segment from 54 to 100.
        if (!showHalf) {
            linePath.moveTo(width / 2, 0);
            linePath.rLineTo(0, height / 2 - radius);
        }
        linePath.moveTo(width / 2, height / 2 + radius);
        linePath.lineTo(width / 2, height);
        circlePath.addCircle(width / 2, height / 2, radius, Path.Direction.CW);
    }

    public void setShowHalf(boolean showHalf) {
        // Stored only; the paths reflect it after the next onLayout.
        this.showHalf = showHalf;
    }
}
