/*
 * Handles group information offline notifications for types 10 and 6. Type 6 triggers a fresh
 * request for the group's information, and the session data is refreshed once that request
 * succeeds. Type 10 is forwarded through the base path with its type unchanged, as a
 * GroupInfoNotifyModel.
 */
package com.app.message.im.modules.offlinenotify.processor;

import com.app.core.greendao.imentity.GroupEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.GroupInfoNotifyModel;
import com.app.message.im.modules.offlinenotify.OfflineConstants;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.util.List;

/**
 * @description 处理群资料的离线通知
 */
public class GroupInfoOfflineProcessor extends BaseOfflineNotifyProcessor<GroupInfoNotifyModel> {

    /**
     * Only success has an effect, refreshing the session data through the app context. Failures
     * are ignored.
     */
    private SimpleImManager.RequestGroupInfoCallback mRequestGroupInfoCallback = new SimpleImManager.RequestGroupInfoCallback() {
        @Override
        public void onGetGroupInfoSuccess(GroupEntity entity) {
            IMDBHelper.refreshSession(mManager.getAppContext());
        }

        @Override
        public void onGetGroupInfoFailed(int resultCode, String msg) {

        }
    };

    public GroupInfoOfflineProcessor(SimpleImManager manager) {
        super(manager);
        mHandleTypes.add(10);
        mHandleTypes.add(6);
    }

    @Override
    protected List<Integer> getNotifyType() {
        return mHandleTypes;
    }

    @Override
    protected int getConvertType(int type) {
        return type;
    }

    @Override
    public void handleNotify(UniversalOfflineNotifyModel notifyModel) {
        if (notifyModel == null || notifyModel.getNotifyBody() == null) {
            return;
        }
        // 重新拉取群资料后刷新会话
        if (notifyModel.getMsgType() == 6) {
            // A missing group_id gives 0 from optInt, and the request is still sent with that id.
            int groupId = notifyModel.getNotifyBody().optInt(OfflineConstants.KEY_JSON_GROUP_ID);
            mManager.requestGroupInfo(groupId, mRequestGroupInfoCallback);
            // Type 6 stops here, so the manager never receives it as a notification.
            return;
        }
        super.handleNotify(notifyModel);
    }

    @Override
    protected GroupInfoNotifyModel getOnlineNotifyModel(int type, UniversalOfflineNotifyModel model) {
        return new GroupInfoNotifyModel(type, model);
    }
}
