/*
 * Links group announcement operations in the group service with the local announcement table.
 * After initHandler registers two listeners, server pushes for changed or removed announcements
 * are wrapped in GroupAnnounceNotifyModel. They are then passed to the manager's handleNotify with
 * the push's own notify type. The request, update and remove calls go through GroupManager with a
 * ResultListener. On success they read or write the local row through IMDBHelper and
 * AnnouncementHelper before reporting to the caller, whose callback may be null and is checked
 * before each use.
 */
package com.app.message.im.modules.announcement;

import android.text.TextUtils;

import app.group.proto.AnnouncementRemovedNotify;
import app.group.proto.GroupNotice;
import app.im.manager.GroupManager;
import app.im.callback.ResultListener;
import im.model.BaseModel;
import im.model.GroupAnnouncement;
import im.model.OperationResult;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.message.im.common.BaseHandler;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.announcement.interfaces.RemoveGroupAnnouncementCallback;
import com.app.message.im.modules.announcement.interfaces.RequestGroupAnnouncementCallback;
import com.app.message.im.modules.announcement.interfaces.UpdateGroupAnnouncementCallback;
import com.app.message.im.modules.announcement.model.GroupAnnounceNotifyModel;

/**
 * 类描述：群公告处理
 */
public class AnnouncementHandler extends BaseHandler {

    // 管理器
    private final SimpleImManager mManager;

    /**
     * 消息通知相关
     **/
    private final GroupManager.GroupAnnouncementAlteredListener mGroupAnnouncementAlterListener =
        new GroupManager.GroupAnnouncementAlteredListener() {
            // Runs for each announcement change pushed by GroupManager once initHandler has
            // registered it; a null push is dropped without reaching the manager.
            @Override
            public void onGroupAnnouncementAltered(final GroupNotice protoModel) {
                if (protoModel == null) {
                    return;
                }

                // 处理通知
                mManager.handleNotify(protoModel.getNotifyType(), new GroupAnnounceNotifyModel(protoModel), true);
            }
        };

    /**
     * Uses the same forwarding as the altered listener, but for removal pushes, with the model
     * built from the removal proto.
     */
    private final GroupManager.GroupAnnouncementRemovedListener mGroupAnnouncementRemoveListener =
        new GroupManager.GroupAnnouncementRemovedListener() {
            @Override
            public void onGroupAnnouncementRemoved(final AnnouncementRemovedNotify protoModel) {
                if (protoModel == null) {
                    return;
                }

                // 处理通知
                mManager.handleNotify(protoModel.getNotifyType(), new GroupAnnounceNotifyModel(protoModel), true);
            }
        };

    public AnnouncementHandler(SimpleImManager manager) {
        mManager = manager;
    }

    /**
     * Must run before any push reaches this handler, because it adds both listeners to the
     * GroupManager singleton. Returning this lets the call be chained after construction.
     */
    @Override
    public AnnouncementHandler initHandler() {
        GroupManager.getInstance().addAnnouncementAlteredListener(mGroupAnnouncementAlterListener);
        GroupManager.getInstance().addAnnouncementRemovedListener(mGroupAnnouncementRemoveListener);
        return this;
    }


    /********************************** 群公告操作 *****************************************/

    /**
     * 删除群公告
     *
     * @param uid      用户Id
     * @param groupId  群id
     * @param callback 结果回调
     */
    public void removeGroupAnnouncement(int uid, final int groupId, final RemoveGroupAnnouncementCallback callback) {

        GroupManager.getInstance().removeGroupAnnouncement(groupId, uid, new ResultListener() {
            @Override
            public void onSuccess(BaseModel response) {
                // Only a succeeded OperationResult clears the local row and reports success. Any
                // other response ends here, and neither callback is called.
                if (response instanceof OperationResult && ((OperationResult) response).isSucceed()) {
                    // 清空数据库
                    GroupBulletinEntity bulletinEntity =
                        IMDBHelper.getAnnouncementFromDB(mManager.getAppContext(), groupId);
                    // Nothing is deleted when no row is cached for the group, but success is still
                    // reported.
                    if (bulletinEntity != null) {
                        IMDBHelper.removeGroupAnnouncement(mManager.getAppContext(), bulletinEntity);
                    }
                    if (callback != null) {
                        callback.onRemoveAnnouncementSuccess();
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMess) {
                if (callback != null) {
                    callback.onRemoveAnnouncementFailed(errCode, errMess);
                }
            }
        });
    }

    public void requestGroupAnnouncement(int uid, final int groupId, final RequestGroupAnnouncementCallback callback) {
        // Reads the cached row first so the caller can show it before the network answers. The
        // callback can therefore fire twice: once from cache, and once after a changed
        // announcement is saved.
        final GroupBulletinEntity localAnnounce =
            IMDBHelper.getAnnouncementFromDB(mManager.getAppContext(), groupId);
        // A cached row with empty content is not reported.
        if (callback != null && localAnnounce != null && !TextUtils.isEmpty(localAnnounce.getContent())) {
            callback.onRequestAnnouncement(localAnnounce);
        }

        GroupManager.getInstance().getGroupAnnouncement(uid, groupId, new ResultListener() {
            @Override
            public void onSuccess(BaseModel response) {
                if (!(response instanceof GroupAnnouncement)) {
                    return;
                }
                // 有本地公告且时间一致
                if (localAnnounce != null && TextUtils
                    .equals(localAnnounce.getUpdateTime(), String.valueOf(((GroupAnnouncement) response).getUpdateTime()))) {
                    return;
                }

                final GroupAnnouncement announcement = (GroupAnnouncement) response;
                // 没有群公告
                if (TextUtils.isEmpty(announcement.getAnnouncement())) {
                    return;
                }
                // Saving marks the new row both sticky and eject. The callback then gets the row
                // read back from the database rather than the response object.
                boolean saveSuc = AnnouncementHelper.saveGroupAnnounce(mManager.getAppContext(), announcement, true, true);
                if (saveSuc && callback != null) {
                    callback.onRequestAnnouncement(IMDBHelper.getAnnouncementFromDB(mManager.getAppContext(), groupId));
                }
            }

            // Fetch failures are ignored, so the caller only ever sees the cached row, if there is
            // one.
            @Override
            public void onFailed(int errCode, String errMess) {

            }
        });
    }

    /**
     * 设置群公告
     *
     * @param uid      用户Id
     * @param userName 用户姓名
     * @param groupId  群id
     * @param content  群公告内容
     */
    public void updateGroupAnnouncement(int uid, final String userName, final int groupId, String content,
        String title, final UpdateGroupAnnouncementCallback callback) {
        GroupManager.getInstance().setGroupAnnouncement(uid, userName, groupId, content, title, new ResultListener() {
            @Override
            public void onFailed(int errCode, String errMess) {
                if (callback != null) {
                    callback.onUpdateAnnouncementFailed(errCode, errMess);
                }
            }

            @Override
            public void onSuccess(BaseModel response) {
                // A response of any other type reports neither success nor failure.
                if (response instanceof GroupAnnouncement) {
                    //通知修改群公告
                    mManager.handleNotify(14, new GroupAnnounceNotifyModel(
                            14, (GroupAnnouncement) response), true);

                    if (callback != null) {
                        // The value passed to the callback is re-read from the local table by
                        // group id after handleNotify returns.
                        callback.onUpdateAnnouncementSuccess(IMDBHelper.getAnnouncementFromDB(mManager.getAppContext(), groupId));
                    }
                }
            }
        });
    }
}
