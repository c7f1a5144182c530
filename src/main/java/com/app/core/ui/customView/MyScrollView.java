/*
 * Passes every scroll offset change on to an optional listener.
 */
package com.app.core.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that tells its listener each scroll position change (for title bars that fade in). */
public class MyScrollView extends ScrollView {
    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMyScrollViewListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // The listener gets the new and old scroll offsets in pixels. t is how far the content
            // has scrolled vertically.
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
