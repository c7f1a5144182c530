/*
 * Hosts a pull-to-refresh list and loads its first data lazily. loadData runs once, when the
 * fragment is both visible and its activity is created, whichever of setUserVisibleHint and
 * onActivityCreated comes last. Subclasses supply the adapter and the load, refresh and load-more
 * calls. setupRecyclerView wires these in, and onScroll calls loadMore near the end of the list.
 * showNoNetworkHeader and showEmptyView swap in a zero-item adapter whose only content is a header
 * view. The same PostRecyclerView instance is kept across view recreation.
 */
package com.app.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.core.CoreColorRes;
import com.app.core.PostRecyclerView;
import com.app.core.ui.base.BaseFragment;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.ui.customView.preload.PreloadFooterView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class SimpleViewFragment extends BaseFragment implements PostRecyclerView.ScrollListener {
    /**
     * visible, created and loaded gate lazyLoad. loaded is never reset here, so the lazy first
     * load happens at most once per fragment instance.
     */
    private boolean visible;

    private boolean loaded;
    /**
     * Set in onAttach; every method that builds views or reads colours needs it.
     */
    private Context context;
    private boolean created;
    private PreloadFooterView footerView;
    /**
     * Created on the first onCreateView and reused afterwards, so adapter and scroll state outlive
     * view destruction.
     */
    private PostRecyclerView recyclerView;

    private void lazyLoad() {
        // Example: if setUserVisibleHint(true) arrives before onActivityCreated, nothing loads
        // until onActivityCreated sets created.
        if (visible && created && !loaded) {
            loadData();
            loaded = true;
        }
    }

    /**
     * Override to show a different empty view; showEmptyView gives it full-size layout params only
     * when it has none.
     */
    protected View createEmptyView() {
        return new SunlandNoDataLayout(context);
    }

    @Nullable
    protected RecyclerView getRecyclerView() {
        // Null before the first onCreateView; otherwise returns the inner RecyclerView wrapped by
        // the pull-to-refresh view.
        return recyclerView != null ? recyclerView.getRefreshableView() : null;
    }

    @ColorInt
    protected int getBackgroundColor() {
        return context.getResources().getColor(CoreColorRes.color_value_f8f8f8);
    }

    protected abstract void loadData();

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected abstract void loadMore();

    protected abstract void onRefreshData();

    /**
     * Pull-to-refresh is switched off first. If the current adapter already carries a no-network
     * header, the method stops there. Otherwise it installs a zero-item adapter whose single
     * header is a full-size no-network layout, and that layout's refresh calls loadData directly,
     * bypassing the loaded flag.
     */
    protected void showNoNetworkHeader() {
        RecyclerView rv = recyclerView.getRefreshableView();
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);

        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rv.getAdapter();
        if (adapter != null) {
            boolean found = false;
            for (Object view : adapter.getHeaders()) {
                if (view instanceof SunlandNoNetworkLayout) {
                    found = true;
                    break;
                }
            }

            if (found) {
                return;
            }
        }

        SunlandNoNetworkLayout noNetworkLayout = new SunlandNoNetworkLayout(context);
        noNetworkLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        noNetworkLayout.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SimpleViewFragment.this.loadData();
            }
        });

        adapter = new BaseRecyclerAdapter(){

            @Override
            public int _getItemCount() {
                return 0;
            }

            @Override
            public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }
        };
        adapter.addHeader(noNetworkLayout);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    protected abstract BaseRecyclerAdapter createAdapter();

    /**
     * An adapter without the no-network header means setup has already run, so only its data is
     * refreshed. With no adapter, or with the no-network placeholder, the list is configured from
     * scratch.
     */
    protected void setupRecyclerView() {
        RecyclerView rv = recyclerView.getRefreshableView();
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rv.getAdapter();
        if (adapter != null) {
            boolean found = false;
            for (Object view : adapter.getHeaders()) {
                if (view instanceof SunlandNoNetworkLayout) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                adapter.notifyDataSetChanged();
                return;
            }
        }

        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);

        // Refresh gestures reach onRefreshData only when isRefreshEnabled is true.
        PullToRefreshBase.Mode mode;
        if (isRefreshEnabled()) {
            mode = PullToRefreshBase.Mode.PULL_FROM_START;
            recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>(){

                @Override
                public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                    onRefreshData();
                }
            });
        } else {
            mode = PullToRefreshBase.Mode.DISABLED;
        }

        adapter = createAdapter();
        // A null adapter returns before the mode and adapter are applied, leaving the list as it
        // was.
        if (adapter == null) {
            return;
        }

        // The preload footer and the scroll callback are added together; without load-more,
        // onScroll is not registered by this method.
        if (isLoadMoreEnabled()) {
            footerView = new PreloadFooterView(context);
            adapter.addFooter(footerView);
            recyclerView.addScrollListener(this);
        }

        recyclerView.setMode(mode);
        rv.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view starts with pull-to-refresh disabled until setupRecyclerView or a placeholder
        // sets the mode.
        if (recyclerView == null) {
            recyclerView = new PostRecyclerView(context, null);
            recyclerView.setBackgroundColor(getBackgroundColor());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The retained view must leave its old parent before onCreateView returns it to a new
        // container, since adding a view that already has a parent fails.
        ViewParent vp = recyclerView != null ? recyclerView.getParent() : null;
        if (vp != null) {
            ((ViewGroup) vp).removeView(recyclerView);
        }
    }

    @Override
    public void onScroll(PostRecyclerView recyclerView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pageSize) {
        RecyclerView.Adapter adapter = recyclerView.getRefreshableView().getAdapter();
        if (adapter == null) {
            return;
        }

        BaseRecyclerAdapter recyclerAdapter = (BaseRecyclerAdapter) adapter;
        // Lists holding only headers and footers, such as the placeholder adapters, never trigger
        // loadMore.
        if (totalItemCount <= recyclerAdapter.getHeaderCount() + recyclerAdapter.getFooterCount()) {
            return;
        }

        // delta counts the items after the last visible one, and fewer than 5 triggers loadMore.
        // Example: 30 items, first visible 20 and 6 visible give 4, so loadMore runs.
        int delta = totalItemCount - firstVisibleItem - visibleItemCount;
        if (delta >= 5) {
            return;
        }


        loadMore();
    }

    /**
     * Replaces the adapter with a zero-item one whose only header is the empty view, and turns
     * pull-to-refresh off.
     */
    protected void showEmptyView() {
        View view = createEmptyView();
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(){

            @Override
            public int _getItemCount() {
                return 0;
            }

            @Override
            public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }
        };
        adapter.addHeader(view);
        recyclerView.setAdapter(adapter);
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each visibility change retries lazyLoad, which does nothing after the first load.
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        lazyLoad();
    }
}
