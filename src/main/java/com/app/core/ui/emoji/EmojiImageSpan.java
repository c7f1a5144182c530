/*
 * An ImageSpan that sets the line metrics from the drawable's height and draws the drawable
 * centred vertically on the text.
 */
package com.app.core.ui.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiImageSpan extends ImageSpan {


    public EmojiImageSpan(Drawable b) {
        super(b);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();

            int fontHeight = pfm.bottom - pfm.top;
            int drHeight = rect.bottom - rect.top;
            // Example: drawable height 60, font height 40 gives top 20 and bottom 40, so ascent
            // becomes -40 and descent 20, and the line spans the drawable's full 60 pixels.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // Example: baseline y 100, ascent -30, descent 10 gives a text midpoint of 90; a drawable
        // with bottom bound 40 is shifted up by 20, to 70.
        int dtranY = (y + y + fm.descent + fm.ascent) / 2 - b.getBounds().bottom / 2;

        // 将图片垂直居中于文字行
        canvas.save();
        canvas.translate(x, dtranY);
        b.draw(canvas);
        canvas.restore();
    }


}
