package com.app.bbs.unreadMessage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.core.PostRecyclerView;
import com.app.core.SocialBadgeManager;
import com.app.core.greendao.entity.NewBBSMessageEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

@Route(path = "/bbs/NewBBSMessageActivity")
public class NewBBSMessageActivity extends BaseActivity
        implements SunlandNoNetworkLayout.OnRefreshListener,
        MessageView, PostRecyclerView.ScrollListener {
    SunlandNoNetworkLayout layoutNoNet;
    PostRecyclerView recyclerView;
    private MessagePresenter presenter;
    private PostListFooterView footerView;
    private boolean isLoading = true;

    private void loadMessages() {
        presenter.refresh();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_new_message);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setActionBarTitle("社区消息");
        layoutNoNet.setOnRefreshListener(this);
        presenter = new MessagePresenterImpl(this, this);
        recyclerView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        presenter = null;
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }


    @Override
    public void onScroll(PostRecyclerView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int state) {
        if (!isLoading) return;
        NewBBSMessageAdapter adapter = (NewBBSMessageAdapter) listView.getRefreshableView().getAdapter();
        if (totalItemCount <= adapter.getHeaderCount() + adapter.getFooterCount()) {
            return;
        }
        if (totalItemCount - firstVisibleItem - visibleItemCount >= 5) {
            return;
        }
        presenter.loadMore();
    }


    @Override
    public void showLoadMoreButton() {
        footerView.setVisibility(View.VISIBLE);
        isLoading = false;
        footerView.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    isLoading = true;
                    presenter.loadMore();
                }
            }
        });
        footerView.setText("查看更多消息....");
    }

    @Override
    public void clearUnreadCount() {
        SocialBadgeManager.getInstance(getApplicationContext()).clearUnreadCount();
    }

    @Override
    public void showNoMoreMessages() {
        isLoading = false;
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd("没有更多了");
    }

    @Override
    public void showNoNetwork() {
        recyclerView.setVisibility(View.GONE);
        layoutNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showShort(this, text);
    }

    @Override
    public void hideFooter() {
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void showFooterLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
    }

    @Override
    public void resetLoadMore() {
        showLoadMoreButton();
    }

    @Override
    public void showMessages(List<NewBBSMessageEntity.MessageBean> messages) {
        recyclerView.setVisibility(View.VISIBLE);
        layoutNoNet.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = recyclerView.getRefreshableView().getAdapter();
        if (adapter == null) {
            NewBBSMessageAdapter postAdapter = new NewBBSMessageAdapter(messages, this);
            this.footerView = new PostListFooterView(this);
            postAdapter.addFooter(footerView);
            recyclerView.setAdapter(postAdapter);
            recyclerView.addScrollListener(this);

        } else {
            NewBBSMessageAdapter newBBSMessageAdapter = (NewBBSMessageAdapter) adapter;
            newBBSMessageAdapter.setMessages(messages);
            newBBSMessageAdapter.notifyDataSetChanged();
        }
    }
}
