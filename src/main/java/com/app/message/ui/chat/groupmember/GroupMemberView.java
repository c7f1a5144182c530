/*
 * Callback through which the presenter delivers loaded group members, with their user info keyed
 * by IM id, to the screen.
 */
package com.app.message.ui.chat.groupmember;

import android.util.SparseArray;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.ui.base.MvpView;

import java.util.List;

public interface GroupMemberView extends MvpView {
    void showMembers(List<GroupMemberEntity> memberEntities,
                     SparseArray<UserInfoEntity> userInfos);
}
