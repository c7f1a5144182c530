/*
 * Lists what a group chat screen shows beyond the base chat view: history loading, ban status,
 * announcement, own info and members.
 */
package com.app.message.ui.chat.sungroup;

import android.util.SparseArray;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.message.ui.chat.base.ChatView;

import java.util.List;

public interface GroupChatView extends ChatView {


    void showHistoryLoading();

    void hideHistoryLoading();

    /**
     * The presenter passes 2 for the group-wide ban and 1 for the current member's ban.
     */
    void showForbiddenStatus(int type, int baned);

    void showAnnouncement(GroupBulletinEntity entity);

    void showMyInfo(String realName, String portrait);

    void showMembers(List<GroupMemberEntity> members, SparseArray<UserInfoEntity> userInfoMap);

    void showEmptyMembers();
}
