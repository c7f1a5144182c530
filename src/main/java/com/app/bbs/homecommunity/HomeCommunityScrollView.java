/*
 * Pull-to-refresh scroll view that reports the inner scroll view's vertical offset to a single
 * listener. Every constructor calls init, which waits for the first global layout of the
 * refreshable view. It then removes that one-shot layout listener and registers the scroll-changed
 * listener on the view tree observer.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 讨论社区列表scrollview
 */
public class HomeCommunityScrollView extends PullToRefreshScrollView {

    public HomeCommunityScrollView(Context context) {
        super(context);
        init();
    }

    public HomeCommunityScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeCommunityScrollView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        init();
    }

    public HomeCommunityScrollView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
        init();
    }

    private void init() {
        getRefreshableView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer is fetched again rather than reusing the one from init, because a
                // view's observer is not guaranteed to stay valid once the view is attached.
                ViewTreeObserver viewTreeObserver = getRefreshableView().getViewTreeObserver();
                // removeGlobalOnLayoutListener is the older name of the same call, used below API
                // 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                } else {
                    viewTreeObserver.removeGlobalOnLayoutListener(this);
                }

                viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener);
            }
        });
    }

    /**
     * Does nothing until a listener is set; otherwise it passes the refreshable view's current
     * scrollY on every scroll change.
     */
    final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (onScrollListner == null) {
                return;
            }

            onScrollListner.onScroll(getRefreshableView().getScrollY());
        }
    };



    private OnScrollListner onScrollListner;

    public void setOnScrollListner(OnScrollListner onScrollListner) {
        this.onScrollListner = onScrollListner;
    }

    interface OnScrollListner {
        void onScroll(int scrollY);
    }
}
