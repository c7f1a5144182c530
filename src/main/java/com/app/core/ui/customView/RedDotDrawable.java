/*
 * Drawable that paints a fixed-red rounded bar, 25dp wide and horizontally centred, near the
 * bottom of its bounds. The constructor converts all sizes from dp once, and draw reads them.
 */
package com.app.core.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.core.utils.DensityUtils;

public class RedDotDrawable extends Drawable {
    private Paint paint;
    private float bottomMargin;
    private float indicatorWidth;
    private float cornerRadius;
    private float bottomOffset;

    public RedDotDrawable(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#CE0000"));
        bottomMargin = DensityUtils.dpToPx(context, 2);
        bottomOffset = DensityUtils.dpToPx(context, 3);
        indicatorWidth = DensityUtils.dpToPx(context, 25f);
        // The radius is far larger than the bar's height, so both ends are drawn fully rounded.
        cornerRadius = DensityUtils.dpToPx(context, 50);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Centres the bar using only the bounds width. For bounds (0, 0, 100, 48) at density 1:
        // left = (100 - 25) / 2 = 37.5, right = 62.5, top = 0 + 48 - 2 - 3 = 43 and bottom = 48 -
        // 3 = 45. The result is a 2px-tall bar 3px above the bottom edge.
        float left = (bounds.right - bounds.left - indicatorWidth) / 2f;
        RectF rectF = new RectF();
        rectF.left = left;
        rectF.top = bounds.top + bounds.bottom - bottomMargin - bottomOffset;
        rectF.right = bounds.right - left;
        rectF.bottom = bounds.bottom - bottomOffset;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
