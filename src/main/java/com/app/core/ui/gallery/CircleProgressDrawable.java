/*
 * Draws a circular progress indicator. A faint ring is drawn once into an alpha-only bitmap in the
 * constructor. On each draw, a filled pie wedge starting at twelve o'clock is added, and its sweep
 * follows the drawable's level. Setting the level remaps the sweep and calls invalidateSelf, which
 * asks for a redraw.
 */
package com.app.core.ui.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.core.utils.DensityUtils;

public class CircleProgressDrawable extends Drawable {

    private float sweepAngle = 30;
    private int inset;
    private Paint arcPaint;
    private RectF arcBounds;
    private int width, height;
    private Bitmap ringBitmap;


    /**
     * Sizes below 1 are raised to 1, because Bitmap.createBitmap rejects zero or negative
     * dimensions.
     */
    public CircleProgressDrawable(Context context, int width, int height) {
        if (width < 1) {
            width = 1;
        }
        if (height < 1) {
            height = 1;
        }
        this.width = width;
        this.height = height;
        inset = (int) DensityUtils.dpToPx(context, 30);
        // 画环
        ringBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(ringBitmap);
        Paint ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(Color.parseColor("#80ffffff"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
        // The ring radius is 17.5dp, just outside the wedge, whose square side is 30dp (a radius
        // of 15dp).
        canvas.drawCircle(width / 2, height / 2, DensityUtils.dpToPx(context, 17.5f), ringPaint);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawBitmap(ringBitmap, 0, 0, new Paint());
        if (arcBounds == null) {
            // Built once on the first draw as a square of side inset, centred. Example: width 200
            // and inset 90 give 55..145 on each axis.
            arcBounds = new RectF((width - inset) / 2, (height - inset) / 2, (width + inset) / 2, (height + inset) / 2);
        }
        if(arcPaint == null) {
            arcPaint = new Paint();
            arcPaint.setAntiAlias(true);
            arcPaint.setColor(Color.parseColor("#80ffffff"));
        }
        Log.e("CircleProgress" , "progress:" + (sweepAngle - 90));
        // A start of 270 degrees is the top of the circle, and useCenter true fills the wedge back
        // to the centre.
        canvas.drawArc(arcBounds, 270, sweepAngle, true, arcPaint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Levels are clamped to 0..10000 and then mapped to 30 + level/100 × 3.3 degrees: level 0
        // gives 30, 5000 gives 195 and 10000 gives about 360. The wedge never drops below 30
        // degrees.
        if (level < 0) {
            sweepAngle = 0;
        } else if (level > 10000) {
            sweepAngle = 10000;
        } else {
            sweepAngle = level;
        }
        sweepAngle /= 100;
        sweepAngle = sweepAngle * 3.3f + 30;
        invalidateSelf();
        // Returning true tells the framework that the drawable changed.
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }
}
