/*
 * Custom view that shows the state of a download. onDraw swaps the view background for a drawable
 * chosen from the current Status, and in the START state it also draws the integer percentage
 * centred on the view. Progress is kept as an angle from 0 to 360, scaled against max, and
 * getProgress converts it back. Initial values come from XML attributes or from defaults in
 * applyAttributes. The setters call invalidate, so the next draw reflects the change.
 */
package com.app.course.ui.Download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.app.core.utils.DensityUtils;
import com.app.course.ColorRes2;
import com.app.course.DrawableIds;
import com.app.course.StyleableRes;

public class DownloadStateButton extends View {

    //max of the progressbar.
    private float max;

    //progress
    private float progress;

    //定义六种不同的状态类型
    public enum Status {
        /**
         * Only WAIT, STOP and START can come from XML; DONE, INITIAL and ERROR are reached only
         * through setStatus.
         */
        WAIT, STOP, START, DONE, INITIAL, ERROR
    }

    //当前状态
    private Status status;
    /**
     * Colour used for the percentage text, and returned by getProgressColor while the status is
     * START.
     */
    private int startColor;
    private int stopColor;
    /**
     * Used only as the stroke width of the percentage text paint.
     */
    private float strokeWidth;
    private Context context;
    /**
     * Raw progress truncated to int and drawn as the label; unlike progress, it is not scaled by
     * max.
     */
    private int progressPercent;

    public DownloadStateButton(Context context) {
        this(context, null);
    }

    public DownloadStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyAttributes(attrs);
    }

    /**
     * 设置颜色与参数值
     */
    private void applyAttributes(AttributeSet attrs) {
        // Without XML attributes the view starts in START, with max 100 and a 2 dp stroke.
        if (attrs == null) {
            //if the attrs is null, set the default values.
            progress = 0;
            status = Status.START;
            max = 100;
            strokeWidth = dpToPx(2.0f);
            startColor = 0xFF3DA7D1;
            stopColor = 0xFFBAB8B2;
        } else {
            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.DownloadStateButton);

            //默认进度条为100
            max = attributes.getFloat(StyleableRes.DownloadStateButton_max, 100);

            //默认刚开始进度为0
            progress = attributes.getFloat(StyleableRes.DownloadStateButton_progress, 0) * 360 / max;

            //默认为等待状态
            int status_index = attributes.getInt(StyleableRes.DownloadStateButton_status, 1);
            // Status index 1 (the default) gives WAIT, 2 gives STOP, and any other value gives
            // START.
            status = status_index == 1 ? Status.WAIT : status_index == 2 ? Status.STOP : Status.START;

            //ring的宽度
            strokeWidth = attributes.getDimension(StyleableRes.DownloadStateButton_stroke_width, dpToPx(2.0f));

            //背景颜色
            int backColor = attributes.getColor(StyleableRes.DownloadStateButton_back_circle_color, 0xFFDEDCD8);
            startColor = attributes.getColor(StyleableRes.DownloadStateButton_start_color, 0xFF3DA7D1);
            stopColor = attributes.getColor(StyleableRes.DownloadStateButton_stop_color, 0xFFBAB8B2);

            attributes.recycle();
        }
    }

    /**
     * START uses startColor; every other status, including STOP, uses stopColor.
     */
    private int getProgressColor() {
        if (status == Status.START) return startColor;
        else if (status == Status.STOP) return stopColor;

        return stopColor;
    }

    //Canvas's draw
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateCircleBounds();

        // Each status picks a background. Only START, which uses a plain white background, also
        // draws text, so the other states show just their drawable.
        if (status == Status.WAIT) {
            setBackgroundResource(DrawableIds.down_loading_wait);
        } else if (status == Status.STOP) {
            setBackgroundResource(DrawableIds.down_loading_stop);
        } else if (status == Status.START) {
            setBackgroundResource(ColorRes2.white);
            drawPercentText(canvas);
        } else if (status == Status.DONE) {
            setBackgroundResource(DrawableIds.down_loading_done);
        } else if (status == Status.INITIAL) {
            setBackgroundResource(DrawableIds.view_resource_downstatus_drawable_todown);
        } else if (status == Status.ERROR) {
            setBackgroundResource(DrawableIds.down_loading_error);
        }
    }

    public void setBackColor(int backColor) {
        invalidate();
    }

    /**
     * Rejects zero and negative values, since setProgressRate and getProgress scale by max.
     */
    public void setMax(float max) throws Exception {
        if (max <= 0) {
            throw new Exception("Max must always greater than 0");
        } else {
            this.max = max;
            invalidate();
        }
    }

    public float getMax() {
        return this.max;
    }

    /**
     * Stores the value twice: progressPercent keeps the truncated number for the label, and
     * progress keeps the angle. For example, max 100 and input 25.7 give the label "25%" and the
     * angle 92.52. Negative input sets the angle to 0, but the label keeps the negative number.
     */
    public void setProgressRate(float progress) {
        this.progressPercent = (int) progress;
        if (progress < 0) {
            this.progress = 0;
        } else {
            this.progress = progress * 360 / max;
        }
        invalidate();
    }

    /**
     * Converts the stored angle back to units of max; for example, 90 degrees with max 200 gives
     * 50.
     */
    public float getProgress() {
        return this.progress * max / 360;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setStopColor(int stopColor) {
        this.stopColor = stopColor;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    public Status getStatus() {
        return this.status;
    }

    /**
     * Centres the label. Its x is half the view width minus half the measured text width; for
     * example, width 100 and text width 30 give 35. Its y moves the vertical centre by the font's
     * descent and half its full height, so the glyphs sit in the middle. A new Paint is built on
     * every draw.
     */
    private void drawPercentText(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(startColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(DensityUtils.dip2px(context, 13.0F));
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float textX = getWidth() / 2 - paint.measureText(progressPercent + "%") / 2;
        float textY = getHeight() / 2 - fontMetricsInt.descent + (fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        canvas.drawText(progressPercent + "%", textX, textY, paint);
    }

    private float dpToPx(float dp) {
        return DensityUtils.dip2px(this.context, dp);
    }

    private void calculateCircleBounds() {
        int centerX = getWidth() / 2; // 获取圆心的x坐标
        int centerY = getHeight() / 2;
        int maxRadius = Math.min(getWidth(), getHeight()) / 2; // 圆环的半径
    }

}
