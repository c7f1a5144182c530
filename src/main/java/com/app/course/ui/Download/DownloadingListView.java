/*
 * Extends ListView so that rows of type DownloadingResourceItemView, which can reveal a delete
 * button, control touch handling. On each touch down it checks every visible row. A press on a
 * row's delete button makes that row the blocking view, and the whole gesture is then sent to it.
 * A press elsewhere on a row whose button is showing hides the button, and rows not touched have
 * theirs hidden. Layout requests are dropped while the scrolling flag is set.
 */
package com.app.course.ui.Download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.MotionEventCompat;

public class DownloadingListView extends ListView {
    private boolean scrolling = false;
    /**
     * Receives every event directly until ACTION_UP or ACTION_CANCEL, whether it was chosen on
     * touch down or set from outside.
     */
    private View blockingView;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            int firstItem = getFirstVisiblePosition();
            int lastItem = getLastVisiblePosition();
            // getChildAt is indexed from the first visible position, so position i maps to child i
            // - firstItem.
            for (int i = firstItem; i <= lastItem; i++) {
                // child views are indexed from the first visible position
                if (getChildAt(i - firstItem) instanceof DownloadingResourceItemView) {
                    DownloadingResourceItemView v = (DownloadingResourceItemView) getChildAt(i - firstItem);
                    if (v.isTouchInside(ev)) {
                        if (v.isTouchOnDeleteButton(ev)) {
                            blockingView = v;
                            return blockingView.dispatchTouchEvent(ev);
                        } else {
                            // Returning false on ACTION_DOWN means the list gets no more events
                            // for this gesture, so a tap that only closes a shown delete button
                            // does not also act on the row.
                            if (v.hideDeleteButton())
                                return false;
                        }
                        // Keeps scanning so that the other visible rows still get their delete
                        // buttons hidden.
                        continue;
                    } else {
                        v.hideDeleteButton();
                    }
                }
            }
        }

        if (blockingView != null) {
            boolean result = blockingView.dispatchTouchEvent(ev);
            // Cleared at the end of the gesture so the next touch down is routed normally again.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                blockingView = null;
            }
            return result;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestLayout() {
        // While the fragment marks the list as scrolling, layout passes are skipped; they resume
        // once the flag is cleared.
        if (!scrolling) super.requestLayout();
    }


    public DownloadingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DownloadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadingListView(Context context) {
        super(context);
    }

    public void setBlockTouchEventView(View view) {
        this.blockingView = view;
    }

    public void setScrolling(boolean isScrolling) {
        this.scrolling = isScrolling;
    }
}
