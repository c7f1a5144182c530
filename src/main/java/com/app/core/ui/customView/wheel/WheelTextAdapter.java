/*
 * Turns indexed text items into row views for a wheel. Subclasses supply the count and each item's
 * text. getItem reuses a passed-in row or inflates the item layout, then writes the text into the
 * first TextView found.
 */
package com.app.core.ui.customView.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The items of a WheelView as texts: each row is the item layout, its TextView showing getItemText.
 */
public abstract class WheelTextAdapter {
    protected Context context;
    private final int itemResource;

    public WheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so it must come from the same item layout. Inflating
        // with attachToRoot false leaves it to the caller to add the row to the parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView text = findText(view);
        if (text != null) {
            text.setText(getItemText(index));
        }
        return view;
    }

    /**
     * Searches depth-first in child order and returns the first TextView. A row with none gets no
     * text.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
