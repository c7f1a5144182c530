package com.app.mall.pricing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.app.core.utils.DensityUtils;

/**
 * Span that draws text as a tag with a rounded background
 */

public class TagSpan extends ReplacementSpan {

    /**
     * Background and text colors are ARGB ints applied straight to the Paint; they are not
     * resource ids.
     */
    private int backgroundColor;
    private int textColor;
    private Context context;

    public TagSpan(Context context, int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.context = context;
    }

    /**
     * The background spans the text width plus 13.5dp and the text starts 7dp in. getSize reserves
     * 20dp, so 6.5dp after the background stays empty before the next character.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The Paint is shared with the rest of the line, so its color is saved here and restored
        // at the end.
        int color = paint.getColor();
        // Draw the background
        paint.setColor(backgroundColor);
        // The rect is inset 1dp from the line's top and bottom, with 5dp corner radii.
        canvas.drawRoundRect(new RectF(x, top + DensityUtils.dpToPx(context, 1),
                (int) paint.measureText(text, start, end) + DensityUtils.dpToPx(context, 13.5f) + x, bottom - DensityUtils.dpToPx(context, 1)),
                DensityUtils.dpToPx(context, 5), DensityUtils.dpToPx(context, 5), paint);
        // Draw the text
        paint.setColor(textColor);
        paint.setFakeBoldText(true);
        canvas.drawText(text, start, end, x + DensityUtils.dpToPx(context, 7f), y, paint);

        // Revert the color back to the one before entering this method call.
        paint.setColor(color);
    }

    /**
     * This width must cover what draw() paints: text plus 20dp here, against text plus 13.5dp for
     * the background.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Return the width of the text including the padding
        return (int) paint.measureText(text, start, end) + (int) DensityUtils.dpToPx(context, 20);
    }
}
