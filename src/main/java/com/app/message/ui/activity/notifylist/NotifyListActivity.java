/*
 * Shows one category of notifications as a paged list, chosen by the routed messageType. onCreate
 * binds the views, sets the title and builds the adapter with a footer. It then asks
 * NotifyListPresenterImpl for the first page when a network type is reported, and otherwise shows
 * the no-network view and a toast. The presenter drives the screen through the NotifyListView
 * callbacks, which switch among the list, empty and no-network views and fill the adapter.
 * Scrolling near the end asks for the next page, guarded by the loading flag, which only the two
 * footer callbacks clear.
 */
package com.app.message.ui.activity.notifylist;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.net.NetUtils;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.ToastUtils;
import com.app.message.R;
import com.app.message.utils.RecycleViewLineDivider;
import com.app.message.widget.PostListFooterView;

import java.util.List;

@Deprecated
@Route(path = "/message/NotifyListActivity")
public class NotifyListActivity extends BaseActivity implements NotifyListView {

    /**
     * Filled by the ARouter injector from the "messageType" extra. It picks the title, is passed
     * to the adapter and is sent with every page request.
     */
    @Autowired
    int messageType;

    private NotifyListPresenter presenter;

    private NotifyListAdapter adapter;

    private PostListFooterView footerView;

    /**
     * Set when a next-page request is sent and cleared by showLoadMoreLoading or showLoadMoreEnd,
     * so scrolling sends at most one request until one of them runs.
     */
    private boolean loading = false;

    Toolbar toolbar;

    PostRecyclerView notifyRecycleview;

    RelativeLayout notifyNoDate;

    SunlandNoNetworkLayout notifyNoNetwork;

    @Override
    protected int getActionBarLayoutId() {
        return R.layout.custom_actionbar_notify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notify_list);
        // Views are bound here, before initViews uses notifyNoNetwork, notifyRecycleview and the
        // others.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initTitle();
        initViews();
        presenter = new NotifyListPresenterImpl(this);
        // A network type of 0 counts as no connection. The list is swapped for the no-network view
        // and no request is made; that view's refresh listener retries.
        if (NetUtils.getNetworkType(this) != 0) {
            presenter.loadFirstPage(messageType);
        } else {
            showNoNetwork(true);
            ToastUtils.showShort(NotifyListActivity.this, "网络已断开，请检查网络链接是否正常");
        }
    }

    private void initTitle() {
        // A value of 1 gives the learning title and 3 the system title. Any other value, including
        // 2 or an unset 0, gives the activity title.
        if (messageType == 1) {
            setActionBarTitle(getString(R.string.notify_title_learn));
        } else if (messageType == 3) {
            setActionBarTitle(getString(R.string.notify_title_system));
        } else {
            setActionBarTitle(getString(R.string.notify_title_activity));
        }
    }

    private void initViews() {
        notifyNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retrying switches back to the list view and requests page one again without
                // checking the network first.
                showList();
                presenter.loadFirstPage(messageType);
            }
        });

        adapter = new NotifyListAdapter(this, messageType);
        footerView = new PostListFooterView(this);
        adapter.addFooter(footerView);
        // The footer starts INVISIBLE and stays so until a load-more callback makes it visible.
        hideLoadMore();

        notifyRecycleview.getRefreshableView().setAdapter(adapter);
        // The 0.5dp divider is converted to pixels and cast to int. For example, density 3.0 gives
        // 1.5, which becomes 1 px, while density 1.0 gives 0.5, which becomes 0.
        notifyRecycleview.getRefreshableView().addItemDecoration(new RecycleViewLineDivider(this, 1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                getResources().getDisplayMetrics()), getResources().getColor(R.color.color_value_efeff4)));

        initScrollListener();
    }

    private void initScrollListener() {
        notifyRecycleview.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
                RecyclerView refreshableView = view.getRefreshableView();
                if (refreshableView == null) {
                    return;
                }
                RecyclerView.Adapter adapter = refreshableView.getAdapter();
                if (adapter instanceof BaseRecyclerAdapter == false) {
                    return;
                }
                BaseRecyclerAdapter wrapped = (BaseRecyclerAdapter) adapter;
                // Skips while a request is pending, or when the adapter holds nothing beyond
                // header and footer rows; for example, a total of 1 with one footer and no header
                // means no data, so no paging.
                if (loading || totalItemCount <= (wrapped.getHeaderCount() + wrapped.getFooterCount())) {
                    return;
                }
                // Counts the rows below the visible window. For example, a total of 30, 8 visible
                // and a first visible row of 18 leaves 4, which is under 5 and triggers the next
                // page.
                int remainItemCount = (totalItemCount - visibleItemCount) - firstVisibleItem;
                if (remainItemCount < 5) {
                    loading = true;
                    presenter.loadNextPage(messageType);
                }
            }
        });

    }

    /**
     * showList, showEmpty and showNoNetwork each make exactly one of the list, empty and
     * no-network views visible and hide the other two.
     */
    @Override
    public void showList() {
        notifyNoDate.setVisibility(View.GONE);
        notifyNoNetwork.setVisibility(View.GONE);
        notifyRecycleview.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendItems(List<NotifyListItemEntity> items) {
        // Appends a page and redraws the whole adapter. An empty page adds nothing, because
        // addItems returns early.
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadMoreLoading() {
        // Shows the footer in its no-more state and clears loading, so scrolling can request
        // again.
        footerView.setVisibility(View.VISIBLE);
        footerView.showNoMore();
        loading = false;
    }

    @Override
    public void showNoNetwork(boolean isShow) {
        notifyNoDate.setVisibility(View.GONE);
        notifyNoNetwork.setVisibility(View.VISIBLE);
        notifyRecycleview.setVisibility(View.GONE);
    }

    @Override
    public void setItems(List<NotifyListItemEntity> items) {
        // Replaces all rows with the first page. An empty page keeps the old rows, since
        // replaceItems returns early.
        adapter.replaceItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        notifyNoDate.setVisibility(View.VISIBLE);
        notifyNoNetwork.setVisibility(View.GONE);
        notifyRecycleview.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadMore() {
        // INVISIBLE rather than GONE, so the footer row keeps its height while hidden.
        footerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadMoreEnd() {
        // Shows the footer in its loading state and clears loading, so scrolling can ask for
        // another page.
        footerView.setVisibility(View.VISIBLE);
        footerView.showLoading();
        loading = false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
