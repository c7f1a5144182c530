/*
 * Handles group announcement offline notifications for types 14 and 17. Type 14 is not forwarded
 * directly. Instead the group id is read from the body and the announcement is fetched again, and
 * only a successful fetch reaches the manager, as a type 14 notification built from the fetched
 * announcement. Type 17 goes through the base path with its type unchanged.
 */
package com.app.message.im.modules.offlinenotify.processor;

import app.im.callback.ResultListener;
import app.im.manager.GroupManager;
import im.model.GroupAnnouncement;
import im.model.BaseModel;

import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.announcement.model.GroupAnnounceNotifyModel;
import com.app.message.im.modules.offlinenotify.OfflineConstants;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.util.List;

/**
 * @description 处理群公告的离线通知
 */
public class GroupAnnounceOfflineProcessor extends BaseOfflineNotifyProcessor<GroupAnnounceNotifyModel> {

    /**
     * Posts the fetched announcement as a type 14 notification. Results that are not a
     * GroupAnnouncement are ignored, and so are failed requests.
     */
    private final ResultListener mCallback = new ResultListener() {
        @Override
        public void onSuccess(BaseModel baseModel) {
            if (baseModel instanceof GroupAnnouncement) {
                mManager.handleNotify(14,
                        new GroupAnnounceNotifyModel(14,
                                (GroupAnnouncement) baseModel), true);
            }
        }

        @Override
        public void onFailed(int httpCode, String errorMsg) {

        }
    };

    public GroupAnnounceOfflineProcessor(SimpleImManager manager) {
        super(manager);
        mHandleTypes.add(14);
        mHandleTypes.add(17);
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
        // 群公告通知需重新拉取公告内容
        if (notifyModel.getMsgType() == 14) {
            // optInt yields 0 when group_id is missing, and the request is still made with that
            // id.
            int groupId = notifyModel.getNotifyBody().optInt(OfflineConstants.KEY_JSON_GROUP_ID);
            GroupManager.getInstance().getGroupAnnouncement(
                    SimpleImManager.getInstance().getMyImId(), groupId, mCallback);
            // Returning here keeps the item from also being forwarded by the base handler.
            return;
        }
        super.handleNotify(notifyModel);
    }

    @Override
    protected GroupAnnounceNotifyModel getOnlineNotifyModel(int type, UniversalOfflineNotifyModel model) {
        return new GroupAnnounceNotifyModel(type, model);
    }
}
