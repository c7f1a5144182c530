/*
 * A RecyclerView that tracks which row holds an open SwipeMenuLayout and closes that menu when a
 * touch starts on a different row. onInterceptTouchEvent records the down point and finds the row
 * under it. If it had to close another row's menu, it intercepts the gesture. Later events compare
 * movement against the touch slop to decide whether to intercept. findSwipeMenuLayout searches a
 * row's view tree breadth-first for its menu.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    /**
     * -1 means no row is tracked.
     */
    protected int activePosition = -1;

    /**
     * Menu of the row at activePosition. It is set on a down over a row that has a menu and
     * cleared after a close is triggered.
     */
    protected SwipeMenuLayout activeMenu;

    protected ViewConfiguration viewConfiguration;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
        initViewConfiguration();
    }


    protected void initViewConfiguration() {
        // The scaled touch slop from this configuration is the movement threshold for move, up and
        // cancel events. Every constructor calls this method.
        viewConfiguration = ViewConfiguration.get(getContext());
    }

    private int downX;
    private int downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The superclass still sees each event, so its scroll state stays current. Its result is
        // overwritten on down and kept on other events unless the slop checks clear it.
        boolean flag = super.onInterceptTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getX();
                downY = (int) e.getY();

                int position = getChildAdapterPosition(findChildViewUnder((int) e.getX(), (int) e.getY()));
                // A down on a different row while a menu is open closes that menu and intercepts,
                // so the touched row does not receive this gesture.
                if (position != activePosition && activeMenu != null && activeMenu.isMenuOpen()) {
                    activeMenu.smoothCloseMenu();
                    flag = true;
                } else {
                    flag = false;
                }

                // The touched row becomes the tracked one if it contains a SwipeMenuLayout. When
                // the search finds none, it returns the row itself, which passes the type check
                // only if the row is a SwipeMenuLayout.
                ViewHolder vh = findViewHolderForAdapterPosition(position);
                if (vh != null) {
                    View findLayout = findSwipeMenuLayout((ViewGroup) vh.itemView);
                    if (findLayout != null && findLayout instanceof SwipeMenuLayout) {
                        activeMenu = (SwipeMenuLayout) findLayout;
                        activePosition = position;
                    }
                }

                // After a close, tracking is cleared even if this down just recorded a row, so the
                // next down starts with no active menu.
                if (flag) {
                    activeMenu = null;
                    activePosition = -1;
                }
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dx = (int) ((downX - e.getX()));
                int dy = (int) (downY - e.getY());
                // Horizontal movement beyond the slop is not intercepted, so the child keeps
                // receiving the gesture.
                if (Math.abs(dx) > viewConfiguration.getScaledTouchSlop()) {
                    flag = false;
                }
                // Movement under the slop on both axes, as in a tap, is not intercepted either.
                // The superclass's decision is kept only when dx is within the slop and dy is not
                // below it.
                if (Math.abs(dy) < viewConfiguration.getScaledTouchSlop() && Math.abs(dx) < viewConfiguration.getScaledTouchSlop()) {
                    flag = false;
                }
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * Breadth-first search using a list as a queue. It returns the first SwipeMenuLayout found, or
     * vp itself when there is none, so callers must check the type.
     */
    private View findSwipeMenuLayout(ViewGroup vp) {
        if (vp instanceof SwipeMenuLayout) {
            return vp;
        }
        List<View> views = new ArrayList<>();
        views.add(vp);

        while (!views.isEmpty()) {
            // remove(0) takes the oldest entry, so shallower views are checked before deeper ones.
            View temp = views.remove(0);
            if (temp instanceof ViewGroup) {
                if (temp instanceof SwipeMenuLayout) {
                    return temp;
                } else {
                    ViewGroup group = (ViewGroup) temp;
                    int count = group.getChildCount();
                    for (int i = 0; i < count; i++) {
                        temp = group.getChildAt(i);
                        views.add(temp);
                    }
                }
            }
        }
        return vp;
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewConfiguration();
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewConfiguration();
    }
}
