/*
 * Handles the outcome of removing one group member. On success it posts a RefreshAdapterTask to
 * drop the row at the saved position and passes the entity to IMDBHelper.removeSingleMember; on
 * failure the list is left unchanged.
 */
package com.app.message.ui.chat.at;

import im.model.GroupKickResult;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.message.im.common.IMDBHelper;

class RemoveMemberCallback implements ChatAtPresenter.MemberOperationCallback {
    final int index;
    final GroupMemberEntity entity;
    final ChatAtActivity activity;

    RemoveMemberCallback(ChatAtActivity activity, GroupMemberEntity entity, int index) {
        this.activity = activity;
        this.entity = entity;
        this.index = index;
    }

    @Override
    public void onSuccess(GroupKickResult groupKickResult) {
        String info = "pb删除群成员成功 : " + activity.groupId + "------" + entity.getUserImId();
        info = "remove index : " + index;
        // runOnUiThread keeps the adapter change on the main thread, whichever thread delivers
        // this callback.
        activity.runOnUiThread(new RefreshAdapterTask(this));
        IMDBHelper.removeSingleMember(activity, entity);
    }

    @Override
    public void onFail(int code, String message) {
        String info = "pb删除群成员失败 : " + activity.groupId + "------" + entity.getUserImId();
    }
}
