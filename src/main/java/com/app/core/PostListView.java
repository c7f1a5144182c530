/*
 * Pull-to-refresh list that installs its own scroll listener at construction and fans events out
 * to two lists of listeners. On each scroll it records the height and top of the first visible
 * child under that item's index. It then estimates the total scrolled distance as the summed
 * recorded heights of earlier items minus the current item's top. That estimate is passed to each
 * ScrollListener as scrollHeight; items never seen as first visible count as 0 height.
 */
package com.app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PostListView extends PullToRefreshListView {

  /**
   * Index → last measured height and top of the child that was first visible at that index.
   */
  private SparseArray<ItemSize> itemSizes = new SparseArray<>(0);
  private int firstVisiblePosition = 0;

  /**
   * Both lists reject null and duplicate (equals) listeners when adding.
   */
  private List<ScrollStateListener> scrollStateListeners = new ArrayList<>();
  private List<ScrollListener> scrollListeners = new ArrayList<>();

  public PostListView(Context context) {
    super(context);
    setupScrollListener(context);
  }

  public PostListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupScrollListener(context);
  }

  public PostListView(Context context, PullToRefreshBase.Mode mode) {
    super(context, mode);
    setupScrollListener(context);
  }

  public PostListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animStyle) {
    super(context, mode, animStyle);
    setupScrollListener(context);
  }

  /**
   * Example: recorded heights 200 at index 0 and 150 at index 1, with index 2 first visible at top
   * -40, give 200 + 150 - (-40) = 390.
   */
  public int getScrollHeight() {
    int scrollHeight = 0;
    for (int i = 0; i < firstVisiblePosition; i++) {
      ItemSize itemSize = itemSizes.get(i);
      scrollHeight += itemSize != null ? itemSize.height : 0;
    }
    ItemSize itemSize = itemSizes.get(firstVisiblePosition);
    if (itemSize == null) {
      // With no record, the top is taken as 0.
      itemSize = new ItemSize();
    }
    scrollHeight -= itemSize.top;
    return scrollHeight;
  }

  private void setupScrollListener(Context context) {
    // Installed once per constructor; this single listener serves both listener lists.
    super.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int i) {
        if (scrollStateListeners == null || scrollStateListeners.size() < 1) {
          return;
        }
        for (ScrollStateListener listener : scrollStateListeners) {
          if (listener == null) {
            continue;
          }
          listener.onScrollStateChanged(absListView, i);
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
        // When no ScrollListener is registered, firstVisiblePosition and itemSizes are not
        // updated, so getScrollHeight keeps returning values from the last recorded scroll.
        if (scrollListeners == null || scrollListeners.size() < 1) {
          return;
        }
        PostListView.this.firstVisiblePosition = firstVisibleItem;
        int scrollHeight = 0;

        View firstVisibleView = view.getChildAt(0);
        // With no child laid out, nothing is recorded and scrollHeight 0 is reported.
        if (firstVisibleView != null) {

          ItemSize itemSize = itemSizes.get(firstVisibleItem);
          if (itemSize == null) {
            itemSize = new ItemSize();
          }
          itemSize.height = firstVisibleView.getHeight();
          itemSize.top = firstVisibleView.getTop();

          // append behaves like put when the key is not above the largest stored key, so an
          // existing entry is replaced.
          itemSizes.append(firstVisibleItem, itemSize);
          scrollHeight = getScrollHeight();
        }

        for (ScrollListener listener : scrollListeners) {
          if (listener == null) {
            continue;
          }
          listener.onScroll2(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollHeight);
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
    void onScrollStateChanged(AbsListView view, int scrollState);
  }

  public interface ScrollListener {
    void onScroll2(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount, int scrollHeight);
  }

  /**
   * Pixel values taken from View.getHeight and View.getTop; top is negative when the item is
   * partly scrolled off.
   */
  static class ItemSize {
    int height = 0;
    int top = 0;
  }
}
