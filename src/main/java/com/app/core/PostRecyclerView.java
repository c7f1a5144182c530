/*
 * Pull-to-refresh RecyclerView wrapper that gives its inner list a vertical LinearLayoutManager
 * and a scroll listener when constructed. Scroll-state events go straight to ScrollStateListeners.
 * On each scroll, positions and counts are read from the layout manager, and the first child's
 * height and top are stored per position. A scrolled-distance estimate is then passed to each
 * ScrollListener, computed as in getScrollHeight. setAdapter and getAdapter delegate to the inner
 * RecyclerView.
 */
package com.app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PostRecyclerView extends PullToRefreshRecyclerView {

  /**
   * Position → last measured height and top of the child that was first visible at that position.
   */
  private SparseArray<ItemSize> itemSizes = new SparseArray<>(0);
  private int firstVisiblePosition = 0;

  private List<ScrollStateListener> scrollStateListeners = new ArrayList<>();
  private List<ScrollListener> scrollListeners = new ArrayList<>();

  public PostRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupScrollListener(context);
  }

  /**
   * Example: heights 120 at position 0 and 80 at position 1, with position 2 first visible at top
   * -30, give 120 + 80 + 30 = 230. A position of -1 sums nothing and returns 0.
   */
  public int getScrollHeight() {
    int scrollHeight = 0;
    for (int i = 0; i < firstVisiblePosition; i++) {
      ItemSize itemSize = itemSizes.get(i);
      scrollHeight += itemSize != null ? itemSize.height : 0;
    }
    ItemSize itemSize = itemSizes.get(firstVisiblePosition);
    if (itemSize == null) {
      itemSize = new ItemSize();
    }
    scrollHeight -= itemSize.top;
    return scrollHeight;
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    // A null adapter is ignored, so this method cannot detach the current adapter.
    if (getRefreshableView() == null || adapter == null) {
      return;
    }
    getRefreshableView().setAdapter(adapter);
  }

  public RecyclerView.Adapter getAdapter() {
    return getRefreshableView() == null ? null : getRefreshableView().getAdapter();
  }

  private void setupScrollListener(Context context) {
    // onScrolled only reports when the layout manager is a LinearLayoutManager, so swapping in
    // another kind silences ScrollListeners.
    getRefreshableView().setLayoutManager(new LinearLayoutManager(context));
    getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (scrollStateListeners == null || scrollStateListeners.size() < 1) {
          return;
        }
        for (ScrollStateListener listener : scrollStateListeners) {
          if (listener == null) {
            continue;
          }
          // Listeners receive this wrapper, not the inner RecyclerView passed to the callback.
          listener.onScrollStateChanged2(PostRecyclerView.this, newState);
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (scrollListeners == null || scrollListeners.size() < 1) {
          // As in the list version, positions and sizes are tracked only while at least one
          // ScrollListener is registered.
          return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
          LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

          // Returns RecyclerView.NO_POSITION (-1) when nothing is visible, and that value is
          // stored as firstVisiblePosition.
          int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
          PostRecyclerView.this.firstVisiblePosition = firstVisibleItem;
          // Counts the children currently attached to the layout manager, which can include partly
          // visible ones.
          int visibleItemCount = linearLayoutManager.getChildCount();
          int totalItemCount = linearLayoutManager.getItemCount();
          int scrollHeight = 0;
          View firstVisibleView = recyclerView.getChildAt(0);
          if (firstVisibleView != null) {

            ItemSize itemSize = itemSizes.get(firstVisibleItem);
            if (itemSize == null) {
              itemSize = new ItemSize();
            }
            itemSize.height = firstVisibleView.getHeight();
            itemSize.top = firstVisibleView.getTop();

            // Replaces the entry when the position is not above the largest stored key.
            itemSizes.append(firstVisibleItem, itemSize);
            scrollHeight = getScrollHeight();
          }

          for (ScrollListener listener : scrollListeners) {
            if (listener == null) {
              continue;
            }
            listener
                .onScroll(PostRecyclerView.this, firstVisibleItem, visibleItemCount, totalItemCount, scrollHeight);
          }
        }
      }
    });
  }

  public void addScrollStateListener(ScrollStateListener listener) {
    if (listener == null) {
      return;
    }
    if (scrollStateListeners.contains(listener)) {
      return;
    }
    scrollStateListeners.add(listener);
  }

  public void addScrollListener(ScrollListener listener) {
    if (listener == null) {
      return;
    }
    if (scrollListeners.contains(listener)) {
      return;
    }
    scrollListeners.add(listener);
  }

  public interface ScrollStateListener {
    void onScrollStateChanged2(PostRecyclerView recyclerView, int newState);
  }

  public interface ScrollListener {
    void onScroll(PostRecyclerView recyclerView, int firstVisibleItem,
        int visibleItemCount, int totalItemCount, int scrollHeight);
  }

  /**
   * Pixel height and top of a measured child; top goes negative as the child scrolls up past the
   * list's edge.
   */
  static class ItemSize {
    int height = 0;
    int top = 0;
  }
}
