/*
 * Loads a group's members from the local IM database and hands them, with their user info, to the
 * attached view. loadMembers runs on the calling thread: it reads the sorted members for groupId,
 * looks up user info for them, and calls showMembers once.
 */
package com.app.message.ui.chat.groupmember;

import android.content.Context;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.ui.base.BasePresenter;
import com.app.message.im.common.IMDBHelper;

import java.util.ArrayList;

public class GroupMemberPresenterImpl<V extends GroupMemberView> extends BasePresenter<V> implements GroupMemberPresenter<V> {

    private Context context;
    private int groupId;

    public GroupMemberPresenterImpl(Context context, int groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    public void loadMembers() {
        // The cast requires the helper to return an ArrayList; any other list type throws
        // ClassCastException.
        ArrayList<GroupMemberEntity> groupMembers = (ArrayList<GroupMemberEntity>)
                IMDBHelper.getSortedMemFromDB(context, groupId);
        getView().showMembers(groupMembers, IMDBHelper.getUserInfoByMembers(context, groupMembers));
    }
}
