/*
 * Draws a vertical column of index letters and reports the letter under the finger while it is
 * pressed or dragged. The view's height is split into equal slices, one per letter. onSizeChanged
 * sets the slice size, which drawing and touch mapping both use. A letter is reported only when
 * the finger enters a different slice, and lifting the finger resets this so the same letter can
 * fire again.
 */
package com.app.course.ui.vip.examplan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.core.utils.DensityUtils;

public class ExamPlanQuickIndexView extends View {
    /**
     * Order and spelling must match the group letters the list uses, since the listener finds a
     * group by string equality.
     */
    private static final String[] indexLetters = new String[]{"A", "B", "C", "F", "G", "H", "J", "L", "N", "Q",
            "S", "T", "X", "Y", "Z"};
    private int viewWidth;
    private int itemHeight;
    private Paint paint = new Paint();
    /**
     * -1 means no slice is active, so the first touch always reports.
     */
    private int lastIndex = -1;
    private OnIndexChangeListener listener;

    public ExamPlanQuickIndexView(Context context) {
        this(context, null);
    }

    public ExamPlanQuickIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamPlanQuickIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#ce0000"));
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.dp2px(getContext(), 11.0F));
        paint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < indexLetters.length; i++) {
            String letter = indexLetters[i];
            int x, y;
            Rect rect = new Rect();
            paint.getTextBounds(letter, 0, letter.length(), rect);
            // Centers each letter horizontally: in a 40 px wide view, a 10 px wide letter starts
            // at 15.
            x = (viewWidth - rect.width()) / 2;
            // Each letter sits in its own slice of height itemHeight. Its offset inside the slice
            // comes from the slice height and the text height.
            y = itemHeight * i + (itemHeight + rect.height()) / 2;
            // With itemHeight 30 and text height 10, the first letter's baseline is at 20 and the
            // second's at 50.
            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = getMeasuredWidth();
        // Integer division: a 450 px tall view gives 30 px slices, and any remainder is left below
        // the last letter.
        itemHeight = getMeasuredHeight() / indexLetters.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int index;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // With 30 px slices, y = 95 gives index 3, which is "F". Indices outside 0..14 are
                // ignored.
                index = (int) event.getY() / itemHeight;
                if (index >= 0 && index < indexLetters.length) {
                    if (index != lastIndex) {
                        lastIndex = index;
                        if (listener != null) {
                            listener.onIndexChanged(indexLetters[lastIndex]);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                index = (int) event.getY() / itemHeight;
                if (index >= 0 && index < indexLetters.length) {
                    if (index != lastIndex) {
                        lastIndex = index;
                        if (listener != null) {
                            listener.onIndexChanged(indexLetters[lastIndex]);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Reset on lift so pressing the same letter again reports it.
                lastIndex = -1;
                break;

        }
        // Returning true keeps the view receiving the MOVE and UP events that follow a DOWN.
        return true;
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    public interface OnIndexChangeListener {
        public void onIndexChanged(String index);
    }
}
