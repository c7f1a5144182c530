/*
 * Draws three small dots in a row at a fixed size, with the dot at redPosition in red and the
 * others gray. onMeasure fixes the view at 47 by 9 dp and computes the three dot centers. onDraw
 * then draws the dots at those centers, at half the height.
 */
package com.app.bbs.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.core.utils.DensityUtils;

public class MedalPointerView extends View {
    private Paint paint;
    private int width;
    private int height;
    private float radius;
    /**
     * Centers of the three dots, filled by onMeasure. Any draw before a measure puts all three at
     * x 0.
     */
    private float[] pointerX = new float[3];
    private int redPosition = 0;
    private Context context;

    public MedalPointerView(Context context) {
        this(context, null);
    }

    public MedalPointerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        radius = DensityUtils.dipToPx(context, 4.5f);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);

        paint.setColor(redPosition == 0 ? Color.RED : Color.GRAY);
        canvas.drawCircle(pointerX[0], height*1.0f/2, radius, paint);

        paint.setColor(redPosition == 1 ? Color.RED : Color.GRAY);
        canvas.drawCircle(pointerX[1], height*1.0f/2, radius, paint);

        paint.setColor(redPosition == 2 ? Color.RED : Color.GRAY);
        canvas.drawCircle(pointerX[2], height*1.0f/2, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = (int)DensityUtils.dipToPx(context, 47);
        height = (int)DensityUtils.dipToPx(context, 9);
        setMeasuredDimension(width, height);

        pointerX[1] = width / 2;
        // Centers sit 10dp plus one diameter apart, leaving a 10dp gap. At 2x density, width 94
        // and radius 9 give centers 9, 47 and 85, so the outer dots touch both edges.
        pointerX[0] = width/2 - DensityUtils.dipToPx(context, 10) - 2*radius;
        pointerX[2] = width/2 + DensityUtils.dipToPx(context, 10) + 2*radius;
    }

    /**
     * Indexes outside 0 to 2 leave every dot gray.
     */
    public void setRedPosition(int index){
        this.redPosition = index;
        invalidate();
    }
}
