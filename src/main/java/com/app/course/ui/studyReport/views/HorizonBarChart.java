/*
 * Draws a horizontal progress bar whose filled part starts a fixed left margin in and covers the
 * share of mastered items in the total, filled with a gradient, with the rest of the track in
 * light gray. onMeasure fixes the bar rectangle from the measured size and padding. setData stores
 * the ratio, the label texts and the gradient colors, then requests a redraw. onDraw extends the
 * fill, places a text bubble above the end of the fill and draws the side label left of the bar,
 * so it relies on onMeasure having set viewWidth and the bar's left, top and bottom.
 */
package com.app.course.ui.studyReport.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.core.utils.DensityUtils;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;

/*
 *   学习历程 中知识树部分的 水平进度bar
 * */
public class HorizonBarChart extends View{

    /**
     * Rebuilt on each draw while colors is set, running from the end of the fill back to the bar's
     * left edge, so the gradient always spans the filled part only.
     */
    Shader gradient;
    int[] colors;
    /**
     * Fraction part/all that sets how far the fill reaches; stays 0 until setData is called and
     * when the total is 0.
     */
    float ratio = 0;
    String centerText = "";
    String bottomText = "";

    Paint paint = new Paint();
    RectF barRect = new RectF();

    float barHeight;
    int viewWidth;
    int viewHeight;

    Drawable background;
    /**
     * Size of the bubble behind centerText; onDraw enlarges these to fit the text and they are
     * never reduced afterwards.
     */
    int minWidth;
    int minHeight;
    int textSize;
    int bottomTextSize;
    float padding;
    int textColor;
    /**
     * Space reserved left of the bar in which bottomText is drawn right-aligned.
     */
    int leftMargin;
    int bottomTextMargin;
    public HorizonBarChart(Context context) {
        this(context, null);
    }

    public HorizonBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        
        barHeight = DensityUtils.dpToPx(context, 16F);
        background = ContextCompat.getDrawable(context, DrawableRes2.horizon_chart_bg);
        minWidth =(int) DensityUtils.dpToPx(context, 130F);
        minHeight = (int)DensityUtils.dpToPx(context,23F);
        textSize = (int) DensityUtils.dpToPx(context, 14F);
        bottomTextSize = (int) DensityUtils.dpToPx(context, 14F);
        padding = DensityUtils.dpToPx(context, 4F);
        DensityUtils.dpToPx(context, 10F);
        textColor = ContextCompat.getColor(context, ColorRes2.color_value_888888);
        leftMargin = (int) DensityUtils.dpToPx(context, 80F);
        bottomTextMargin = (int) DensityUtils.dpToPx(context, 10.5F);
    }

    /**
     * 设置数据：已掌握数、总数、做题数、左侧文字和渐变颜色
     */
    public void setData(float part, float all, float done, String bottomText, int[] colors){

        // A total of 0 gives an empty bar instead of dividing by zero.
        if(all==0){
            ratio = 0;
        }else{
            ratio = part/all;
        }

        // The float counts are cut to whole numbers, e.g. part 3, all 12, done 40 gives
        // "已掌握3/12，做题数40道".
        centerText = "已掌握"+String.valueOf((int)part) + "/" +
                String.valueOf((int)all) + "，" + "做题数"+String.valueOf((int)done)+"道";
        this.colors = colors;
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The fill end is leftMargin plus ratio times the remaining width, e.g. viewWidth 500,
        // leftMargin 80, ratio 0.25 gives 80 + 420 * 0.25 = 185; this replaces the right edge set
        // in onMeasure.
        barRect.right = (viewWidth - leftMargin) * ratio + leftMargin;
        if(colors!=null){
            gradient = new LinearGradient(barRect.right, barRect.top, barRect.left,  barRect.bottom, colors, null, Shader.TileMode.REPEAT);
        }
        paint.setShader(gradient);
        canvas.drawRect(barRect, paint);
        // The shader must be cleared, or the solid remainder color would be ignored in favor of
        // the gradient.
        paint.setShader(null);
        paint.setColor(Color.parseColor("#fafafa"));
        canvas.drawRect(barRect.right, barRect.top, viewWidth, barRect.bottom, paint);

        paint.setTextSize(textSize);
        float length = paint.measureText(centerText);
        // The bubble grows to the text width plus padding on both sides when the text would not
        // fit.
        if(minWidth < length + padding * 2 ){
            minWidth = (int) (length + padding * 2);
        }
        if(minHeight < textSize + padding * 2){
            minHeight = (int) (textSize + padding *2);
        }
        // The bubble is centered on the fill end, and pushed to 0 if that would start left of the
        // view.
        int left = (int) (barRect.right - minWidth / 2);
        left = left < 0? 0:left;

        int right = left + minWidth;
        // The bubble sits just above the bar, its bottom half a padding above the bar's top.
        int bottom = (int) (barRect.top - padding /2);
        int top = bottom - minHeight;
        // A bubble running past the right edge is shifted left to end at it, e.g. viewWidth 500,
        // minWidth 130, fill end 480 gives 415..545, moved to 370..500.
        if(right > viewWidth){
            right = viewWidth;
            left = right - minWidth;
        }
        background.setBounds(left, top, right, bottom);
        background.draw(canvas);

        paint.setColor(textColor);
        // The baseline is half the bubble height plus padding below its top, using integer
        // division of minHeight.
        canvas.drawText(centerText, left + padding,top + minHeight / 2+ padding,paint);
        paint.setTextSize(bottomTextSize);
        paint.setColor(Color.parseColor("#666666"));
        // Measuring bottomText lets it end bottomTextMargin left of the bar, inside the leftMargin
        // area.
        canvas.drawText(bottomText, barRect.left - bottomTextMargin - paint.measureText(bottomText),
                barRect.bottom - padding / 2, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // The bar rests on the bottom padding and is barHeight tall; its left edge is the left
        // padding plus leftMargin.
        barRect.bottom = viewHeight - getPaddingBottom();
        barRect.left = getPaddingLeft() + leftMargin;
        barRect.right = viewWidth - getPaddingRight();
        barRect.top = barRect.bottom - barHeight;
    }
}
