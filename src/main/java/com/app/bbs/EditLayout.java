package com.app.bbs;

import android.content.Context;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * The reply screens' root: a touch outside the input bar, while the keyboard or a panel is open,
 * closes the keyboard instead of reaching the views below.
 */
public class EditLayout extends LinearLayout {
    private HideListener hideListener;

    public EditLayout(Context context) {
        this(context, null);
    }

    public EditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHideListner(HideListener hideListener) {
        this.hideListener = hideListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && hideListener != null
                && hideListener.isKeyboardShowing() && hideListener.isTouchOutside(ev)) {
            hideListener.hideKeyboard(getContext(), getWindowToken());
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Tells the layout when a touch closes the keyboard, and closes it. */
    public abstract static class HideListener {
        public abstract boolean isKeyboardShowing();

        public abstract boolean isTouchOutside(MotionEvent ev);

        public void hideKeyboard(Context context, IBinder token) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        }
    }
}
