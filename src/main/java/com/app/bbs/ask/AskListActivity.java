/*
 * Shows the question list with pull-to-refresh and endless scrolling, driven by AskListViewModel's
 * observable fields. onCreate inflates the binding, wires the observers, shows the cached list
 * from disk and starts the first network request. The RecyclerView receives the view model's
 * adapter only once that field is set, with the footer view appended. footerState values 1, 2 and
 * 3 switch the footer to loading, end and retry. Near-end scrolling, the retry footer and the
 * no-network layout all lead back to the view model's list requests.
 */
package com.app.bbs.ask;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListFooterView;
import com.app.bbs.databinding.AskListBinding;
import com.app.bbs.feed.PostLayoutManager;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;

@Route(path = "/bbs/asklist")
public class AskListActivity extends BaseActivity {
    private AskListViewModel viewModel;
    private AskListBinding binding;
    private PostListFooterView footerView;
    private View.OnClickListener retryListener;

    /**
     * Loads the next page when fewer than 5 items remain below the visible window. For example,
     * with totalItemCount 30, firstVisibleItem 20 and visibleItemCount 7, 3 remain and a request
     * starts. The view model's pageNo guard stops requests past the last page.
     */
    private void bindScrollListener() {
        binding.recyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
                RecyclerView recyclerView = view.getRefreshableView();
                if (recyclerView == null) {
                    return;
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (!(adapter instanceof PostAdapter)) {
                    return;
                }

                PostAdapter myAdapter = (PostAdapter) adapter;
                // isLoading is set in the request's onBefore, so the many scroll events fired
                // during one load do not start duplicate requests.
                if (viewModel.isLoading.get()) {
                    return;
                }
                // When the adapter holds only headers and footers there is nothing to page past,
                // so an empty list does not trigger loading.
                if (totalItemCount <= myAdapter.getHeaderCount() + myAdapter.getFooterCount()) {
                    return;
                }
                if (totalItemCount - firstVisibleItem - visibleItemCount < 5) { // 5为一个缓冲区间
                    viewModel.getQuestionList();
                }
            }

        });
    }

    private void initViews() {
        // binding and viewModel are created here and used by bindObservers, so this must run
        // first.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_asklist);
        viewModel = new AskListViewModel(this);
        binding.setVmodel(viewModel);
        footerView = new PostListFooterView(this);
        binding.recyclerView.getRefreshableView().setLayoutManager(new PostLayoutManager(this));
    }

    private void bindObservers() {
        binding.recyclerView.setOnRefreshListener(viewModel.refreshListener2);
        bindScrollListener();
        binding.viewNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshQuestionList();
            }
        });
        // Runs each time the adapter field is set. The view model creates its adapter once, so the
        // footer is added once.
        viewModel.adapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                viewModel.adapter.get().addFooter(footerView);
                binding.recyclerView.getRefreshableView().setAdapter(viewModel.adapter.get());
            }
        });

        viewModel.footerState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                int state = viewModel.footerState.get();
                if (state == 1) {
                    showFooterLoading();
                } else if (state == 2) {
                    showFooterEnd();
                } else if (state == 3) {
                    showFooterRetry();
                }
            }
        });
        // Only the change to false matters; it ends the pull-to-refresh indicator.
        viewModel.refreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!viewModel.refreshing.get()) {
                    binding.recyclerView.onRefreshComplete();
                }
            }

        });
        viewModel.finish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.finish.get()) {
                    finish();
                }
            }
        });
    }

    public void showFooterLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
    }

    public void showFooterEnd() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd("已展示完，去别处看看吧");
    }

    public void showFooterRetry() {
        // Created on first use and reused, so repeated failures do not allocate new listeners.
        if (retryListener == null) {
            retryListener = new View.OnClickListener() {
                public void onClick(View view) {
                    viewModel.getQuestionList();
                }
            };
        }

        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(retryListener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Observers are bound before getDatafromDisk, so an adapter created from cached data
        // triggers the callback that attaches it.
        initViews();
        super.onCreate(savedInstanceState);
        bindObservers();
        viewModel.getDatafromDisk();
        viewModel.refreshing.set(true);
        viewModel.getQuestionList();
    }

}
