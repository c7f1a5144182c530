/*
 * Abstract dialog that reports touches outside its window to subclasses through onOutsideTouch,
 * while still passing every event on to the normal Dialog handling.
 */
package com.app.core.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public abstract class OutsideTouchDialog extends Dialog {
    public OutsideTouchDialog(@NonNull Context context,int theme) {
        super(context,theme);
    }

    // 判断是否是外部（dialog以外的）事件
    private boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Coordinates are relative to the window, so the decor bounds widened by the window touch
        // slop count as inside. With slop 8 and width 300, x = 305 is inside and x = 310 is
        // outside.
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if(this.isTouchOutside(this.getContext(),event)){
            onOutsideTouch();
        }
        // Calling super afterwards keeps the standard outside-cancel behaviour, so onOutsideTouch
        // runs before any cancel.
        return super.onTouchEvent(event);
    }

    protected abstract void onOutsideTouch();
}
