/*
 * Draws a horizontal pill-shaped bar split into equal units. onMeasure works out the padded bounds
 * and inset, and onDraw paints four layers in order on one shared Paint: the itemColor fill, a
 * white inner outline, a white cover over the unfilled units, then the unit dividers. setProgress
 * stores the unit counts and asks for a redraw. Each step sets the Paint state it needs, and
 * radius, leftX, rightX and unitWidth hold whatever the step that ran last computed.
 */
package com.app.course.ui.vip.vipCourse;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.core.utils.DensityUtils;
import com.app.course.StyleableRes;

/**
 * maxValue and progress start at 0, and then drawProgress and drawScale return without drawing, so
 * only the fill and outline show until setProgress is called.
 */
public class UpBarView extends View {
    private Paint paint;
    private Path outlinePath;
    private Path progressPath;
    private Path fillPath;

    private RectF bounds;
    private Context context;
    /**
     * 设置条框颜色
     */
    private int itemColor;

    /**
     * 进度条间隔颜色
     */
    private int spaceColor;

    /**
     * 设置 padding
     */
    private float padding;

    private float strokeWidth;

    private float maxValue;

    private float progress;

    /**
     * Span between the arc centres divided by maxValue, e.g. 200 px and maxValue 5 give 40 px per
     * unit.
     */
    private float unitWidth;

    private float leftX;
    private float rightX;
    private float topY;
    private float bottomY;
    /**
     * Shared by every draw step. onMeasure, drawFill, drawOutline and updateLayout each overwrite
     * it, so it holds whatever the last step wrote.
     */
    private float radius;
    private float barHeight;
    /**
     * strokeWidth * 1.5 cut to whole pixels in onMeasure, e.g. a 3 px stroke gives 4; drawOutline
     * uses its own uncut local instead.
     */
    private float inset;

    public UpBarView(Context context) {
        this(context, null);
    }

    public UpBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.UpBarView);
        itemColor = ta.getColor(StyleableRes.UpBarView_itemColor, Color.BLACK);
        spaceColor = ta.getColor(StyleableRes.UpBarView_spaceColor, Color.WHITE);
        padding = ta.getDimension(StyleableRes.UpBarView_padding, DensityUtils.dpToPx(context, 1.0F));
        strokeWidth = ta.getDimension(StyleableRes.UpBarView_space, DensityUtils.dpToPx(context, 1.0F));
        ta.recycle();

        fillPath = new Path();
        outlinePath = new Path();
        progressPath = new Path();
        bounds = new RectF();
    }

    /**
     * Splits the bar into maxValue units and fills the first progress of them.
     */
    public void setProgress(float maxValue, float progress) {
        this.maxValue = maxValue;
        this.progress = progress;
        invalidate();
    }

    /**
     * Covers the unfilled units in white: a thick line from leftX + inset + progress * unitWidth
     * to rightX, plus the right end arc. It returns early when progress equals maxValue, because
     * then no unit is unfilled.
     */
    private void drawProgress(Canvas canvas) {
        if (progress == maxValue) {
            return;
        }

        updateLayout();
        progressPath.reset();
        // The white only reaches the left end when no unit is filled, so the left half-arc is
        // added only then.
        if (progress == 0) {
            progressPath.moveTo(leftX, topY);
            progressPath.addArc(new RectF(bounds.left + inset, topY, bounds.left + inset + radius * 2, bottomY), 90, 180);
        }
        progressPath.moveTo(rightX, topY);
        progressPath.addArc(new RectF(bounds.right - radius * 2 - inset, topY, bounds.right - inset, bottomY), -90, 180);
        canvas.drawPath(progressPath, paint);
        paint.setStrokeWidth(bottomY - topY);
        canvas.drawLine(leftX + inset + progress * unitWidth, topY + (bottomY - topY) / 2, rightX, topY + (bottomY - topY) / 2, paint);
    }

    /**
     * The first loop draws in the white left by updateLayout, inside the filled part. The second
     * loop uses spaceColor, shifted by progress units. E.g. maxValue 5 and progress 2 give a white
     * line at unit 1 and spaceColor lines at units 3 and 4, while the edge of the white cover
     * marks unit 2.
     */
    private void drawScale(Canvas canvas) {
        updateLayout();
        for (int i = 0; i < progress - 1; i++) {
            String message = "drawScale: " + i;

            canvas.drawLine(leftX + unitWidth * (i + 1) + inset, topY, leftX + unitWidth * (i + 1) + inset, bottomY, paint);
        }
        paint.setColor(spaceColor);
        float remain = maxValue - progress;
        if (remain == 0) {
            return;
        }
        for (int i = 0; i < remain - 1; i++) {
            canvas.drawLine((leftX + unitWidth * (i + 1) + inset) + progress * unitWidth, topY, (leftX + unitWidth * (i + 1) + inset) + progress * unitWidth, bottomY, paint);
        }
    }

    private void drawOutline(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        radius = (barHeight - 2 * strokeWidth) / 2;
        float inset = strokeWidth * 1.5f;
        float t = bounds.top + inset;
        float b = bounds.bottom - inset;
        float l = bounds.left + radius;
        float ri = bounds.right - radius;
        outlinePath.reset();
        outlinePath.moveTo(l, t);
        outlinePath.lineTo(ri, t);
        outlinePath.moveTo(l, b);
        outlinePath.lineTo(ri, b);
        outlinePath.moveTo(l, t);
        outlinePath.addArc(new RectF(bounds.left + inset, t, bounds.left + inset + radius * 2, b), 90, 180);
        outlinePath.moveTo(ri, t);
        outlinePath.addArc(new RectF(bounds.right - radius * 2 - inset, t, bounds.right - inset, b), -90, 180);
        canvas.drawPath(outlinePath, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        paint.setColor(itemColor);
        // Each layer paints over the one before, so the cover must follow the fill and outline,
        // and the dividers come last.
        drawFill(canvas);
        drawOutline(canvas);
        drawProgress(canvas);
        drawScale(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. a 60 px tall view with 2 px padding gives barHeight 56 and radius 28.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.left = bounds.top = padding;
        bounds.right = getMeasuredWidth() - padding;
        bounds.bottom = getMeasuredHeight() - padding;
        barHeight = bounds.bottom - bounds.top;
        radius = barHeight / 2;
        inset = (int) (strokeWidth * 1.5);
        topY = bounds.top + inset;
        bottomY = bounds.bottom - inset;
    }

    /**
     * Paints the whole pill: two end half-circles of radius barHeight / 2, then a line stroked
     * barHeight wide between their centres.
     */
    private void drawFill(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        radius = barHeight / 2;
        float l = bounds.left + radius;
        float ri = bounds.right - radius;
        float t = bounds.top;
        float b = bounds.bottom;
        fillPath.reset();
        fillPath.moveTo(l, t);
        fillPath.addArc(new RectF(bounds.left, t, bounds.left + radius * 2, b), 90, 180);
        fillPath.moveTo(ri, t);
        fillPath.addArc(new RectF(bounds.right - radius * 2, t, bounds.right, b), -90, 180);
        canvas.drawPath(fillPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barHeight);
        canvas.drawLine(l, t + barHeight / 2, ri, t + barHeight / 2, paint);
    }

    /**
     * Shared setup for drawProgress and drawScale. The radius leaves out one stroke width at the
     * top and bottom. A maxValue of 0 would make unitWidth infinite.
     */
    private void updateLayout() {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        radius = (barHeight - 2 * strokeWidth) / 2;
        leftX = bounds.left + radius;
        rightX = bounds.right - radius;
        unitWidth = (rightX - leftX) / (maxValue);
    }
}
