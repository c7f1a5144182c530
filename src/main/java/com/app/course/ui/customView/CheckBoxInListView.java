/*
 * A plain button that toggles a checked flag on every click, shows it through its background
 * drawable's level, and reports changes to a CompoundButton-style listener. Clicks and setChecked
 * notify only on a real change, while setInitialChecked sets the state silently, which suits
 * rebinding list rows.
 */
package com.app.course.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

/**
 * CheckBox in ListView.
 * 
 * <pre>
 * 说明： 把button当作checkbox用
 * 背景 level 1 为未选中，level 2 为选中
 * </pre>
 */
public class CheckBoxInListView extends Button implements View.OnClickListener {
    /** 选中否 */
    private boolean checked = false;
    /** 选中状态改变监听器 */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public CheckBoxInListView(Context context) {
        this(context, null);
    }

    public CheckBoxInListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxInListView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is its own click listener; a later setOnClickListener call would replace it and
        // stop the toggling.
        setOnClickListener(this);
    }

    /** 更新背景 */
    private void updateBackgroundLevel() {
        if (!checked) {
            // Requires a background drawable; getBackground() returning null would throw here.
            getBackground().setLevel(1);
        } else {
            getBackground().setLevel(2);
        }
    }

    @Override
    public void onClick(View view) {
        setChecked(!checked);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        setChecked(checked);
    }

    /**
     * Sets the checked state and notifies the listener when it changes.
     * 
     * @param checked
     */
    public void setChecked(boolean checked) {
        // Setting the same value again is a no-op: no level update and no callback.
        if (checked != this.checked) {
            this.checked = checked;
            updateBackgroundLevel();

            if (checkedChangeListener != null) {
                // No CompoundButton exists, so the listener gets null as its button argument and
                // must not use it.
                checkedChangeListener.onCheckedChanged(null, this.checked);
            }
        }

    }

    /**
     * 初始化选中状态（不通知监听器）
     * 
     * @param checked
     *            初始为是选中
     */
    public void setInitialChecked(boolean checked) {
        this.checked = checked;
        updateBackgroundLevel();
    }

    /**
     * Sets the listener notified when the checked state changes
     * 
     * @param checkedChangeListener
     */
    public void setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

}
