/*
 * Draws an image span centered vertically on the text line it sits in, rather than resting it on
 * the baseline.
 */
package com.app.course.ui.customView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = this.getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of ascent and descent around baseline y, less half the bounds' bottom; e.g.
        // y=100, ascent -30, descent 10, bottom 20 gives 80, drawn at 82.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.translate(x, transY + 2);
        b.draw(canvas);
        canvas.restore();
    }
}
