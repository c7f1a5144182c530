/*
 * Popup that dims its host activity by animating the window alpha from 1 to 0.6 over 360 ms
 * whenever any show overload runs, and back to 1 over 320 ms on dismiss. Defaults set wrap-content
 * size, outside touch, focus and the dialog animation. setOutsideTouchable and
 * setBackgroundDrawable work together so a background is installed whenever outside touch is on.
 * Content views get wrap-content params, an early measure and a back-key listener that dismisses.
 * The constructor context must be an Activity, since the alpha is written to that activity's
 * window.
 */
package com.app.core.ui.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * show with a dim behind.
 */
public class DimPopupWindow extends PopupWindow {

    /**
     * Window alpha while the popup is shown; 0.6 leaves the activity 60 percent opaque.
     */
    private float dimAmount = 0.6f;

    private Context context;
    private Drawable background;

    public DimPopupWindow(Context context) {
        this.context = context;
        initDefaults();
    }

    /**
     * A new animator is built for each dismiss and runs from dimAmount up to 1.
     */
    private ValueAnimator createRestoreAnimator() {
        ValueAnimator restoreAnim = ValueAnimator.ofFloat(dimAmount, 1f);
        restoreAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });

        restoreAnim.setDuration(320);
        return restoreAnim;
    }

    private void initDefaults() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Focusable so the content can receive the back key.
        setFocusable(true);
    }

    private ValueAnimator createDimAnimator() {
        ValueAnimator invertAnim = ValueAnimator.ofFloat(1f, dimAmount);
        invertAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });

        invertAnim.setDuration(360);
        return invertAnim;
    }

    @Override
    public void dismiss() {
        // The restore starts after dismissing, so the popup disappears while the activity
        // brightens.
        super.dismiss();
        createRestoreAnimator().start();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only stores the drawable; re-applying the outside-touch setting then installs it, or
        // clears it when outside touch is off.
        this.background = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // measure(0, 0) uses UNSPECIFIED in both directions, so the measured width and height
            // are ready for computing show offsets.
            contentView.measure(0, 0);
            super.setContentView(contentView);
            bindBackKey(contentView);
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (background == null) {
                // Falls back to a fully transparent background so outside touches can dismiss
                // without a visible backdrop.
                background = new ColorDrawable(0x00000000);
            }
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        createDimAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createDimAnimator().start();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Focusable in touch mode so key events reach the content view; BACK dismisses and is
     * consumed, and other keys pass through.
     */
    private void bindBackKey(View contentView) {
        if (contentView != null) {
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createDimAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createDimAnimator().start();
    }

    /**
     * Casts the stored context to Activity and changes only the alpha of that window's existing
     * attributes.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = alpha;
        window.setAttributes(windowParams);
    }

}
