/*
 * Fills a white half-ellipse across the full screen width over a transparent background. Every
 * constructor runs initView, so the paint and both sizes are set before the first onDraw.
 */
package com.app.mall.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.core.utils.DensityUtils;

public class ArcView extends View {
    private Paint paint;
    /**
     * This is the screen width in pixels, read once at construction. The arc uses it instead of
     * the view's own width, so it always spans the screen.
     */
    private int screenWidth;
    /**
     * This is 20 dp in pixels, the height of the whole oval. Only its upper half is filled, so the
     * visible dome is 10 dp tall.
     */
    private float arcHeight;

    public ArcView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        paint = new Paint();
        screenWidth = DensityUtils.getScreenWidth(context);
        arcHeight = DensityUtils.dp2px(context, 20.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF(0, 0, screenWidth, arcHeight);
        // Starting at -180 with a 180 sweep runs from the oval's left end over the top to its
        // right end. With useCenter false, the area between that arc and its chord at y =
        // arcHeight / 2 is filled.
        canvas.drawArc(oval, -180f, 180f, false, paint);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
