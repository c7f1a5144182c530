/*
 * Adds an elastic pull to a ViewPager: during a drag the pager's own layout shifts by half of each
 * finger movement, and on release it slides back. With a single page, a pull in either direction
 * past 10 px stretches it; with several pages, only a rightward pull on the first page or a
 * leftward pull on the last does. originalBounds holds the layout from before the first shift and
 * is cleared after restoring. While isRestored is false, onTouchEvent consumes moves so the pager
 * does not also scroll. onInterceptTouchEvent must see ACTION_DOWN to set the start X and page.
 */
package com.app.message.ui.chat.sunconsult;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

/**
 * 只有一个图片时支持左右滑动样式
 */
public class ElasticViewPager extends ViewPager {

    /**
     * 按下时所停需要的页数 0代表首页，adapter.getCount()-1的页数代表尾页
     */
    private int downPageIndex = 0;

    /**
     * 存放原始布局
     */
    private Rect originalBounds = new Rect();

    /**
     * 是否已经恢复动画
     */
    private boolean isRestored = true;

    /**
     * Touch事件的最后的 X 坐标
     */
    private float lastTouchX = 0;

    public ElasticViewPager(Context context) {
        super(context);
    }

    public ElasticViewPager(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 控制拉伸
     *
     * @param offset 横向上的偏移量
     */
    private void stretch(float offset) {
        // Bounds are captured only on the first stretch after a reset, so later stretches keep the
        // pre-drag position as the target.
        if (originalBounds.isEmpty()) {
            originalBounds.set(getLeft(), getTop(), getRight(), getBottom());
        }
        isRestored = false;
        // Both edges move by half the offset, so the width is unchanged. A 30 px finger move
        // shifts the pager 15 px, and an 11 px move shifts it 5 px after int truncation.
        int left = getLeft() + (int) (offset * 0.5f);
        layout(left, getTop(), getRight() + (int) (offset * 0.5f), getBottom());
    }

    /**
     * 执行恢复动画
     */
    private void resetPosition() {
        // The layout is restored right after the animation starts, so the animation begins at the
        // current displacement and slides to zero. With left at 40 and the original at 0, it runs
        // from +40 to 0 over 300 ms.
        TranslateAnimation trans = new TranslateAnimation(getLeft() - originalBounds.left,
                0, 0, 0);
        trans.setDuration(300);// 动画时间
        startAnimation(trans);
        layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        // Clearing the bounds marks that no stretch is pending, which restoreIfStretched checks.
        originalBounds.setEmpty();
        isRestored = true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Touch事件的拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // onTouchEvent measures each move against lastTouchX and branches on
                // downPageIndex, so both must be set at the start of every gesture.
                lastTouchX = event.getX();
                downPageIndex = getCurrentItem();
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Touch 事件一系列的传输
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger, or a cancelled gesture, restores the position only if a
                // stretch actually happened.
                restoreIfStretched();
                break;
            case MotionEvent.ACTION_MOVE:

                // A 10 px dead zone separates stretching from small moves. lastTouchX is updated
                // on every move, so offset is the change since the previous event, not since
                // ACTION_DOWN.
                if (getAdapter().getCount() == 1) {
                    float eventX = event.getX();
                    float offset = eventX - lastTouchX;
                    lastTouchX = eventX;
                    if (offset > 10) {//向右移动
                        stretch(offset);
                    } else if (offset < -10) {//向左移动
                        stretch(offset);
                    } else {
                        // While stretched, small moves keep following the finger at half rate,
                        // except a move that would land exactly on the original left edge.
                        if (!isRestored) {
                            if (getLeft() + (int) (offset * 0.5f) != originalBounds.left) {
                                layout(getLeft() + (int) (offset * 0.5f), getTop(), getRight() + (int) (offset * 0.5f), getBottom());
                            }
                        }
                    }
                } else {
                    // On middle pages no stretching happens, and isRestored is set so the pager
                    // scrolls normally.
                    if (downPageIndex != 0 && downPageIndex != getAdapter().getCount() - 1) {
                        // 既不是首页，也不是尾页
                        isRestored = true;
                    } else {// 首页或尾页
                        float eventX = event.getX();
                        float offset = eventX - lastTouchX;
                        lastTouchX = eventX;

                        if (downPageIndex == 0) {// 首页
                            if (offset > 10) {
                                stretch(offset);
                            } else {
                                // On the first page a small move shifts the view only while its
                                // left edge stays at or right of the original, so it cannot pass
                                // the start position. The last page mirrors this with the right
                                // edge.
                                if (!isRestored
                                        && getLeft() + (int) (offset * 0.5f) >= originalBounds.left) {
                                    layout(getLeft() + (int) (offset * 0.5f), getTop(), getRight() + (int) (offset * 0.5f), getBottom());
                                }
                            }
                        } else {
                            if (offset < -10) {
                                stretch(offset);
                            } else {
                                if (!isRestored
                                        && getRight() + (int) (offset * 0.5f) <= originalBounds.right) {
                                    layout(getLeft() + (int) (offset * 0.5f), getTop(), getRight() + (int) (offset * 0.5f), getBottom());
                                }
                            }
                        }
                    }
                }
                // While stretched, the move is consumed so ViewPager does not also scroll the
                // page.
                if (!isRestored) {
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }


    /**
     * 如果已经有拉伸，就执行恢复动画
     */
    private void restoreIfStretched() {
        // Non-empty bounds mean a stretch happened since the last reset.
        if (!originalBounds.isEmpty()) {
            resetPosition();
        }
    }


}
