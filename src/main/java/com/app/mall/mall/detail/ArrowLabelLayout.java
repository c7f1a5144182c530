/*
 * Builds a horizontal, vertically centered row that holds a fixed arrow icon and then a white 14sp
 * text label, both created in code at construction. Callers change only the text, through
 * setLabel.
 */
package com.app.mall.mall.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.core.utils.DensityUtils;
import com.app.mall.MallDrawables;

final class ArrowLabelLayout extends LinearLayout {
    public ArrowLabelLayout(Context context) {
        this(context, null);
    }

    public ArrowLabelLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowLabelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initViews(context);
    }

    /**
     * The icon is added first, at child index 0, and the label second, with a 4.5dp start margin.
     * setLabel relies on this order.
     */
    private void initViews(Context context) {
        AppCompatImageView icon = new AppCompatImageView(context);
        icon.setImageResource(MallDrawables.mall_exam_school_arrow);
        addView(icon, new LinearLayout.LayoutParams((int) DensityUtils.dp2px(context, 7.5f), (int) DensityUtils.dp2px(context, 8.5f)));
        TextView textView = new AppCompatTextView(context);
        textView.setTextColor(0xffffffff);
        textView.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart((int) DensityUtils.dp2px(context, 4.5f));
        addView(textView, layoutParams);
    }

    /**
     * Walks the children from the last one down to index 1, so it never reaches index 0 where the
     * icon sits. It sets the text on each TextView it finds, which here is the one label.
     */
    public void setLabel(CharSequence label) {
        for (int i = getChildCount() - 1; i > 0; i--) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                TextView label_ = (TextView) view;
                label_.setText(label);
            }
        }
    }
}
