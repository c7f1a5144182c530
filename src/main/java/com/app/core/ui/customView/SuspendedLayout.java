package com.app.core.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical container that scrolls its header away, at most maxScrollY pixels. */
public class SuspendedLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();
    private int maxScrollY = Integer.MAX_VALUE;

    public SuspendedLayout(Context context) {
        this(context, null);
    }

    public SuspendedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setMaxScrollY(int maxScrollY) {
        this.maxScrollY = Math.max(0, maxScrollY);
        if (getScrollY() > this.maxScrollY) scrollTo(0, this.maxScrollY);
    }

    public void resetMaxScrollY() {
        maxScrollY = Integer.MAX_VALUE;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxScrollY)));
    }
}
