/*
 * Tracks the slide as this view's own horizontal scroll offset: 0 shows the content, and the
 * menu's width shows the whole menu. A drag sets the offset directly, clamped to that range. On
 * release, smoothOpenMenu or smoothCloseMenu starts the OverScroller, and computeScroll applies
 * its steps frame by frame until it finishes.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A row that slides left to show a menu: the first child is the content, the second (laid out to
 * the right of it) the menu. Dragging left past half the menu's width opens it, otherwise it closes.
 */
public class SwipeMenuLayout extends FrameLayout {
    private final OverScroller scroller;
    private float downX;
    /**
     * The offset when the finger went down, so a drag that starts on an open menu continues from
     * there.
     */
    private int downScroll;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenuView();
        if (menu != null) {
            int width = right - left;
            // Places the menu just past the right edge at its measured size, where it stays hidden
            // until scrolled into view.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getWidth();
    }

    public boolean isMenuOpen() {
        // False when there is no menu or the menu has zero width.
        return menuWidth() > 0 && getScrollX() >= menuWidth();
    }

    public void smoothOpenMenu() {
        // Scrolls the remaining distance. For example, at offset 40 with a 120-wide menu, it
        // scrolls 80 more.
        scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0);
        invalidate();
    }

    public void smoothCloseMenu() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    /** Closes at once, without animation. */
    public void closeMenu() {
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves to the scroller's position and asks for another draw, until
            // computeScrollOffset reports the scroll is done.
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScroll = getScrollX();
                // Returning true claims the whole gesture, so the following moves and the up reach
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases the offset. For example, downScroll 0, downX
                // 300 and current x 240 give 60.
                int x = downScroll + (int) (downX - event.getX());
                // Clamps between 0 and the menu width; with no menu, the offset stays at 0.
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 120-wide menu, releasing at 61 opens the menu and releasing at 60 closes
                // it.
                if (getScrollX() > menuWidth() / 2) smoothOpenMenu(); else smoothCloseMenu();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
