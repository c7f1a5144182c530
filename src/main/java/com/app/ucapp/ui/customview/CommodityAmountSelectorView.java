package com.app.ucapp.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * How many of a product to exchange: "-", the amount and "+" in a row. The amount starts at 1 and stays between 1
 * and the ceiling (the stock); each change tells the listener the new amount.
 */
public class CommodityAmountSelectorView extends LinearLayout {

    public interface OnAmountChangedListener {
        void onAmountChanged(int quantity);
    }

    private final TextView amountView;
    private OnAmountChangedListener listener;
    private int amount = 1;
    private int ceiling = 1;
    private int proId;

    public CommodityAmountSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button(context, "-");
        amountView = button(context, "1");
        TextView plus = button(context, "+");
        minus.setOnClickListener(v -> setAmount(amount - 1));
        plus.setOnClickListener(v -> setAmount(amount + 1));
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 8, 24, 8);
        addView(view);
        return view;
    }

    private void setAmount(int value) {
        if (value < 1 || value > ceiling || value == amount) {
            return;
        }
        amount = value;
        amountView.setText(String.valueOf(amount));
        if (listener != null) {
            listener.onAmountChanged(amount);
        }
    }

    public void setOnAmountChangedListener(OnAmountChangedListener listener) {
        this.listener = listener;
    }

    /** The product whose amount this is. */
    public void setProId(int proId) {
        this.proId = proId;
    }

    /** The most that can be chosen (the stock); a smaller amount than chosen comes down to it. */
    public void setCeiling(int ceiling) {
        this.ceiling = Math.max(1, ceiling);
        if (amount > this.ceiling) {
            setAmount(this.ceiling);
        }
    }
}
