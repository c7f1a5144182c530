package com.app.core.ui.customView.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.core.ui.customView.pickerViewWheel.WheelView;
import com.app.core.ui.customView.wheel.WheelTextAdapter;

/**
 * A dialog at the bottom of the screen with one wheel of the adapter's items, opened at the given
 * position, and a row of "取消" (cancel) and "确定" (confirm). Confirm closes it and tells the listener
 * the adapter and the wheel's current position; cancel only closes it.
 */
public class WheelPickerDialog extends Dialog {

    /** Told the chosen position when the dialog is confirmed. */
    public interface OnWheelSelectListener {
        void onWheelSelected(WheelTextAdapter adapter, int position);
    }

    private final WheelTextAdapter adapter;
    private final OnWheelSelectListener listener;
    private final WheelView wheelView;
    private final TextView cancelView;
    private final TextView confirmView;

    public WheelPickerDialog(Context context, WheelTextAdapter adapter, int position,
                             OnWheelSelectListener listener) {
        super(context);
        this.adapter = adapter;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(context, 12);
        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setGravity(Gravity.START);
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setPadding(pad, pad, pad, pad);
        confirmView.setGravity(Gravity.END);
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelView = new WheelView(context);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(position);
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(context, 200)));
        setContentView(root);

        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> confirm());

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    /** Closes the dialog and tells the listener the wheel's current position. */
    public void confirm() {
        dismiss();
        if (listener != null && adapter != null && adapter.getItemsCount() > 0) {
            listener.onWheelSelected(adapter, wheelView.getCurrentItem());
        }
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
