/*
 * Declares what a group-chat screen must render for its presenter: session, group, page and member
 * data, counts, errors, toasts, dialogs and a loading state. showGroupMembers takes the member
 * list together with a SparseArray of user info, a count and the current user's own member entry.
 * setLoading's flag marks pull-to-refresh, and hideLoading ends the loading state.
 */
package com.app.message.ui.chat.group;

import android.app.Dialog;
import android.util.SparseArray;

import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.base.MvpView;
import com.app.message.entity.GroupPageInfoEntity;

import java.util.List;

/**
 * 功能: 团群聊模块 view
 */
public interface TeamGroupView extends MvpView {
    void showError(String error);

    void showSession(SessionEntity session);

    void showMemberInfo(GroupMemberEntity groupMemberEntity, int groupMemberCount);

    void showGroupInfo(GroupEntity groupEntity);

    void showGroupPageInfo(GroupPageInfoEntity groupPageInfoEntity);

    void showGroupMembers(List<GroupMemberEntity> groupMemberEntities, SparseArray<UserInfoEntity> groupUserInfoArray, int count, GroupMemberEntity groupMemberSelf);

    void showCount(int count);

    void showToast(String message);

    void showDialog(Dialog dialog);

    void setLoading(boolean isPullToRefresh);

    void hideLoading();

    void dismissDialog(Dialog dialog);
}
