/*
 * Data-binding adapters for a pull-to-refresh PostRecyclerView. They attach or refresh a
 * PostAdapter, stop the refresh animation, pass pull-to-refresh events on, and ask for more data
 * as the user nears the end of the list. On each scroll, preloading counts the items left below
 * the visible window and fires the callback once fewer than the preload threshold remain. When the
 * adapter reports header and footer rows, those rows are left out of the count.
 */
package com.app.bbs.t;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.HandleClick;
import com.app.bbs.PostAdapter;
import com.app.bbs.TaskCallback;
import com.app.core.PostRecyclerView;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class RecyclerBindingAdapter {
    //实现recycler数据循环绑定
    @BindingAdapter(value={"recyclerAdapter","handleClick"}, requireAll=false)
    public static void bindAdapter(PostRecyclerView recyclerView, PostAdapter adapter, HandleClick handleClick) {
        // A null adapter leaves the list untouched.
        if (adapter == null)
            return ;
        RecyclerView.Adapter currentAdapter = recyclerView.getRefreshableView().getAdapter();
        // Binding the same adapter instance again only redraws its rows. A different instance
        // receives the click handler, when one is given, before it replaces the list's adapter, so
        // its rows can use the handler from their first bind.
        if (currentAdapter != null && currentAdapter==adapter) {
            // adapter数据更新
            adapter.notifyDataSetChanged();
        } else {
            if (adapter instanceof PostAdapter && handleClick != null) {
                adapter.setClickHandler(handleClick);
            }
            recyclerView.getRefreshableView().setAdapter(adapter);
        }
    }

    @BindingAdapter("refreshComplete")
    public static void bindRefreshComplete(PostRecyclerView listView, boolean complete) {
        // Only true stops the refresh indicator; false is ignored rather than starting it again.
        if (complete == false) {
            return ;
        }
        listView.onRefreshComplete();
    }
    /**
     * Each call adds a scroll listener that uses the preload and preloading values passed to that
     * call.
     */
    @BindingAdapter({"preload","preloading","onPreload"})
    public static void bindPreload(PostRecyclerView postRecyclerView, int preload, boolean preloading, final TaskCallback onPreload) {
        postRecyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
                RecyclerView recyclerView = postRecyclerView.getRefreshableView();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter == null)
                    return ;
                if (adapter instanceof BaseRecyclerAdapter) {
                    //BaseRecyclerAdapter 支持header和footer
                    BaseRecyclerAdapter baseRecyclerAdapter = (BaseRecyclerAdapter) adapter;
                    // 不是正加载中，并且列表里有数据
                    if (!preloading && totalItemCount > baseRecyclerAdapter.getHeaderCount()+baseRecyclerAdapter.getFooterCount()) {
                        // The result is the number of items below the visible window, not an
                        // index. With 30 items, the first visible at 20 and 6 visible, 4 remain: a
                        // preload of 5 fires onPreload, while a preload of 3 returns. A list
                        // holding only headers and footers counts as empty and never triggers
                        // loading.
                        int lastVisibleItem = totalItemCount - firstVisibleItem - visibleItemCount;
                        if (lastVisibleItem >= preload) {
                            return ;
                        }
                        //执行加载更多
                        if (onPreload != null) {
                            onPreload.onDone();
                        }
                    }
                } else {
                    //简单的列表
                    if (!preloading && totalItemCount > 0) {
                        // Without header and footer counts, any non-empty list qualifies, and the
                        // same remaining-item arithmetic applies.
                        int lastVisibleItem = totalItemCount - firstVisibleItem - visibleItemCount;
                        if (lastVisibleItem >= preload) {
                            return ;
                        }
                        if (onPreload != null) {
                            onPreload.onDone();//加载更多
                        }
                    }
                }
            }
        });
    }
    //下拉刷新 实现类似的循环绑定
    @BindingAdapter("onRefresh")
    public static void bindOnRefresh(PostRecyclerView postRecyclerView, PullToRefreshBase.OnRefreshListener<RecyclerView> onRefreshListener) {
        // A null listener leaves any listener already set on the view.
        if (onRefreshListener == null)
            return ;
        postRecyclerView.setOnRefreshListener(onRefreshListener);
    }
}
