package com.app.core.ui.customView.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The settings screens' on/off switch: AppCompat's switch under the name the layouts give. */
public class SwitchButton extends SwitchCompat {
    private OnCheckedChangeListener listener;
    private OnClickListener clickListener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * A tap: the click listener hears of it while the switch still shows the state it leaves (the
     * test settings store the negation of isChecked()), then the switch turns.
     */
    @Override
    public boolean performClick() {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        toggle();
        return clickListener != null;
    }

    /** Turns the switch on or off; its change listener hears of it only when notify. */
    public void setChecked(boolean checked, boolean notify) {
        if (notify) {
            setChecked(checked);
            return;
        }
        OnCheckedChangeListener kept = listener;
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(kept);
    }
}
