/*
 * Drives the outgoing-message flow shared by concrete senders: each message is saved locally first
 * and then goes out through MessageManager. Image and audio sends first pass verifyMessage. They
 * then queue an upload task whose callback object holds this sender. handleUploadImageSuccess and
 * handleUploadAudioSuccess put the uploaded link into the entity's content and re-enter
 * sendTextMessage. On success, sendMessage rewrites the stored row with the server id, time and
 * status. Storage, failure handling, notification and building the wire message are left to
 * subclasses through the abstract hooks.
 */
package com.app.message.im.modules.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.TimeFormatException;

import app.im.manager.MessageManager;
import im.model.ChatMessage;
import com.app.core.utils.DensityUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.MainThreadPostUtils;
import com.app.message.im.common.ParseUtils;
import com.app.message.im.manager.FileUploadManager;
import com.app.message.im.manager.ImageUploadManager;
import com.app.message.im.manager.SimpleImManager.BaseSendMessageCallback;
import com.app.message.im.modules.image.ImageUploadTask;
import com.app.message.im.modules.upload.AudioUploadTask;
import com.app.message.im.modules.upload.model.AudioLinkModel;

public abstract class BaseMessageSender {

    /**
     * Used for network checks, account flags, resources and database helpers; nothing in this
     * class assigns it, so a subclass must.
     */
    protected Context mAppContext;

    public void sendTextMessage(final MessageEntity entity, final BaseSendMessageCallback callback){
        LogUtils.logInfo(getClass(),"sendTextMessage","entity=" + (entity == null ? "" : entity.toString()));
        // A null entity is only logged and no callback fires.
        if(entity == null) return;
        // Saved before sending so the message exists locally while the send is in flight, with the
        // session updated as well.
        saveMessage(entity,true);
        final ChatMessage sendMessage = getSendMessage(entity);
        sendMessage(sendMessage,entity,callback);
    }

    public void sendImageMessage(final MessageEntity entity, final BaseSendMessageCallback callback){
        LogUtils.logInfo(getClass(),"sendImageMessage",
                "imagePath=" + (entity == null ? "" : entity.getLocalPath()));
        // False covers both a failure and the case where content already holds a link; in that
        // case verifyMessage has already sent the message as text.
        if(!verifyMessage(entity,callback)) return;
        saveMessage(entity,true);

        // The subclass picks the upload type; 0 makes the task compress the image first.
        ImageUploadManager.getInstance().addUploadTask(new ImageUploadTask(getImageUploadType(entity),entity.getLocalPath(),
                new UploadImageCallbackImpl(entity,this,callback)));
    }

    public void sendAudioMessage(MessageEntity entity, final BaseSendMessageCallback callback) {
        LogUtils.logInfo(getClass(),"sendAudioMessage",
                "audioPath=" + (entity == null ? "" : entity.getLocalPath()));
        if(!verifyMessage(entity,callback)) return;
        saveMessage(entity, true);
        FileUploadManager.getInstance().addUploadTask(new AudioUploadTask(entity.getLocalPath(),
                new UploadAudioCallbackImpl(entity,this,callback)));
    }

    public void sendRevokeMessage(final MessageEntity entity,final BaseSendMessageCallback callback){
        LogUtils.logInfo(getClass(),"sendRevokeMessage","entity=" + (entity == null ? "" : entity.toString()));
        if(entity == null) return;
        ChatMessage sendMessage = getRevokeSendMessage(entity);
        // The base getRevokeSendMessage returns null, so revoking does nothing unless a subclass
        // overrides it.
        if(sendMessage == null) return;
        // The stored long id is cast to int for the wire message.
        sendMessage.setMsgId((int)entity.getMessageId());
        // Unlike sendMessage, revoke skips the network check, and its failures go straight to
        // notifySendFailed, bypassing handleSendFailed.
        MessageManager.getInstance().sendMessage(sendMessage, new MessageManager.SendCallback() {
            @Override
            public void onSendSuccess(ChatMessage chatMessage) {
                LogUtils.logInfo(BaseMessageSender.class,"sendRevokeMessage","onSendSuccess");
                handleRevokeSuccess(entity);
                notifySendSuccess(entity,callback);
            }

            @Override
            public void onSendFailed(ChatMessage chatMessage, int i, String s) {
                LogUtils.logInfo(BaseMessageSender.class,"sendRevokeMessage","onSendFailed " + "errCode=" + i + ", errMsg=" + s);
                notifySendFailed(entity,i,s,callback);
            }
        });
    }

    public void sendMessage(final ChatMessage chatMessage, final MessageEntity entity,final BaseSendMessageCallback callback){
        LogUtils.logInfo(getClass(),"sendMessage","entity=" + (entity == null ? "" : entity.toString()));
        if(chatMessage == null) return;
        // With no network, the user gets a toast and the send fails locally with code -4 and an
        // empty message, without contacting MessageManager.
        if(!DensityUtils.isNetworkConnected(mAppContext)) {
            LogUtils.logInfo(getClass(),"sendMessage","network is not available!");
            MainThreadPostUtils.toast(StringResources.txt_network_not_available);
            handleSendFailed(entity,chatMessage,-4,"",callback);
            return;
        }
        MessageManager.getInstance().sendMessage(chatMessage,new MessageManager.SendCallback() {
            @Override
            public void onSendSuccess(ChatMessage chatMessage) {
                LogUtils.logInfo(BaseMessageSender.class,"sendMessage","onSendSuccess");
                // The stored row is rewritten before the caller is notified, so listeners see the
                // final id and status.
                handleSendMessageSuccess(entity,chatMessage);
                notifySendSuccess(entity,callback);
            }

            @Override
            public void onSendFailed(ChatMessage chatMessage, int errCode, String errMsg) {
                LogUtils.logInfo(BaseMessageSender.class,"sendMessage","onSendFailed " + "errCode=" + errCode + ", errMsg=" + errMsg);
                handleSendFailed(entity,chatMessage,errCode,errMsg,callback);
            }
        });
    }



    abstract protected void notifySendFailed(final MessageEntity entity, int errCode, String errMsg,BaseSendMessageCallback callBack);
    abstract protected void notifySendSuccess(final MessageEntity entity,BaseSendMessageCallback callback);
    abstract protected  void saveMessage(final MessageEntity entity , boolean shouldUpdateSession);
    abstract protected  void handleSendFailed(final MessageEntity entity, final ChatMessage model, final int errCode, final String errMsg, final BaseSendMessageCallback callback);
    abstract protected void handleUploadAudioFailed(final MessageEntity entity,final BaseSendMessageCallback callback);
    abstract protected void handleUploadImageFailed(final MessageEntity entity,final BaseSendMessageCallback callback);
    abstract protected void handleUploadProgressChanged(final float progress,final BaseSendMessageCallback callback);
    abstract protected int getImageUploadType(MessageEntity entity);
    abstract protected  ChatMessage getSendMessage(MessageEntity entity);

    /**
     * Returns 3 when flag T is set, else 2 when flag S is set, else 1; T wins if both are set.
     */
    protected int getSenderIdentity(){
        int sendIdentity = 1;
        if (AccountUtils.isFlagT(mAppContext)){
            sendIdentity = 3;
        } else{
            if (AccountUtils.isFlagS(mAppContext)){
                sendIdentity = 2;
            }
        }
        return sendIdentity;
    }

    protected ChatMessage getRevokeSendMessage(MessageEntity entity){
        return null;
    }

    protected void handleSendMessageSuccess(MessageEntity messageEntity,ChatMessage model) {
        LogUtils.logInfo(getClass(),"handleSendMessageSuccess","");
        // The row saved before sending is removed, then saved again below with the server id,
        // status 3 and server time.
        IMDBHelper.removeMsgFromDB(mAppContext, messageEntity);
        messageEntity.setSendStatus(3);
        messageEntity.setMessageId((long) model.getMsgId());
        try {
            // getCreated is scaled by 1000, so 5 becomes 5000 ms; if formatting fails or yields
            // empty text, the earlier time is kept.
            String time = TimeUtils.formatDateTimeMillis(model.getCreated() * 1000L);
            if(!TextUtils.isEmpty(time)){
                messageEntity.setMessageTime(time);
            }
        } catch (TimeFormatException e) {
            //不影响现有流程
        }
        saveMessage(messageEntity,true);
        // For content type 5, the extra record is rebuilt from the content under the new id. The
        // old extra's local path and positive duration carry over.
        if (messageEntity.getContentType() == 5) {
            MessageExtraEntity extra = ParseUtils.parseMultimediaMsgExtra(messageEntity.getContent(), (int)messageEntity.getMessageId());
            if (extra != null) {
                MessageExtraEntity oldExtra =messageEntity.getMessageExtraEntity();
                if (oldExtra != null) {
                    if (!TextUtils.isEmpty(oldExtra.getLocalPath())) {
                        extra.setLocalPath(oldExtra.getLocalPath());
                    }
                    if (oldExtra.getDuration() > 0) {
                        extra.setDuration(oldExtra.getDuration());
                    }
                }
                IMDBHelper.saveMessageExtra(mAppContext, extra);
            }
        }
    }

    protected void handleUploadAudioSuccess(final MessageEntity entity,final AudioLinkModel audio,final BaseSendMessageCallback callback) {
        LogUtils.logInfo(getClass(),"handleUploadAudioSuccess","");
        if (audio == null) {
            return;
        }
        // A null audio link returns silently, leaving the saved message unsent and the callback
        // not called.
        entity.setContent(IMMessageHelper.buildAudioContent(audio));
        sendTextMessage(entity,callback);
    }

    protected void handleUploadImageSuccess(final MessageEntity entity,final ImageLinkEntity imageLinkEntity,final BaseSendMessageCallback callback) {
        LogUtils.logInfo(getClass(),"handleUploadImageSuccess","");
        if(imageLinkEntity == null) return;
        entity.setContent(imageLinkEntity.getLinkUrl());
        // Only images scanned as codes in group chats become content type 12; otherwise the
        // content type stays as it was.
        if (imageLinkEntity.getImageType() == 1 && entity.getMessageType() == ConsultType.GROUP.ordinal()) {//群聊二维码
            entity.setContentType(12);
        }
        sendTextMessage(entity,callback);
    }

    private boolean verifyMessage(final MessageEntity entity,final BaseSendMessageCallback callback){
        LogUtils.logInfo(getClass(),"verifyMessage","");
        // Code -7 reports a missing local path, and a null entity is passed on to notifySendFailed
        // as it is.
        if(entity == null || TextUtils.isEmpty(entity.getLocalPath())) {
            notifySendFailed(entity,-7,"File Not Exists",callback);
            return false;
        } else if (!TextUtils.isEmpty(entity.getContent())) {
            sendTextMessage(entity, callback);
            return false;
        }
        return true;
    }


    /**
     * Replaces the stored message with the revoke tip text as content type 13, then refreshes the
     * session from it.
     */
    protected void handleRevokeSuccess(MessageEntity entity){
        LogUtils.logInfo(getClass(),"handleRevokeSuccess","");
        IMDBHelper.removeMsgFromDB(mAppContext, entity);
        entity.setContent(mAppContext.getResources().getString(StringResources.txt_tip_revoke_message));
        entity.setContentType(13);
        IMDBHelper.saveMsgToDB(mAppContext, entity);
        IMDBHelper.updateSessionFromMsg(mAppContext, entity);
    }

}
