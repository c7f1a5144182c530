/*
 * Custom view that draws progress as an arc sized from the view's width. In stroke style it draws
 * a ring starting at three o'clock; in fill style it draws a pie wedge starting at twelve o'clock.
 * The sweep angle is 360 * progress / max in integer math. Colours, sizes, max and style come from
 * XML attributes with defaults. Only setProgress triggers a redraw.
 */
package com.app.course.ui.video.gift;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.app.course.StyleableRes;

public class RoundProgressBar extends View {
    /**
     * One Paint is reused for every draw; its style and colour are reset at each onDraw.
     */
    private Paint paint=new Paint();
    /**
     * 圆形进度条颜色
     */
    private int cricleProgressColor;
    /**
     * 进度百分百显示的颜色
     */
    private int textColor;
    /**
     * 百分百显示的字体的大小
     */
    private float textSize;
    /**
     * 圆形进度条的宽度
     */
    private float roundWidth;
    /**
     * 最大进度值
     */
    private int max;
    /**
     *当前进度
     */
    private int progress;

    /**
     * 圆形样式  实心或空心
     */
    private int progressStyle;
    /**
     * 扇形标识
     */
    private static final int STROKE = 0;
    /**
     * STROKE and FILL are the progressStyle values onDraw handles. Any other value draws nothing.
     */
    private static final int FILL = 1;
    public RoundProgressBar(Context context) {
        this(context, null);
    }
    public int getCricleProgressColor() {
        return cricleProgressColor;
    }
    public synchronized int getMax() {
        return max;
    }
    public synchronized int getProgress() {
        return progress;
    }
    public float getRoundWidth() {
        return roundWidth;
    }
    public int getTextColor() {
        return textColor;
    }
    public float getTextSize() {
        return textSize;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both centre coordinates use half the width. For example, width 100 and roundWidth 10
        // give centre 50 and radius 45, so the 10-pixel stroke covers 40 to 50 and stays inside
        // the edge.
        int centre = getWidth()/2; //获取圆心的x坐标
        int radius = (int) (centre - roundWidth/2);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleProgressColor);
        // 用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);
        // A max of 0 returns before the division below, so nothing is drawn.
        if (max == 0) {
            return;
        }
        switch (progressStyle) {
            case STROKE:{
                paint.setStyle(Paint.Style.STROKE);
                // Integer division rounds the sweep down. For example, progress 25 of max 100
                // gives 90 degrees, and 1 of 3 gives 120.
                canvas.drawArc(oval, 0, 360 * progress / max, false, paint); //根据进度画圆弧
                break;
            }
            case FILL:{
                paint.setStyle(Paint.Style.FILL);
                // Starts at -90 (twelve o'clock). useCenter true draws a filled wedge, and
                // progress 0 draws nothing.
                if(progress !=0)
                    canvas.drawArc(oval, -90, 360 * progress / max, true, paint);  //根据进度画圆弧
                break;
            }
        }

    }
    /**
     * This and the other plain setters do not call invalidate, so a change shows only at the next
     * redraw.
     */
    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }
    /**
     * A negative max throws. A max of 0 is accepted and makes onDraw draw nothing.
     */
    public synchronized void setMax(int max) {
        if(max < 0){
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }
    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Values outside 0 to getMax() are ignored without error. For example, 120 with max 100
        // keeps the old progress.
        if(progress < 0 || progress > getMax()){
            return;
        }
        this.progress = progress;
        invalidate();
    }
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /**
         * 获取自定义属性和默认值
         */
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, StyleableRes.RoundProgressBar);
        cricleProgressColor = mTypedArray.getColor(StyleableRes.RoundProgressBar_roundProgressColor, Color.GREEN);
        textColor = mTypedArray.getColor(StyleableRes.RoundProgressBar_progressTextColor, Color.GREEN);
        // The getDimension defaults 15 and 5 are raw pixel values and are not scaled for screen
        // density.
        textSize = mTypedArray.getDimension(StyleableRes.RoundProgressBar_progressTextSize, 15);
        roundWidth = mTypedArray.getDimension(StyleableRes.RoundProgressBar_roundWidth, 5);
        max = mTypedArray.getInteger(StyleableRes.RoundProgressBar_progressMax, 100);
        mTypedArray.getBoolean(StyleableRes.RoundProgressBar_textIsDisplayable, true);
        progressStyle = mTypedArray.getInt(StyleableRes.RoundProgressBar_progressStyle, 0);
        // The TypedArray is recycled after all reads, so it must not be used after this line.
        mTypedArray.recycle();
    }
}
