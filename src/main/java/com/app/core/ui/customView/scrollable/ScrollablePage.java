package com.app.core.ui.customView.scrollable;

import android.view.View;

/** A page inside a collapsing container: hands out the view that scrolls its content. */
public interface ScrollablePage {
    View getScrollableView();
}
