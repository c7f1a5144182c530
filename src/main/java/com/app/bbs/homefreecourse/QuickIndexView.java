/*
 * Draws a vertical strip of fifteen letters, each centered in an equal-height cell filling the
 * view's width. Down and move touches map the finger's y to a cell. The listener is told the
 * letter only when the cell differs from the last one reported. Lifting the finger resets that
 * memory, so the next touch reports its letter even if it is the same one.
 */
package com.app.bbs.homefreecourse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.core.utils.DensityUtils;

public class QuickIndexView extends View {

    /**
     * Same letter set as the alifName groups in the activity's data; a letter without a group
     * produces no scroll.
     */
    private static final String[] INDEX_LETTERS = {"A", "B", "C", "F", "G", "H", "J", "L", "N", "Q", "S", "T", "X", "Y", "Z"};
    private int cellWidth;
    /**
     * Both are zero until the first onSizeChanged.
     */
    private int cellHeight;
    private Paint paint = new Paint();
    /**
     * -1 means nothing has been reported since the last ACTION_UP.
     */
    private int lastIndex = -1;
    private OnIndexChangeListener indexChangeListener;

    public QuickIndexView(Context context) {
        this(context, null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#ff7767"));
        paint.setAntiAlias(true);
        float textSize = DensityUtils.spToPx(getContext(), 11.0F);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // x centers the glyph in the cell; y is the text baseline, pushed down half the glyph
        // height from the cell's middle. With cellHeight 40 and a 20 px glyph, letter 2 gets
        // baseline 80 + 30 = 110.
        for (int i = 0; i < INDEX_LETTERS.length; i++) {
            String text = INDEX_LETTERS[i];
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);

            int x = 0;
            int y = 0;
            x = (cellWidth - bounds.width()) / 2;
            y = cellHeight * i + (cellHeight + bounds.height()) / 2;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cellWidth = getMeasuredWidth();
        // Integer division leaves a strip at the bottom: a 460 px view gives 30 px cells and 10
        // spare pixels.
        cellHeight = getMeasuredHeight() / INDEX_LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A touch in the spare bottom strip yields index 15 and is dropped by the range
                // check below.
                int index = (int) (event.getY()) / cellHeight;
                if (index >= 0 && index < INDEX_LETTERS.length) {
                    if (index != lastIndex) {
                        lastIndex = index;
                        if (indexChangeListener != null) {
                            indexChangeListener.onIndexChanged(INDEX_LETTERS[lastIndex]);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = (int) (event.getY()) / cellHeight;
                if (index >= 0 && index < INDEX_LETTERS.length) {
                    if (index != lastIndex) {
                        lastIndex = index;
                        if (indexChangeListener != null) {
                            indexChangeListener.onIndexChanged(INDEX_LETTERS[lastIndex]);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Clears the last letter so the next gesture always reports.
                lastIndex = -1;
                break;
            }
        }

        // Consuming ACTION_DOWN keeps the later move and up events of the gesture coming to this
        // view.
        return true;
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.indexChangeListener = listener;
    }

    public interface OnIndexChangeListener {
        public void onIndexChanged(String indexWord);
    }
}
