/*
 * Declares the operations a group-chat presenter offers, typed to a TeamGroupView: loaders for
 * group, member and page data, and updates to group settings, the user's own membership and the
 * group itself. dismissGroup also takes a Dialog along with the group id.
 */
package com.app.message.ui.chat.group;

import android.app.Dialog;

import com.app.core.converter.TopStatus;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.ui.base.Presenter;

/**
 * 功能: 团群聊模块 presenter
 */
public interface TeamGroupPresenter<V extends TeamGroupView> extends Presenter<V> {

    void loadGroupDescription(int groupId);

    void updateOnlyShowTeacher(int onlyShowTeacher);

    void setGroupDisturb(int remindFlag);

    void quitGroup();

    void loadGroup();

    void loadAtMembers();

    void loadGroupPageInfo();

    void dismissGroup(int groupId, Dialog dialog);

    void updateMemberNickName(GroupMemberEntity member, String nickName);

    void updateGroupPortrait(String portrait);

    void updateOnTop(TopStatus topStatus);
}
