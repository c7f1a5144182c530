package com.app.core.ui.customView.preload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh list that tells its listeners how far it is scrolled, so that they load the next
 * page before its end shows (with a PreloadFooterView under the rows).
 */
public class PreloadListView extends PullToRefreshListView {

    private final List<LoadMoreScrollListener> loadMoreListeners = new ArrayList<>();

    public interface LoadMoreScrollListener {
        /** loadMorePosition: the first row below the visible ones. */
        void onLoadMoreScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
                              int loadMorePosition);
    }

    public PreloadListView(Context context) {
        super(context);
        listenToScroll();
    }

    public PreloadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenToScroll();
    }

    private void listenToScroll() {
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for (LoadMoreScrollListener listener : new ArrayList<>(loadMoreListeners)) {
                    listener.onLoadMoreScroll(view, firstVisibleItem, visibleItemCount, totalItemCount,
                            firstVisibleItem + visibleItemCount);
                }
            }
        });
    }

    /** The one listener, in place of those there were. */
    public void setLoadMoreScrollListener(LoadMoreScrollListener listener) {
        loadMoreListeners.clear();
        addLoadMoreScrollListener(listener);
    }

    public void addLoadMoreScrollListener(LoadMoreScrollListener listener) {
        if (listener != null) {
            loadMoreListeners.add(listener);
        }
    }
}
