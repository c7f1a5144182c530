package com.app.course.ui.Download;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Button;

import androidx.core.view.MotionEventCompat;

/**
 * Button whose click still fires after a short drag. It runs the superclass touch handling itself
 * and adds a click on cancel when a move happened but the finger ended within the touch slop of
 * the down point.
 */
public class DownloadDeleteButton extends Button {

    private boolean isMoving = false;

    private float downX;
    private float downY;

    private int touchSlop;

    public DownloadDeleteButton(Context context) {
        this(context, null);
    }

    public DownloadDeleteButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadDeleteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Compares squared distances, so no square root is needed. With a slop of 8 px, an offset of
     * (6, 6) gives 72 > 64 and counts as outside.
     */
    private boolean isWithinTouchSlop(MotionEvent event) {
        double xDiff = Math.pow(downX - event.getX(), 2);
        double yDiff = Math.pow(downY - event.getY(), 2);
        return xDiff + yDiff <= Math.pow(touchSlop, 2);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        // Calls the superclass onTouchEvent directly. The onTouchEvent override below and any
        // OnTouchListener are not run through this path.
        boolean bool = super.onTouchEvent(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                Log.e("duoduo", "DownloadDeleteButton dispatchTouchEvent ACTION_DOWN:" + bool);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                isMoving = true;
                Log.e("duoduo", "DownloadDeleteButton dispatchTouchEvent ACTION_MOVE:" + bool);
                break;
            }
            // Cancel shares the up branch, so a moved touch that is cancelled within the slop also
            // clicks; on up the superclass click is relied on.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // after a move, still click if the touch ends within the slop of the down point
                if (isMoving) {
                    isMoving = false;
                    if (action == MotionEvent.ACTION_CANCEL && isWithinTouchSlop(ev))
                        performClick();
                }
                downX = 0;
                downY = 0;
                Log.e("duoduo", "DownloadDeleteButton dispatchTouchEvent ACTION_CANCEL:" + bool);
                break;
            }
        }
        return bool;
    }

    /**
     * Only logs; the result is the superclass handling unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        boolean bool = super.onTouchEvent(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                Log.e("duoduo", "DownloadDeleteButton onTouchEvent ACTION_DOWN:" + bool);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Log.e("duoduo", "DownloadDeleteButton onTouchEvent ACTION_MOVE:" + bool);
                break;
            }
            case MotionEvent.ACTION_UP: {
                Log.e("duoduo", "DownloadDeleteButton onTouchEvent ACTION_UP:" + bool);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                Log.e("duoduo", "DownloadDeleteButton onTouchEvent ACTION_CANCEL:" + bool);
                break;
            }
        }
        return bool;
    }

}
