/*
 * Receives incoming chat messages from the IM MessageManager, stores them and decides whether to
 * raise a new-message notice. onReceiveMsg saves each message through saveNewMessage, which sends
 * display types 32 and 33 to handleReceiveOperateMsg and everything else to the base handler. It
 * then updates the session, offline info and notification. In a group whose only-show-teacher flag
 * is 1, only messages from the group's creator are notified.
 */
package com.app.message.im.modules.message;

import android.content.Context;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;
import app.im.manager.MessageManager;
import im.model.ChatMessage;

/**
 * 新消息接收处理
 */
public class NewMessageHandler extends BaseNewMessageHandler implements MessageManager.ReceiveListener {

    private SimpleImManager mManager;

    public NewMessageHandler(Context context, SimpleImManager manager, OfflineInfoHandler offlineInfoHandler) {
        super(context, offlineInfoHandler);
        LogUtils.logInfo(NewMessageHandler.class, "NewMessageHandler",
                "constructor");
        mManager = manager;
    }
    
    /**
     * 检查是否需要提示新消息
     */
    private boolean checkNotifyNew(MessageEntity entity) {
        LogUtils.logInfo(NewMessageHandler.class, "checkNotifyNew", "");
        if (entity == null) {
            return false;
        }
        // Non-group messages are always notified. A group with no stored record counts as
        // unrestricted.
        boolean ret = true;
        if (entity.getMessageType() == ConsultType.GROUP
                .ordinal()) {
            GroupEntity group = IMDBHelper.getSingleGroupFromDB(mAppContext,
                    entity.getToImId());
            boolean onlyShowTeacherMsg = group != null
                    && group.getOnlyShowTeacher() == 1;
            boolean isCreatorMsg = group != null
                    && entity.getFromImId() == group.getCreatorImId();
            if (onlyShowTeacherMsg && !isCreatorMsg) {
                ret = false;
            }
        }
        return ret;
    }

    public MessageEntity handleReceiveOperateMsg(Context context, ChatMessage message) {
        LogUtils.logInfo(NewMessageHandler.class, "handleReceiveOperateMsg", "");
        // The message content is used as the id string of an earlier stored message; the lookup
        // happens before the display type is checked.
        MessageEntity originEntity = IMMessageHelper.getMsgByMsgIdStr(context, message.getContent());
        // Type 32 revokes the earlier message and returns it so the session and notice are
        // refreshed. Type 33 shields it and returns null, so onReceiveMsg does nothing further.
        if (message.getDisplayType() == 32) {
            IMMessageHelper.handleRevokeMsg(context, originEntity);
        } else if (message.getDisplayType() == 33) {
            IMMessageHelper.handleShieldMsg(context, originEntity);
            return null;
        }
        return originEntity;
    }
    
    @Override
    public void onReceiveMsg(ChatMessage msgModel) {
        LogUtils.logInfo(NewMessageHandler.class, "onReceiveMsg", "msgModel=" + (msgModel == null ? "" : msgModel.toString()));
        if (msgModel == null) {
            return;
        }
        // The local session type is derived from the incoming message type before saving.
        MessageEntity entity = saveNewMessage(msgModel, IMMessageHelper.getLocalSessionType(msgModel.getMsgType()));
        //更新会话信息
        if (entity != null) {
            IMDBHelper.updateSessionFromMsg(mAppContext, entity);
            // Content types 13 and 14 skip the offline info update but still update the session
            // and may be notified.
            if (entity.getContentType() != 13 && entity.getContentType() != 14) {
                updateOfflineInfo(entity);
            }
            if (checkNotifyNew(entity)) {
                mManager.checkAndNotifyNewMessageReceived(entity); //最新消息通知
            }
        }
    }

    @Override
    protected MessageEntity saveNewMessage(ChatMessage message, int messageType) {
        LogUtils.logInfo(NewMessageHandler.class, "saveNewMessage", "");
        // A null message is handed to the base implementation rather than handled here.
        if (message != null && (message.getDisplayType() == 32
                || message.getDisplayType() == 33)) {
            return handleReceiveOperateMsg(mAppContext, message);
        }
        return super.saveNewMessage(message, messageType);
    }

}
