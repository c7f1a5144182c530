/*
 * Lists the user's interested friends page by page, so one can be picked as the target of a share.
 * setupListView creates the adapter and presenter and requests the first page of 20. The presenter
 * reports back through loadCallback, which appends rows or switches the footer between loading,
 * retry and removed. Scrolling to within 5 rows of the end requests the next page, and loadingMore
 * keeps requests from overlapping. When share content was passed in, tapping a row opens a share
 * dialog; a successful send shows a toast and closes the activity.
 */
package com.app.message.ui.addrbook;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ConsultType;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.preload.PreloadFooterView;
import com.app.core.ui.customView.preload.PreloadListView;
import com.app.core.utils.ToastUtils;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.im.common.IMShareHelper;
import com.app.message.im.common.IMShareUtils;
import com.app.message.im.common.ShareResultListener;
import com.app.message.im.manager.SimpleImManager;
import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我感兴趣的用户列表
 */
@Route(path = "/message/InterestedUserListActivity")
public class InterestedUserListActivity extends BaseActivity {
    /**
     * Rows in display order. Item clicks index into this list after the list's header views are
     * subtracted.
     */
    private List<MyfriendEntity> users = new ArrayList<>();
    private PreloadListView listView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private InterestedUserListAdapter adapter;
    private AddrBookPresenterImpl loader;
    /**
     * Set when a page request starts and cleared when friends arrive or the last page is reported;
     * the scroll listener does nothing while it is true.
     */
    private boolean loadingMore;
    private PreloadFooterView footerView;
    /**
     * Filled from the launch intent. When it is empty, tapping a row only logs the choice and
     * shares nothing.
     */
    @Autowired
    String mShareContent;
    @Autowired
    int mShareType;

    /**
     * Presenter callbacks; each one turns a load outcome into a list or footer update.
     */
    private AddrBookPresenterImpl.FriendsCallback loadCallback = new AddrBookPresenterImpl.FriendsCallback() {
        @Override
        public void onFriendsLoaded(List<MyfriendEntity> friends) {
            appendFriends(friends);
        }

        @Override
        public void onStart() {
            showLoadingMore();
        }

        @Override
        public void onError() {
            showLoadError();
        }

        @Override
        public void onLastPage() {
            showNoMoreUsers();
        }
    };

    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Retries with the same page size of 20 as the first load.
            loader.loadFriendPage(20, loadCallback);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // ListView positions include header views, so they are subtracted first. For example,
            // with one header, position 3 maps to users.get(2). Results outside the list, such as
            // the footer row, are ignored.
            i -= listView.getRefreshableView().getHeaderViewsCount();
            if (i < 0 || i >= users.size()) return;
            MyfriendEntity entity = users.get(i);
            if (entity == null) return;
            // The choice is logged before share content is checked, so it is recorded even when
            // nothing is shared.
            IMShareUtils.recordActionByShareType(InterestedUserListActivity.this, ConsultType.SINGLE, mShareType, "choose_friend");
            if (!TextUtils.isEmpty(mShareContent)) {
                shareToFriend(entity);
            }
        }
    };
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sends only when the clicked view carries a MyfriendEntity as its tag; any other tag
            // does nothing.
            if (view.getTag() instanceof MyfriendEntity) {
                IMShareUtils.sendFriendShareMsg(InterestedUserListActivity.this, (MyfriendEntity) view.getTag(), mShareContent, shareResultListener);
            }
        }
    };
    /**
     * A failure shows the error text and leaves the activity open; a success shows a confirmation
     * and finishes the activity.
     */
    private ShareResultListener shareResultListener = new ShareResultListener() {
        @Override
        public void onShareFailed(int errorCode, String errorText) {
            showMessage(errorText, false);
        }

        @Override
        public void onShareSuccess() {
            showSendSuccess();
        }
    };


    private PreloadListView.LoadMoreScrollListener scrollListener = new PreloadListView.LoadMoreScrollListener() {
        @Override
        public void onLoadMoreScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
            if (loadingMore) return;
            // When all rows already fit on screen, scrolling requests nothing more.
            if (visibleItemCount == totalItemCount) return;
            // Loads when fewer than 5 rows remain below the visible ones. For example, with 40
            // rows in total, first visible row 30 and 8 rows visible, 40 - 30 - 8 = 2, so a
            // request starts.
            if (totalItemCount - firstVisibleItem - visibleItemCount < 5 && !loadingMore) {
                loadingMore = true;
                loader.loadFriendPage(20, loadCallback);
            }
        }
    };


    private void showToast(String content) {
        ToastUtils.showShort(this, content);
    }

    /**
     * Adds the footer before setting the adapter, and requests the first page only after the
     * adapter and listeners exist, because the load callbacks update both footerView and adapter.
     */
    private void setupListView() {
        footerView = new PreloadFooterView(this);
        listView.getRefreshableView().addFooterView(footerView);
        adapter = new InterestedUserListAdapter(this, users);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.addLoadMoreScrollListener(scrollListener);
        loader = new AddrBookPresenterImpl<>(this);
        loader.loadFriendPage(20, loadCallback);
    }

    private void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        String tips = getString(StringResources.my_follow_empty_tips);
        emptyText.setText(tips);
    }

    private void showSendSuccess() {
        String hint = getResources().getString(StringResources.txt_sent);
        showMessage(hint, true);
    }


    /**
     * Clears loadingMore first, so scrolling can request again. The empty view appears only when
     * the returned page is empty and no users were loaded before.
     */
    private void appendFriends(List<MyfriendEntity> friends) {
        loadingMore = false;

        if (CollectionUtils.isEmpty(friends) && CollectionUtils.isEmpty(users)) {
            showEmptyView();
            return;
        }
        users.addAll(friends);
        adapter.notifyDataSetChanged();
    }

    private void findViews() {
        listView = (PreloadListView) findViewById(MessageViewIds.list_interested_user);
        emptyLayout = (RelativeLayout) findViewById(MessageViewIds.layout_interested_user_empty);
        emptyText = (TextView) findViewById(MessageViewIds.txt_user_empty);
    }

    public void showLoadingMore() {
        footerView.setVisibility(View.VISIBLE);
        footerView.showLoading();
        loadingMore = true;
    }

    public void showLoadError() {
        // Shows the footer with a retry click that requests the next page again.
        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(retryClickListener);
    }

    public void showNoMoreUsers() {
        // Hides and removes the footer, clears loadingMore, and tells the user there are no more
        // entries.
        footerView.setVisibility(View.GONE);
        ListView lsv = listView.getRefreshableView();
        // Removes the footer only when the list actually has one.
        if (lsv.getFooterViewsCount() > 0) {
            lsv.removeFooterView(footerView);
        }

        loadingMore = false;
        showToast(getResources().getString(StringResources.msg_no_more_interested));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.layout_activity_interested_user_list);
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(StringResources.txt_my_interested));
        findViews();
        setupListView();
    }

    private void shareToFriend(MyfriendEntity friend) {
        // When the IM manager reports forbidden state 2, sharing is refused with a message and the
        // activity stays open; any other state opens the share dialog.
        if (SimpleImManager.getInstance().getMyForbiddenState() == 2) {
            showMessage(getResources().getString(StringResources.txt_share_failed_forbidden), false);
        } else {
            IMShareHelper.showShareDialog(InterestedUserListActivity.this, mShareType, friend, shareClickListener);
        }
    }

    /**
     * Can be called from any thread. Off the main looper, the toast and optional finish are posted
     * with runOnUiThread; on the main looper they run at once.
     */
    private void showMessage(final String message, final boolean finish) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                    if (finish) {
                        finish();
                    }
                }
            });
        } else {
            showToast(message);
            if (finish) {
                finish();
            }
        }
    }
}
