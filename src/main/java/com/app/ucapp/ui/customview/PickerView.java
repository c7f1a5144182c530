/*
 * Builds a vertical column of centred TextViews from the android:entries attribute when the view
 * is inflated, one row per entry. Each row's click listener captures its own index. select marks
 * only that row as selected and then reports the index to the listener. Without entries the column
 * stays empty, and no listener is ever called.
 */
package com.app.ucapp.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A column of choices given by android:entries; tapping one tells the listener its position and
 * marks it as the chosen one.
 */
public class PickerView extends LinearLayout {

    public interface OnPickerSelectListener {
        void onPickerSelect(int position);
    }

    private OnPickerSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A one-element attribute array, so the entries are read at index 0; the TypedArray is
        // recycled as soon as they are copied out.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries == null) {
            return;
        }
        for (int i = 0; i < entries.length; i++) {
            // A per-iteration final copy, so each click lambda keeps its own row's index rather
            // than the loop variable.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(entries[i]);
            item.setGravity(Gravity.CENTER);
            // setPadding takes pixels, so rows get 16 px above and below whatever the screen
            // density.
            item.setPadding(0, 16, 0, 16);
            item.setOnClickListener(v -> select(position));
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnSelectListener(OnPickerSelectListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Clears every other row while marking the tapped one, so at most one row is selected
            // at a time.
            getChildAt(i).setSelected(i == position);
        }
        if (listener != null) {
            listener.onPickerSelect(position);
        }
    }
}
