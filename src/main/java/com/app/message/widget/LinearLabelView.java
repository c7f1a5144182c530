/*
 * Builds a horizontal row of text chips, one per addLabel call, in call order. Each chip is
 * inflated from a layout and styled by its label text with a background and a left icon. It is
 * spaced from the chip before it unless the caller marks it as first.
 */
package com.app.message.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.utils.DensityUtils;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;

public class LinearLabelView extends LinearLayout {


    public LinearLabelView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Callers pass isFirst true only for the first chip so that the row starts flush. The view
     * keeps no count of its own, so the flag has to match what was already added.
     */
    public void addLabel(boolean isFirst, String label) {
        if (TextUtils.isEmpty(label)) return;
        int backgroundRes;
        int topLeftRes;
        // Any label other than "学霸" or "热心", including "同城", gets the same-city background and
        // icon.
        switch (label) {
            case "学霸":
                backgroundRes = DrawableRes2.bg_schoolmate_smart;
                topLeftRes = DrawableRes2.ic_schoolmate_smart;
                break;
            case "热心":
                backgroundRes = DrawableRes2.bg_schoolmate_hot;
                topLeftRes = DrawableRes2.ic_schoolmate_hot;
                break;
            case "同城":
            default:
                backgroundRes = DrawableRes2.bg_schoolmate_lable_same_city;
                topLeftRes = DrawableRes2.ic_schoolmate_same_city;
                break;
        }
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        // The chip is inflated with no parent, so it has no layout params until they are set
        // below.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(LayoutRes.label_text_view, null);
        tv.setText(label);
        tv.setBackgroundResource(backgroundRes);
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablesWithIntrinsicBounds(topLeftRes, 0, 0, 0);
        tv.setCompoundDrawablePadding((int) DensityUtils.dpToPx(getContext(), 2));

        // Every chip after the first gets a 7dp left margin. For example, three labels give a 7dp
        // gap before the second chip and another before the third.
        if (!isFirst) {
            params.setMargins((int) DensityUtils.dpToPx(getContext(), 7), 0, 0, 0);
            tv.setLayoutParams(params);
        }
        tv.setLayoutParams(params);
        addView(tv);
    }

    public LinearLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LinearLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
