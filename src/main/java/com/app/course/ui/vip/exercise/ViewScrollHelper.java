/*
 * Base for scroll handlers bound to one view and its list position, holding a ScrollState the
 * subclasses work with; subclasses decide how drags, swipe checks, flings and scrolls drive an
 * OverScroller.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.OverScroller;

public abstract class ViewScrollHelper {

    /**
     * Mutable holder for a scroll's start and end and whether it has settled; its fields are
     * public.
     */
    public static final class ScrollState {
        public int start, end;
        public boolean settled;
    }

    private int position;
    private View view;
    protected ScrollState state;

    public ViewScrollHelper(int position, View view) {
        this.position = position;
        this.view = view;
        this.state = new ScrollState();
    }


    public abstract ScrollState createState(int fromX, int toX);
    public abstract boolean onDrag(int coordinate, float accurate);
    public abstract boolean canSwipe(int coordinate);
    public abstract void onFling(OverScroller overScroller, int velocityX, int velocityY);
    public abstract void onScroll(OverScroller overScroller, int currentX, int currentY);

    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }
}
