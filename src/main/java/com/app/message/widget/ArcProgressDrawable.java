/*
 * Draws a circular progress ring centred in the drawable's bounds: a full grey ring behind, with a
 * coloured arc on top whose sweep follows the drawable level. A level change goes through
 * onLevelChange, which stores the value and asks for a redraw. draw then paints the background
 * ring and the progress arc in that order. Radius, stroke width and colours are fixed in
 * initDefaults before the paints are built from them.
 */
package com.app.message.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 在正方形里画圆弧进度条
 */
public class ArcProgressDrawable extends Drawable {
    private Paint bgPaint;
    private Paint progressPaint;
    private int maxLevel = 10000;
    private float strokeWidth;
    private float radius;
    private float arcRadius;
    private int bgColor;
    private int progressColor;
    private int level;
    private int centerX, centerY;

    public ArcProgressDrawable() {
        initDefaults();
    }

    private void initDefaults() {
        radius = 30f;
        strokeWidth = 4f;
        bgColor = 0xffadadad;
        progressColor = 0xff0eb6d2;
        // The stroke is centred on the path, so a path radius of 30 + 4/2 = 32 puts the ring's
        // inner edge at 30 and its outer edge at 34.
        arcRadius = radius + strokeWidth / 2;
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(final Canvas canvas) {
        drawArc(canvas, maxLevel, bgPaint);
        drawArc(canvas, level, progressPaint);
    }

    @Override
    protected boolean onLevelChange(final int level) {
        this.level = level;
        // The level is stored even when it is outside 1..9999, but only levels strictly inside
        // that range trigger a redraw and return true, so 0 and 10000 wait for some other
        // invalidation.
        if (level > 0 && level < 10000) {
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public void setAlpha(final int alpha) {
        // Alpha and colour filter are applied only to the progress paint, so the background ring
        // keeps its colour and opacity.
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        progressPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void drawArc(final Canvas canvas, final int level, final Paint paint) {
        if (level > 0) {
            Rect bounds = getBounds();
            centerX = bounds.centerX();
            centerY = bounds.centerY();
            RectF f = new RectF();
            f.left = centerX - arcRadius;
            f.top = centerY - arcRadius;
            // The box spans centre ± arcRadius, a 64 px square whatever the bounds size, so the
            // ring never scales with the view.
            f.right = centerX - arcRadius + arcRadius * 2;
            f.bottom = centerY - arcRadius + arcRadius * 2;

            // For example, level 2500 gives 2500 / 10000 * 360 = 90 degrees, drawn clockwise from
            // 12 o'clock (-90). A level of 0 or less draws nothing because of the check above.
            float sweepAngle = (float) level / maxLevel * 360;
            canvas.drawArc(f, -90f, sweepAngle, false, paint);
        }
    }
}
