/*
 * Lists follow relationships page by page and lets each row be followed or unfollowed. onAttach
 * keeps the host when it is a MyFriendActivity, and onCreateView builds the list with its preload
 * footer. onActivityCreated creates the FollowPresenter and requests the first page, so the
 * presenter exists only from that step on. The presenter answers through this fragment: pages are
 * appended to friendList, which the adapter shares, and onMoreAvailable, onNoMore and onLoadEnd
 * drive the footer and the loading flag. selectedFriend links a follow-button tap to the later
 * result callback that updates that row.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.bbs.user.ProfileUpdateListener;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.ui.customView.preload.PreloadFooterView;
import com.app.core.ui.customView.preload.PreloadListView;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.ToastUtils;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the users this user follows, or (the host's index 1) the users who follow this user, loading
 * more pages on scroll and letting each row follow or unfollow.
 */
public class MyFollowFragment extends Fragment implements AdapterView.OnItemClickListener,
        FollowPresenter.FollowView, MyFriendAdapter.FollowClickListener, ProfileUpdateListener {

    PreloadListView lvFollow;
    RelativeLayout rlEmpty;
    TextView tvTips;

    private FollowPresenter presenter;
    private MyFriendAdapter adapter;
    private PreloadFooterView footerView;
    /**
     * Row of the latest follow-button tap; onSuccess and onUpdateError change its relation, so
     * they apply to whichever row was tapped last.
     */
    private MyfriendEntity selectedFriend;
    private MyFriendActivity activity;
    /**
     * Set when scrolling starts a page request and cleared by onMoreAvailable or onNoMore; while
     * set, scrolling starts no further request.
     */
    private boolean loading;
    private View.OnClickListener retryListener;
    /**
     * The adapter gets this same list, so appending to it and calling notifyDataSetChanged shows
     * the new rows.
     */
    private List<MyfriendEntity> friendList = new ArrayList<>();

    private void setupScrollLoading() {
        lvFollow.setLoadMoreScrollListener(new PreloadListView.LoadMoreScrollListener() {
            @Override
            public void onLoadMoreScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int loadMorePosition) {
                // No request is made while every row fits on screen. Otherwise a page is asked for
                // when fewer than 5 rows remain below the visible ones. With 20 items, the first
                // visible at 12 and 6 visible, 20 - 12 - 6 = 2, so a page loads.
                if (!loading && visibleItemCount != totalItemCount) {
                    if ((totalItemCount - firstVisibleItem - visibleItemCount) < 5) {
                        loading = true;
                        loadPage();
                    }
                }
            }
        });
    }

    private void initAdapter() {
        footerView = new PreloadFooterView(activity);
        // The footer is added before setAdapter and sits after the friend rows, which is why
        // onItemClick ignores taps past the list.
        lvFollow.getRefreshableView().addFooterView(footerView);
        adapter = new MyFriendAdapter(activity, friendList, this);
        lvFollow.setAdapter(adapter);
    }

    private void setupListeners() {
        setupScrollLoading();
        lvFollow.setOnItemClickListener(this);
    }

    /** Opened with index 1 (MyFriendActivity.createIntent, the mine tab's followers count): the followers. */
    private boolean listsFollowers() {
        // A missing index extra reads as 0, which selects the follows list.
        return activity.getIntent().getIntExtra("index", 0) == 1;
    }

    private void loadPage() {
        if (listsFollowers()) {
            presenter.loadFollowers();
        } else {
            presenter.loadFollows();
        }
    }

    private void showEmptyTips() {
        rlEmpty.setVisibility(View.VISIBLE);
        tvTips.setText(activity.getString(listsFollowers() ? R.string.my_follower_empty_tips : R.string.my_follow_empty_tips));
    }

    private void showUnfollowDialog(final int userId) {
        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        builder.setContent(activity.getString(R.string.cancel_follow_dialog_tips));
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button unfollows; onSuccess then sets the row's relation to 0.
                presenter.cancelFollow(userId);
            }
        });

        builder.build().show();
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShort(activity, activity.getString(R.string.cancel_follow_success));
        selectedFriend.setRelation(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowersLoaded(List<MyfriendEntity> friendList) {
        // A non-empty page is appended. An empty page shows the empty tips only if nothing has
        // been shown yet, so an empty later page leaves the list as it is.
        if (friendList != null && friendList.size() != 0) {
            this.friendList.addAll(friendList);
            adapter.notifyDataSetChanged();
        } else if (this.friendList==null||this.friendList.size()==0) {
            showEmptyTips();
        }
    }

    @Override
    public void onFollowClick(int position) {
        String message = "onClickFollow position = " + position;

        selectedFriend = friendList.get(position);
        if (selectedFriend == null) {
            return;
        }

        int relation = selectedFriend.getRelation();
        int userId = selectedFriend.getUserId();

        // Relation 0 follows directly, 1 and 2 ask for confirmation before unfollowing, and any
        // other value does nothing.
        switch (relation) {
            case 0:
                presenter.addFollow(userId);
                break;
            case 1:
            case 2:
                showUnfollowDialog(userId);
                break;
        }
    }

    @Override
    public void onUpdateError(int relation) {
        ToastUtils.showShort(activity, activity.getString(R.string.add_follow_success));
        // Stores the relation value the presenter passes on the tapped row and redraws the list.
        selectedFriend.setRelation(relation);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateSuccess(String tips) {
        ToastUtils.showShort(activity, tips);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new FollowPresenter(activity);
        // Both listener roles are registered before the first page is requested, so the callbacks
        // have a target.
        presenter.setListener((FollowPresenter.FollowView) this);
        presenter.setFollowView((ProfileUpdateListener) this);
        loadPage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyFriendActivity) {
            activity = (MyFriendActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_follow, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        setupListeners();
        return view;
    }

    @Override
    public void onError() {
        ToastUtils.showShort(activity, activity.getString(R.string.network_unavailable));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts the header count to get the friendList index; a tap on the footer gives an
        // index at or past the list size and is ignored.
        position -= lvFollow.getRefreshableView().getHeaderViewsCount();
        if (position >= friendList.size()) {
            return;
        }

        MyfriendEntity friend = friendList.get(position);
        if (friend == null) {
            return;
        }

        ARouter.getInstance().build("/bbs/user")
                .withInt("otherUserId", friend.getUserId())
                .navigation();
    }

    @Override
    public void onNoMore() {
        // With no more pages the footer is hidden and taken out of the list, and the loading flag
        // is released.
        footerView.setVisibility(View.GONE);

        ListView listView = lvFollow.getRefreshableView();
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }

        loading = false;
    }

    @Override
    public void onLoadEnd() {
        // The retry listener is made once and reused; a footer tap requests a page of the current
        // list again.
        if (retryListener == null) {
            retryListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPage();
                }
            };
        }

        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(retryListener);
    }

    @Override
    public void onMoreAvailable() {
        footerView.setVisibility(View.VISIBLE);
        // The footer shows its loading state, and the flag is cleared so the next scroll near the
        // end can ask for another page.
        footerView.showLoading();
        loading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
