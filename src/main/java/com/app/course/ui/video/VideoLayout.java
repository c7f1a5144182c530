/*
 * A frame layout that takes over almost all touches. Touches inside a small square at the top-left
 * corner still reach the children. Every other touch is intercepted and consumed, and a
 * finger-down is reported to the TouchCallback.
 */
package com.app.course.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.app.core.utils.DensityUtils;

public class VideoLayout extends FrameLayout {

    private TouchCallback callBack;
    public VideoLayout(Context context) {
        this(context,null);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The corner square is 20dp converted by DensityUtils.dip2px. If that comes to 60 px, a touch
     * at (50, 40) goes to the children and one at (70, 10) is intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        float dp20 = DensityUtils.dip2px(getContext(),20);
        if(x <= dp20 && y <= dp20) { return false; }
        return true;
    }

    /**
     * Consumes every intercepted event, so the children never see it. Only ACTION_DOWN reaches the
     * callback, which has to be set before the first touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float curRawX = event.getRawX();
        final float curRawY = event.getRawY();
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                callBack.onActionDown();
                break;
        }
        return true;
    }

    public void setCallBack(TouchCallback callBack) {
        this.callBack = callBack;
    }

    interface TouchCallback {
        void onActionDown();
    }
}
