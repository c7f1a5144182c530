/*
 * Shows a group's shared files in a pull-to-refresh list and hands loading to
 * GroupFilePresenterImpl, which reports back through the GroupFileView methods here. The isLoading
 * flag gates the scroll listener. It is set before each presenter request and cleared by
 * appendMessages, finishRefresh or hideFooter, so scrolling starts no new request while it is set.
 * Pull-down and the no-network retry both reset the presenter's paging state and reload from the
 * first page. The messages list is shared by reference with the adapter, which redraws it after
 * each append.
 */
package com.app.message.ui.groupfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.GroupFileEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.databinding.ActivityGroupFileBinding;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;
import com.app.message.widget.PostListFooterView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class GroupFileActivity extends BaseActivity implements GroupFileView {
    private GroupFilePresenter presenter;
    private GroupFileAdapter adapter;
    private ActivityGroupFileBinding binding;

    private long groupId;
    private List<GroupFileEntity.MessageListBean> messages = new ArrayList<>();
    /**
     * True while a page request is outstanding; only the scroll listener reads it.
     */
    private boolean isLoading;
    private PostListFooterView footerView;

    private void loadData() {
        isLoading = true;
        presenter.loadHistory(groupId);
    }

    private void initList() {
        footerView = new PostListFooterView(this);
        adapter = new GroupFileAdapter(this, groupId);
        // The footer row shows either the loading spinner or the no-more-data text, and it counts
        // toward the adapter's footer count used by the scroll guard.
        adapter.addFooter(footerView);
        binding.recyclerView.setAdapter(adapter);
    }

    private void readIntentExtras() {
        // The key must match newIntent; a missing extra yields group 0.
        groupId = getIntent().getLongExtra("groupId", 0);
    }

    private void resetAndReload() {
        // Clearing the list and passing it back lets appendMessages keep adding to the same list
        // the adapter holds.
        messages.clear();
        adapter.setItems(messages);

        // All three presenter fields must be reset. If reachedEnd stayed true, loadHistory would
        // return without a request, and a stale lastMessageId would fetch a later page instead of
        // the first.
        presenter.setLastMessageId(0);
        presenter.setReachedEnd(false);
        presenter.setLastListSize(0);
        isLoading = true;
        footerView.setVisibility(View.GONE);

        presenter.loadHistory(groupId);
    }

    private void setListeners() {
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                resetAndReload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });

        binding.recyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {

            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount, int pastVisibleItems) {
                RecyclerView recyclerView = view.getRefreshableView();
                if (recyclerView == null) {
                    return;
                }

                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (!(adapter instanceof GroupFileAdapter)) {
                    return;
                }

                GroupFileAdapter messageListAdapter = (GroupFileAdapter) adapter;
                // Skips while a request is pending, or when the only rows are header and footer,
                // that is, before any file has loaded.
                if (isLoading ||
                        totalItemCount <= messageListAdapter.getHeaderCount() + messageListAdapter
                                .getFooterCount()) {
                    return;
                }
                // Prefetches when fewer than 5 rows lie below the visible window: 30 total, first
                // visible 20 and 6 visible leave 4, which triggers a load.
                int leftItems = totalItemCount - firstVisibleItem - visibleItemCount;
                if (leftItems < 5) {
                    isLoading = true;
                    presenter.loadHistory(groupId);
                }
            }
        });

        binding.noNetworkLayout.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetAndReload();
            }
        });
    }

    @Override
    public void hideNoNetwork() {
        binding.noNetworkLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreData() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setText("暂无更多群文件");
    }

    @Override
    public void appendMessages(List<GroupFileEntity.MessageListBean> messages) {
        isLoading = false;
        this.messages.addAll(messages);
        adapter.setItems(this.messages);
    }

    @Override
    public void hideLoading() {
        binding.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_group_file);
        super.onCreate(savedInstanceState);

        // Order matters: groupId must be read before the adapter and presenter use it, and
        // initList must create footerView and the adapter before listeners or presenter callbacks
        // touch them.
        readIntentExtras();
        presenter = new GroupFilePresenterImpl(this);
        initList();
        setListeners();
        loadData();

        GroupChatActivityrv.saveWarnRecord(this, groupId, 4);
    }

    @Override
    public void finishRefresh() {
        isLoading = false;
        if (binding.recyclerView != null) {
            // The refresh-complete call is posted with runOnUiThread because it changes the view.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.onRefreshComplete();
                }
            });
        }
    }

    @Override
    public void hideFooter() {
        isLoading = false;
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingMore() {
        footerView.setVisibility(View.VISIBLE);
        footerView.showLoading();
    }

    @Override
    public void showNoNetwork() {
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the launch intent, carrying the group id under the key that readIntentExtras reads.
     */
    public static Intent newIntent(Context context, long groupId) {
        Intent intent = new Intent();
        intent.setClass(context, GroupFileActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    protected void onCustomViewInflated(View customView) {
        TextView title = customView.findViewById(MessageViewIds.actionbarTitle);
        title.setText("群文件");
    }

    /**
     * Supplies the Context the presenter uses for toasts and action logging.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
