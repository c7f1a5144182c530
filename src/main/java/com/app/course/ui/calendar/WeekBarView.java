/*
 * Draws a row of weekday labels from the calendar_week string array. Each label is centred
 * horizontally in one seventh of the view's width and vertically on its height. Text colour and
 * size come from the WeekBarView styleable attributes, defaulting to #666666 and 11. The size is
 * multiplied by scaledDensity, so it behaves like sp. onMeasure caps the size only when the parent
 * gives an AT_MOST limit.
 */
package com.app.course.ui.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.app.course.R;

/**
 * 周日期显示、控件分成7等份
 */
public class WeekBarView extends View {
    private Paint paint;
    private int textColor;
    private String[] weekLabels;
    /**
     * Unscaled attribute value. initPaint multiplies it by scaledDensity.
     */
    private int textSize;
    private DisplayMetrics displayMetrics;

    public WeekBarView(Context context) {
        this(context,null);
    }

    public WeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes must be read first because initPaint uses textColor and textSize.
        readAttributes(context,attrs);
        initPaint();
    }

    private void initPaint() {
        displayMetrics = getResources().getDisplayMetrics();
        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);//去除锯齿
        paint.setTextSize(textSize * displayMetrics.scaledDensity);
    }

    private void readAttributes(Context context,AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekBarView);
        textColor = typedArray.getColor(R.styleable.WeekBarView_week_text_color,Color.parseColor("#666666"));
        textSize = typedArray.getInteger(R.styleable.WeekBarView_week_text_size, 11);

        weekLabels = context.getResources().getStringArray(R.array.calendar_week);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // Integer division, so any width mod 7 pixels stay unused at the right. For example, width
        // 1000 gives columns of 142 with 6 px left over.
        int columnWidth = width / 7;
        for (int i = 0;i < weekLabels.length;i++) {
            int textWidth = (int) paint.measureText(weekLabels[i]);
            // Centres the label in column i. For example, with column width 100, text 30 wide and
            // i = 2, x = 200 + 35 = 235.
            int x = columnWidth *i + (columnWidth - textWidth)/2;
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline so the glyphs centre on height/2. For example, height 40, ascent -20 and
            // descent 6 give 20 + 7 = 27.
            int y = (int) ((height/2) - (paint.ascent()+paint.descent())/2);
            canvas.drawText(weekLabels[i],x,y,paint);
        }
    }

    /*
     * 设置宽与高
     * 模式为AT_MOST时使用默认宽高，否则使用父控件给出的尺寸
     * */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width=0, height = 0;
        if(heightMode==MeasureSpec.AT_MOST){
            // AT_MOST uses densityDpi × 30 for height and × 300 for width, capped at the parent's
            // limit. EXACTLY and UNSPECIFIED both take the spec size.
            height = Math.min(displayMetrics.densityDpi*30, heightSize);
        }else{
            height=heightSize;
        }
        if(widthMode==MeasureSpec.AT_MOST){
            width = Math.min(displayMetrics.densityDpi*300, widthSize);
        }else{
            width = widthSize;
        }
        setMeasuredDimension(width,height);
    }
}
