/*
 * A FrameLayout that the user can drag around the screen by touch. onInterceptTouchEvent records
 * the screen position of each event it sees and takes over any touch outside a small square at the
 * top-left corner, so only touches in that square reach the children. onTouchEvent then moves the
 * layout by how far the finger moved since the last recorded position, and keeps Y from going
 * above maxHeight. lastRawX and lastRawY are shared by both methods, and the drag starts from the
 * values the intercept step stored.
 */
package com.app.course.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.app.core.utils.DensityUtils;

public class GenseeVideoLayout extends FrameLayout {

    /**
     * While true, onTouchEvent returns false at once, so there is no drag and the callback is not
     * called.
     */
    private boolean smallViewVisible = false;
    private VideoLayoutCallback callBack;
    private float lastRawX;
    private float lastRawY;
    /**
     * Used as the smallest Y the layout may be dragged to. It stays 0 until setMaxHight is called.
     */
    private float maxHeight;

    public GenseeVideoLayout(Context context) {
        this(context,null);
    }

    public GenseeVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GenseeVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // x and y are relative to this layout and are used for the corner test. The raw screen
        // values are stored as the drag origin for onTouchEvent.
        float x = event.getX();
        float y = event.getY();
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        //左上角区域内的触摸不拦截
        float rightTop = DensityUtils.dip2px(getContext(),20.0F);
        // Either coordinate past the limit intercepts the touch. For example, with a 40px limit, a
        // touch at (30, 50) is intercepted because 50 > 40, while one at (30, 30) goes to the
        // children.
        if (x > rightTop || y > rightTop) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (smallViewVisible) {
            return false;
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                if (null != callBack) {
                    callBack.onWindowLayoutTouched();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because getX and getY change as the layout
                // itself moves.
                float deltaX = rawX - lastRawX;
                float deltaY = rawY - lastRawY;
                float newX = getX() + deltaX;
                setX(newX);
                // For example, with maxHeight 200, Y 210 and deltaY -30, 180 is below 200, so Y is
                // set to 200 instead.
                if (getY() + deltaY < maxHeight) {
                    setY(maxHeight);
                }else{
                    float newY = getY() + deltaY;
                    setY(newY) ;
                }
                break;
            case MotionEvent.ACTION_UP:
                //抬起时重置记录的坐标
                rawX = 0;
                rawY = 0;
                break;
        }
        lastRawX = rawX;
        lastRawY = rawY;
        return true;
    }

    public void setCallBack(VideoLayoutCallback callBack) {
        this.callBack = callBack;
    }

    public void setMaxHight(float height){
        this.maxHeight = height;
    }

    public void setSmallViewVisible(boolean smallViewVisible) {
        this.smallViewVisible = smallViewVisible;
    }
}
