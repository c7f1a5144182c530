/*
 * Sends group @-mentions through the GroupManager singleton and passes incoming @ notifications to
 * SimpleImManager. atGroupMember wraps the caller's OnAtMemberCallback in a ResultListener.
 * mGroupAtListener turns each GroupNotifyMsg into a GroupAtNotifyModel and hands it to the manager
 * with the message's own notify type. The listener is registered only when initHandler runs.
 */
package com.app.message.im.modules.at;

import app.im.callback.ResultListener;
import app.im.manager.GroupManager;
import im.model.BaseModel;
import im.model.OperationResult;
import app.group.proto.GroupNotifyMsg;

import com.app.message.im.common.BaseHandler;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.at.interfaces.OnAtMemberCallback;
import com.app.message.im.modules.at.model.GroupAtNotifyModel;

import java.util.List;

public class GroupAtHandler extends BaseHandler {

    private final SimpleImManager mManager;

    public GroupAtHandler(SimpleImManager manager) {
        mManager = manager;
    }


    /**
     * 群@
     * @param groupId 群ID
     * @param creatorName 创建者名称
     * @param creatorId 创建者Id
     * @param userList 用户列表
     * @param type 群@类型
     */
    public void atGroupMember(int groupId, String creatorName, int creatorId, List<Integer> userList, int type,
                              int messageId, String messageName, final OnAtMemberCallback callback) {

        GroupManager.getInstance().atGroupMember(groupId, creatorName, creatorId, userList, type, messageId, messageName,
                new ResultListener() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // Success requires a non-null OperationResult that reports success; any
                        // other response returns here without calling either callback method.
                        if (model == null
                                || !(model instanceof OperationResult)
                                || !((OperationResult) model).isSucceed()) {
                            return;
                        }

                        // The callback may be null for either outcome.
                        if (callback != null) {
                            callback.onAtSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (callback != null) {
                            callback.onAtFailed(code, error);
                        }
                    }
                });

    }



    /*****************************************【群@送达通知入口】******************************************/

    private final GroupManager.GroupAtListener mGroupAtListener = new GroupManager.GroupAtListener() {
        @Override
        public void onGroupAtAltered(GroupNotifyMsg msg) {
            if (msg == null) {
                return;
            }
            GroupAtNotifyModel notify = new GroupAtNotifyModel(msg);
            // The notify type is taken from the message, not fixed here, and true is passed as the
            // final flag.
            mManager.handleNotify(msg.getNotifyType(), notify, true);
        }
    };

    @Override
    public GroupAtHandler initHandler() {
        // Returns this so registration can be chained after construction.
        GroupManager.getInstance().addAtListener(mGroupAtListener);
        return this;
    }

}
