/*
 * Shows a group's members in a grid and keeps the grid in step with live group events. onCreate
 * binds the views, shows a bare title and a loading state, then builds the adapter and a presenter
 * that reads the members and calls back into showMembers. showMembers hides loading, puts the
 * count in the title and fills the adapter. Four IM-manager listeners post kick, quit, info and
 * identity changes onto the main thread as adapter removals or replacements. Tapping a cell looks
 * up that member's user by IM id and, on success, routes to the user's profile page.
 */
package com.app.message.ui.chat.groupmember;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.im.manager.SimpleImManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/message/GroupMemberActivity")
public class GroupMemberActivity extends BaseActivity implements GroupMemberView {

    private GroupMemberAdapter adapter;
    private GroupMemberPresenterImpl<GroupMemberView> presenter;
    /**
     * Set by GroupMemberActivity_ViewBinding during ButterKnife.bind, which is why it is
     * package-visible; it is null before binding.
     */
    GridView mGridView;
    /**
     * Filled from the launch extras by the router's injection; as an int it stays 0 if no value is
     * injected.
     */
    @Autowired
    int groupId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.activity_group_member);
        // Binding must come before initData, which hands mGridView the adapter.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // A count of 0 shows the title with no number.
        updateTitle(0);
        showLoading();
        initData();
        registerListeners();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void initData() {
        adapter = new GroupMemberAdapter(this, LayoutRes.item_grid_group_member,
                false);
        mGridView.setAdapter(adapter);
        presenter = new GroupMemberPresenterImpl<>(this, groupId);
        // attachView has to run before loadMembers, because the presenter reports its result
        // through getView().
        presenter.attachView(this);
        // loadMembers reads the database on this thread and calls showMembers before returning, so
        // the grid is filled before the listeners below are registered.
        presenter.loadMembers();
    }

    private void registerListeners() {
        SimpleImManager.getInstance().registerGroupListener(memberKickedListener);
        SimpleImManager.getInstance().registerGroupListener(memberQuitListener);
        SimpleImManager.getInstance().registerGroupListener(memberInfoChangedListener);
        SimpleImManager.getInstance().registerGroupListener(memberIdentityUpdateListener);
        mGridView.setOnItemClickListener(itemClickListener);
    }

    private void updateTitle(int memSize) {
        TextView titleTv = (TextView) actionBarView.findViewById(MessageViewIds.actionbarTitle);
        String title = "群成员";
        // For example, 12 members gives the base title followed by 12 in parentheses; 0 or less
        // keeps the base title.
        if (memSize > 0) {
            title = title + "（" + memSize + ")";
        }
        titleTv.setText(title);
    }

    @Override
    public void showMembers(List<GroupMemberEntity> members, SparseArray<UserInfoEntity> userInfos) {
        hideLoading();
        // A null list leaves the title and grid as they were; an empty list sets the bare title,
        // while the adapter ignores it and keeps its previous members.
        if (members == null)
            return;
        updateTitle(members.size());
        adapter.setMembers(members, userInfos);
    }


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GroupMemberEntity member = adapter.getItem(position);
            if (member == null)
                return;
            SimpleImManager.getInstance().requestUserInfoByImId(member.getUserImId(), new SimpleImManager.RequestUserInfoCallback() {
                @Override
                public void onGetUserSuccess(UserInfoEntity userInfo) {
                    // A null user or a non-positive user id ends the tap silently with no profile
                    // opened.
                    if (userInfo != null && userInfo.getUserId() > 0)
                        openUserProfile(userInfo.getUserId());
                }

                @Override
                public void onGetUserFailed(int code, String msg) {
                    ToastUtils.showShort(GroupMemberActivity.this, "获取该用户信息失败了");
                }
            });
        }
    };

    public void openUserProfile(int userId) {
        // The tap is logged before the router opens the profile, passing userId as otherUserId.
        UserActionLog.recordAction(this, "clickavatar", "groupmemberpage", userId);
            ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId)
                    .navigation();
    }

    SimpleImManager.MemberKickedListener memberKickedListener = new SimpleImManager.MemberKickedListener() {
        @Override
        public void onMemberKicked(final List<GroupMemberEntity> list) {
            // Null or empty notifications are ignored. Posted to the main thread, as below.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list != null && list.size() >= 1)
                        adapter.removeMembers(list);
                }
            });
        }
    };

    /**
     * Handled exactly like a kick: members that left are removed from the grid on the main thread.
     */
    SimpleImManager.MemberQuitListener memberQuitListener = new SimpleImManager.MemberQuitListener() {
        @Override
        public void onMemberQuit(final List<GroupMemberEntity> list) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list != null && list.size() >= 1)
                        adapter.removeMembers(list);
                }
            });
        }
    };

    SimpleImManager.MemberInfoChangedListener memberInfoChangedListener = new SimpleImManager.MemberInfoChangedListener() {
        @Override
        public void onMemberInfoChanged(final GroupMemberEntity memberToChange) {
            // The adapter update is posted to the main thread, since notifyDataSetChanged must run
            // there and the IM link's thread calls these listeners.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a member already in the grid is replaced; an unknown member is not
                    // added.
                    if (adapter != null && memberToChange != null)
                        adapter.updateMembers(Collections.singletonList(memberToChange));
                }
            });
        }
    };
    SimpleImManager.MemberIdentityUpdateListener memberIdentityUpdateListener = new SimpleImManager.MemberIdentityUpdateListener() {
        @Override
        public void onMemberIdentityUpdate(final GroupMemberEntity memberUpdated) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The single member is wrapped in a list for updateMembers, which swaps it in
                    // only if an equal member is already shown.
                    if (adapter != null && memberUpdated != null) {
                        List<GroupMemberEntity> memebers = new ArrayList<>();
                        memebers.add(memberUpdated);
                        adapter.updateMembers(memebers);
                    }
                }
            });
        }
    };

}
