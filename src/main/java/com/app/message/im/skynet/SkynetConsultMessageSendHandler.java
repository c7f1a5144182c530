/*
 * Builds a ConsultTextMessage from a stored MessageEntity and sends it through
 * SkynetConsultMessageManager. The asynchronous result comes back through the BaseMessageSender
 * hooks. Send and image-upload failures mark the entity with status 1 and save it through the
 * owning SkynetConsultManager as a sender save, so no new-message notice is raised for it. The
 * context comes from the manager at construction and can be replaced through setAppContext, which
 * the manager calls right after creating this sender.
 */
package com.app.message.im.skynet;

import android.content.Context;

import app.im.manager.SkynetConsultMessageManager;
import im.model.ChatMessage;
import im.model.ConsultMessageModel;
import im.model.ConsultTextMessage;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.im.common.LogUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.BaseMessageSender;
import com.app.message.im.modules.message.IMMessageHelper;

/**
 * Sends consult messages through SkynetConsultMessageManager, and turns results into
 * SendConsultCallback calls; other callback types get no result.
 */
public class SkynetConsultMessageSendHandler extends BaseMessageSender {
    /**
     * Source of the context at construction and the target of every save.
     */
    private SkynetConsultManager mManager;

    public SkynetConsultMessageSendHandler(SkynetConsultManager manager) {
        LogUtils.logInfo(SkynetConsultMessageSendHandler.class,"ConsultMessageSendHandler","constructor");
        mManager = manager;
        // mAppContext is inherited from BaseMessageSender and copied from the manager as it is at
        // this moment.
        mAppContext = mManager.getAppContext();
    }

    @Override
    protected ChatMessage getSendMessage(MessageEntity msg) {
        // Every message becomes a text message here; the content type only selects the msg type
        // value.
        return buildSendTextMessage(msg);
    }

    @Override
    protected void notifySendSuccess(MessageEntity msg, SimpleImManager.BaseSendMessageCallback callback) {
        // Callbacks of any other type receive nothing.
        if (callback instanceof SkynetConsultManager.SendConsultCallback) {
            ((SkynetConsultManager.SendConsultCallback)callback).onSendSuccess(msg);
        }
    }

    @Override
    protected void notifySendFailed(MessageEntity msg, int errorCode, String message,
                                    SimpleImManager.BaseSendMessageCallback callback) {
        LogUtils.logError(SkynetConsultMessageSendHandler.class,"handleSendFailed", "");
        if (callback instanceof SkynetConsultManager.SendConsultCallback) {
            ((SkynetConsultManager.SendConsultCallback)callback).onSendFailed(msg, errorCode, message);
        }
    }

    @Override
    protected void handleSendFailed(MessageEntity msg, ChatMessage chatMsg, int errorCode, String message,
                                    SimpleImManager.BaseSendMessageCallback callback) {
        LogUtils.logError(SkynetConsultMessageSendHandler.class,"notifySendFailed", "");
        // Other callback types return before anything changes, so the message keeps its status and
        // is not saved; for consult callbacks it is marked status 1, saved as a sender save, then
        // reported.
        if (!(callback instanceof SkynetConsultManager.SendConsultCallback)) {
            return;
        }
        SkynetConsultManager.SendConsultCallback consultCallback = (SkynetConsultManager.SendConsultCallback)callback;
        msg.setSendStatus(1);
        saveMessage(msg, true);
        consultCallback.onSendFailed(msg, errorCode, message);
    }

    @Override
    protected void handleUploadImageFailed(MessageEntity msg, SimpleImManager.BaseSendMessageCallback callback) {
        LogUtils.logError(SkynetConsultMessageSendHandler.class,"handleUploadImageFailed", "");
        // The status and save apply whatever the callback type; only consult callbacks are told,
        // with error code -6.
        msg.setSendStatus(1);
        saveMessage(msg, true);
        if (callback instanceof SkynetConsultManager.SendConsultCallback) {
            ((SkynetConsultManager.SendConsultCallback)callback).onSendFailed(msg, -6, "upload image to server failed!");
        }
    }

    @Override
    protected void handleUploadAudioFailed(MessageEntity msg, SimpleImManager.BaseSendMessageCallback callback) {

    }

    @Override
    protected void handleUploadProgressChanged(float progress, SimpleImManager.BaseSendMessageCallback callback) {
        if (callback instanceof SkynetConsultManager.SendConsultCallback){
            ((SkynetConsultManager.SendConsultCallback)callback).onProgressChanged(progress);
        }
    }

    @Override
    protected void saveMessage(MessageEntity msg, boolean showNotify) {
        // fromSender is true, so the manager stores the message and session but skips the
        // new-message check.
        mManager.saveAndUpdateSession(msg, true, showNotify);
    }

    @Override
    protected int getImageUploadType(MessageEntity msg){
        // A null message gives upload type 0.
        return (msg == null) ? 0 : msg.getUploadType();
    }

    /**
     * 发送网校消息
     * @param msgTmp 消息
     */
    @Override
    public void sendMessage(ChatMessage msgTmp, final MessageEntity msg,
                            final SimpleImManager.BaseSendMessageCallback callback) {
        LogUtils.logInfo(SkynetConsultMessageSendHandler.class,"sendMessage", "msgModel=" + (msgTmp == null ? "" : msgTmp.toString()));
        // Anything other than a ConsultMessageModel is dropped without calling the callback.
        if (!(msgTmp instanceof ConsultMessageModel)) {
            return;
        }
        ConsultMessageModel msgModel = (ConsultMessageModel)msgTmp;
        SkynetConsultMessageManager.getInstance().sendConsultMessage(msgModel,
                new SkynetConsultMessageManager.ConsultSendListener() {
            @Override
            public void onSendSuccess(ConsultMessageModel msgModel) {
                LogUtils.logInfo(SkynetConsultMessageSendHandler.class,"sendMessage", "onSendSuccess");
                // Base-class success handling runs with the returned model before the consult
                // callback hears of it.
                handleSendMessageSuccess(msg, msgModel);
                notifySendSuccess(msg, callback);
            }

            @Override
            public void onSendFailed(ConsultMessageModel msgModel, int errorCode, String msgInfo) {
                LogUtils.logInfo(SkynetConsultMessageSendHandler.class,"sendMessage", "onSendFailed errCode=" + errorCode + ", errMsg=" + msgInfo);
                // Goes through handleSendFailed, which saves the message with status 1 before
                // reporting.
                handleSendFailed(msg, msgModel, errorCode, msgInfo, callback);
            }
        });
    }

    /**
     * 构造发送消息
     */
    private ConsultTextMessage buildSendTextMessage(MessageEntity msg){
        LogUtils.logInfo(SkynetConsultMessageSendHandler.class,"buildSendTextMessage", "");
        ConsultTextMessage chatMsg = new ConsultTextMessage();
        // Whole seconds since the epoch, cast to int; for example, 5,999 ms would become 5.
        int time = (int)(System.currentTimeMillis() / 1000L);
        chatMsg.setFromId(msg.getFromId());
        chatMsg.setToId(msg.getToId());
        chatMsg.setChanceId(msg.getChanceId());
        chatMsg.setSendTime(time);
        chatMsg.setMsgType(IMMessageHelper.getSkynetMsgType(msg.getContentType()));
        chatMsg.setContent(msg.getContent());
        chatMsg.setExtra(msg.getExtra());
        chatMsg.setFromIdentity(msg.getFromIdentity());
        chatMsg.setFromName(msg.getFromName());
        chatMsg.setToIdentity(msg.getToIdentity());
        chatMsg.setFromPortrait(msg.getFromPortrait());
        // Business type, consult id, business id and service are always sent as 0.
        chatMsg.setBizType(0);
        chatMsg.setConsultId(0);
        chatMsg.setBizId(0);
        chatMsg.setService(0);

        return chatMsg;
    }

    /**
     * Replaces the inherited context; the manager calls this right after constructing the sender.
     */
    public void setAppContext(Context context) {
        LogUtils.logInfo(SkynetConsultMessageSendHandler.class,"setAppContext", "");
        mAppContext = context;
    }

}
