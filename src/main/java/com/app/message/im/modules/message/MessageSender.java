/*
 * Turns local MessageEntity records into outgoing TextMessage models and handles the results of
 * sends and uploads for the base sender it extends. getSendMessage and getRevokeSendMessage both
 * go through buildIMMessageModel. They differ only in the content type passed to
 * IMMessageHelper.getIMMsgType. Each failure handler marks the entity with send status 1, stores
 * it through saveMessage, which delegates to SimpleImManager.saveAndUpdateSession, and then
 * reports to the callback. Callbacks are told of results only when they are a SendMessageCallback;
 * any other BaseSendMessageCallback gets nothing.
 */
package com.app.message.im.modules.message;

import android.content.Context;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.StringResources;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.manager.SimpleImManager.BaseSendMessageCallback;
import com.app.message.im.manager.SimpleImManager.SendMessageCallback;
import im.model.ChatMessage;
import im.model.TextMessage;

/**
 * 消息发送处理
 */
public class MessageSender extends BaseMessageSender {
    /**
     * Manager shared for the app context, persistence and new-message notification; assigned once
     * in the constructor.
     */
    private SimpleImManager mManager;
    
    public MessageSender(SimpleImManager manager) {
        LogUtils.logInfo(MessageSender.class, "MessageSender",
                "constructor");
        mManager = manager;
        // The context is read from the manager, so the manager must not be null here;
        // setAppContext can replace it later.
        mAppContext = mManager.getAppContext();
    }
    
    /**
     * Copies sender, receiver and content fields from the entity and replaces null names, portrait
     * and real name with empty strings. Created is the current time in whole seconds cast to int,
     * e.g. 5999 ms becomes 5.
     */
    private TextMessage buildIMMessageModel(MessageEntity entity, int type) {
        LogUtils.logInfo(MessageSender.class, "buildIMMessageModel", "");
        TextMessage model = new TextMessage();
        model.setFromId(entity.getFromImId());
        model.setFromAppUserId(entity.getFromAppUserId());
        model.setFromName(entity.getFromName() == null? "" : entity.getFromName());
        model.setToId(entity.getToImId());
        model.setToName(entity.getToName() == null ? "" : entity.getToName());
        model.setCreated((int) (System.currentTimeMillis() / 1000));
        model.setDisplayType(entity.getContentType());
        model.setMsgType(type);
        model.setStatus(1);
        model.setContent(entity.getContent());
        model.setCommunityIdentity(getSenderIdentity()); //社区身份
        model.setSingleChatType(entity.getSingleChatType()); //单聊聊天类型
        model.setPortrait(entity.getFromPortrait() == null ? "" : entity.getFromPortrait());
        model.setRealName(entity.getRealName() == null ? "" : entity.getRealName());
        model.setGroupIdentity(entity.getGroupIdentity()); //群聊身份
        return model;
    }
    
    @Override
    protected ChatMessage getRevokeSendMessage(MessageEntity entity) {
        // Uses the fixed content type 13 instead of the entity's own, so the revoke message type
        // depends only on that value and the entity's message type.
        int type = IMMessageHelper.getIMMsgType(13,
                entity.getMessageType());
        return buildIMMessageModel(entity, type);
    }
    
    @Override
    protected ChatMessage getSendMessage(MessageEntity entity) {
        int type = IMMessageHelper.getIMMsgType(entity.getContentType(), entity.getMessageType());
        return buildIMMessageModel(entity, type);
    }
    
    @Override
    protected int getImageUploadType(MessageEntity entity) {
        // A null entity yields upload type 0; otherwise the entity's source value is used.
        return entity == null ? 0 : entity.getFromSource();
    }
    
    @Override
    protected void handleSendFailed(MessageEntity entity, ChatMessage message,
            int errCode, String errMsg, BaseSendMessageCallback callback) {
        LogUtils.logInfo(MessageSender.class, "sendMessage", "onSendFailed errCode="
                + errCode + ", errMsg=" + errMsg);
        // Status 1 is written before saving, so the stored record and its session carry the failed
        // state before any callback runs.
        entity.setSendStatus(1);
        saveMessage(entity, true);

        //屏蔽 关闭会话  消息
        if (errCode == 22) {
            // Only error code 22 also stores a single-chat tip notice addressed to the message's
            // receiver and pushes it through the manager's new-message check, before the failure
            // is reported.
            MessageEntity tipEntity = NotifyUtils.saveNotify(mAppContext, ConsultType.SINGLE, message.getToId(), mAppContext.getString(StringResources.tip_single_shield));
            mManager.checkAndNotifyNewMessageReceived(tipEntity);
        }

        notifySendFailed(entity, errCode, errMsg, callback);
    }
    
    /**
     * 处理图片上传失败操作逻辑
     */
    @Override
    protected void handleUploadImageFailed(MessageEntity entity, BaseSendMessageCallback callback) {
        LogUtils.logError(MessageSender.class, "handleUploadImageFailed",
                "");
        entity.setSendStatus(1);
        saveMessage(entity, true);
        // Image upload failures report code -6; the entity is saved as failed even when the
        // callback is not a SendMessageCallback.
        if (callback instanceof SendMessageCallback) {
            ((SendMessageCallback) callback).onSendFailed(entity, 
                    -6, "upload image to server failed!");
        }
    }
    
    @Override
    protected void handleUploadAudioFailed(MessageEntity entity, BaseSendMessageCallback callback) {
        LogUtils.logError(MessageSender.class, "handleUploadAudioFailed",
                "");
        entity.setSendStatus(1);
        saveMessage(entity, true);
        // Audio upload failures report code -8, otherwise following the same steps as image
        // failures.
        if (callback instanceof SendMessageCallback) {
            ((SendMessageCallback) callback).onSendFailed(entity,
                    -8, "upload file to server failed!");
        }
    }

    /**
     * 处理上传图片的进度逻辑
     */
    @Override
    protected void handleUploadProgressChanged(float factor, BaseSendMessageCallback callback) {
        // The progress factor is forwarded unchanged; other callback types receive no progress.
        if (callback instanceof SendMessageCallback) {
            ((SendMessageCallback) callback).onProgressChanged(factor);
        }
    }
    
    /**
     * 处理发送失败操作逻辑
     */
    @Override
    protected void notifySendFailed(MessageEntity entity, int errCode, String errMsg, BaseSendMessageCallback callback) {
        LogUtils.logError(MessageSender.class, "handleSendFailed",
                "");
        // Passes the original error code and message through without changing them.
        if (callback instanceof SendMessageCallback) {
            ((SendMessageCallback) callback).onSendFailed(entity, errCode, errMsg);
        }
    }

    /**
     * 处理发送成功操作逻辑
     */
    @Override
    protected void notifySendSuccess(MessageEntity entity, BaseSendMessageCallback callback) {
        if (callback instanceof SendMessageCallback) {
            ((SendMessageCallback) callback).onSendSuccess(entity);
        }
    }
    @Override
    protected void saveMessage(MessageEntity entity, boolean isOwn) {
        // Always passes true as the second flag and forwards isOwn as the third, so every save
        // here also updates the session.
        mManager.saveAndUpdateSession(entity, true, isOwn);
    }

    public void setAppContext(Context appContext) {
        LogUtils.logInfo(MessageSender.class, "setAppContext",
                "");
        mAppContext = appContext;
    }
}
