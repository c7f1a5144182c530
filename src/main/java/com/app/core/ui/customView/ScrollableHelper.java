package com.app.core.ui.customView;

import android.view.View;

/** Keeps the page whose list the collapsing container scrolls with. */
public class ScrollableHelper {

    public interface ScrollablePage extends com.app.core.ui.customView.scrollable.ScrollablePage {
    }

    private com.app.core.ui.customView.scrollable.ScrollablePage current;

    public void setCurrentScrollableContainer(com.app.core.ui.customView.scrollable.ScrollablePage page) {
        current = page;
    }

    public View getScrollableView() {
        return current == null ? null : current.getScrollableView();
    }
}
