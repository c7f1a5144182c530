/*
 * An image span that sizes the line box around its drawable and draws the drawable vertically
 * centred between the line's top and bottom, so that text and image line up in mixed runs.
 */
package com.app.bbs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 用于imageSpan图文混排，文字居中对齐imageSpan
 */
public class DrawableCenterSpan extends ImageSpan {

    public DrawableCenterSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * 覆写draw绘制图像在对应的文本的偏移量
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translation from affecting anything drawn on the canvas after
        // this span.
        canvas.save();

        //transY就是drawable要居中于文字上的垂直偏移量。
        int transY = (bottom - top - drawable.getBounds().bottom)/2 + top;
        // Example: top 0, bottom 40 and a drawable bounds bottom of 20 give transY = (40-0-20)/2+0
        // = 10, so the image spans 10 to 30.
        canvas.translate(x, transY);

        drawable.draw(canvas);
        canvas.restore();

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Example: a font height of 40 and a drawable height of 20 give centerY 20 and
            // halfDrHeight 10, so ascent is -20 and descent is 0.
            int centerY = fontHeight / 2;
            int halfDrHeight = drHeight / 2;

            //行高取图片高度，图片中心位于基线上方字体高度的四分之一处
            fm.ascent = -(halfDrHeight + centerY/2);
            fm.descent = halfDrHeight - centerY/2;

            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the bounds' right edge, which equals the drawable width only when its left
        // bound is 0.
        return rect.right;
    }
}
