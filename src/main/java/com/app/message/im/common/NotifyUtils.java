/*
 * Builds MessageEntity objects locally for chat sessions: robot FAQ answers and welcome messages,
 * consult greetings, tips and notices, and an outgoing FAQ list request. Each builder reads the
 * clock once and derives both the formatted message time and the integer message id from that
 * single reading through TimeUtils. Most builders also reuse that id as the local id. Several
 * builders return null when their text argument is empty, so callers must handle null. saveNotify
 * is the only path here that persists anything: it builds a notice, writes it to the database, and
 * then updates the session from it.
 */
package com.app.message.im.common;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultFaqExtraEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.message.DrawableRes2;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.IMMessageHelper;
import com.app.message.StringResources;

public class NotifyUtils {
    /**
     * Builds a robot answer for a teacher consult and returns null when content is empty. The
     * sender name comes from the robot name string resource, the receiver is the current user's IM
     * id, and gradeId is stored as the order id.
     */
    public static MessageEntity buildFaqMsg(Context context, String content, int gradeId) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setContent(content);
        messageEntity.setFromName(context.getResources().getString(StringResources.im_consult_robot_name));
        // A single clock reading feeds both the formatted time and the id code, so the id and the
        // shown time of this message always come from the same instant.
        long nowTs = System.currentTimeMillis();
        String seconds = TimeUtils.formatDateTimeMillis(nowTs);
        int code = TimeUtils.generateCode(nowTs);
        messageEntity.setMessageId(code);
        // Status 4 is the value every builder in this class sets except buildShowListMsg, which
        // uses 2.
        messageEntity.setSendStatus(4);
        // The ordinal of ConsultType.TEACHER is what gets stored, so reordering that enum changes
        // the stored value.
        messageEntity.setMessageType(ConsultType.TEACHER.ordinal());
        messageEntity.setMessageTime(seconds);
        messageEntity.setToImId(SimpleImManager.getInstance().getMyImId());
        messageEntity.setOrderId(gradeId);
        // The portrait is stored as the string form of whatever UriUtil.getUriForResourceId returns for the drawable.
        messageEntity.setFromPortrait(UriUtil.getUriForResourceId(DrawableRes2.ic_robot_avatar).toString());
        return messageEntity;
    }

    /**
     * Builds the AI robot's welcome message. There is no empty check, because the text comes from
     * a string resource. Unlike buildFaqMsg, it explicitly sets content type 1, sender IM id -1
     * and sender identity 6.
     */
    public static MessageEntity buildAiWelcomeMsg(Context context, int gradeId) {
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setContent(context.getResources().getString(StringResources.ai_welcome));
        messageEntity.setFromName(context.getResources().getString(StringResources.ai_robot_name));
        long nowTs = System.currentTimeMillis();
        String seconds = TimeUtils.formatDateTimeMillis(nowTs);
        int code = TimeUtils.generateCode(nowTs);
        messageEntity.setMessageId(code);
        messageEntity.setSendStatus(4);
        messageEntity.setMessageType(ConsultType.TEACHER.ordinal());
        messageEntity.setMessageTime(seconds);
        messageEntity.setToImId(SimpleImManager.getInstance().getMyImId());
        messageEntity.setOrderId(gradeId);
        messageEntity.setContentType(1);
        messageEntity.setFromImId(-1);
        messageEntity.setFromIdentity(6);
        messageEntity.setFromPortrait(UriUtil.getUriForResourceId(DrawableRes2.robot_icon_sxd).toString());
        return messageEntity;
    }

    /**
     * 生成天网咨询需要的notifyMessage
     */
    public static MessageEntity buildSkynetConsultNotifyMessage(int childOrderId, String welcome, int fromImId, String name, String headImg) {
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setMessageType(ConsultType.SKYNET_CONSULT.ordinal());
        messageEntity.setContentType(1);
        messageEntity.setContent(welcome);
        long now = System.currentTimeMillis();
        String datetime = TimeUtils.formatDateTimeMillis(now);
        int id = TimeUtils.generateCode(now);
        messageEntity.setMessageId(id);
        messageEntity.setFromImId(fromImId);
        // The local id reuses the generated message id, so both identifiers are equal for this
        // locally made message.
        messageEntity.setLocalId(id);
        messageEntity.setSendStatus(4);
        messageEntity.setMessageTime(datetime);
        messageEntity.setToImId(SimpleImManager.getInstance().getMyImId());
        messageEntity.setOrderId(childOrderId);
        messageEntity.setFromName(name);
        messageEntity.setFromPortrait(headImg);
        return messageEntity;
    }

    /**
     * Builds a text tip (content type 1) addressed to sessionId and returns null for empty
     * notifyContent. The service messageType is converted to a local session type by
     * IMMessageHelper. objectId becomes the sender IM id and userId the sender identity.
     */
    public static MessageEntity buildConsultTipsMessage(Context context, int messageType, int objectId, int userId, String userName, String portrait, int sessionId, int gradeId, String notifyContent) {
        if (TextUtils.isEmpty(notifyContent)) {
            return null;
        }

        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setMessageType(IMMessageHelper.getSessionTypeByService(messageType));
        messageEntity.setContentType(1);
        messageEntity.setContent(notifyContent);
        long now = System.currentTimeMillis();
        String datetime = TimeUtils.formatDateTimeMillis(now);
        int id = TimeUtils.generateCode(now);
        messageEntity.setMessageId(id);
        messageEntity.setFromImId(objectId);
        messageEntity.setFromIdentity(userId);
        messageEntity.setLocalId(id);
        messageEntity.setSendStatus(4);
        messageEntity.setMessageTime(datetime);
        messageEntity.setToImId(sessionId);
        messageEntity.setOrderId(gradeId);
        messageEntity.setFromName(userName);
        messageEntity.setFromPortrait(portrait);

        return messageEntity;
    }

    /**
     * 天网咨询状态变化的msg
     */
    public static MessageEntity buildSkynetConsultStatusChangeNotifyMessage(int objectId, int gradeId, int userId, String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setMessageType(ConsultType.SKYNET_CONSULT.ordinal());
        messageEntity.setContentType(6);
        messageEntity.setContent(content);
        long now = System.currentTimeMillis();
        String datetime = TimeUtils.formatDateTimeMillis(now);
        int id = TimeUtils.generateCode(now);
        messageEntity.setMessageId(id);
        messageEntity.setFromImId(userId);
        messageEntity.setLocalId(id);
        messageEntity.setSendStatus(4);
        messageEntity.setMessageTime(datetime);
        messageEntity.setToImId(objectId);
        messageEntity.setOrderId(gradeId);

        return messageEntity;
    }

    /**
     * Builds a content-type-6 notice for the session objectId of the given type, and returns null
     * when the text is empty.
     */
    public static MessageEntity buildNotifyMessage(Context context, ConsultType type, long objectId, String notifyContent) {
        if (TextUtils.isEmpty(notifyContent)) {
            return null;
        }

        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setContentType(6);
        messageEntity.setContent(notifyContent);
        long now = System.currentTimeMillis();
        String datetime = TimeUtils.formatDateTimeMillis(now);
        int id = TimeUtils.generateCode(now);
        messageEntity.setMessageId(id);

        // Only SINGLE sessions record the current user as the sender; every other type uses sender
        // IM id -1.
        if (type == ConsultType.SINGLE) {
            messageEntity.setFromImId(SimpleImManager.getInstance().getMyImId());
        } else {
            messageEntity.setFromImId(-1);
        }
        messageEntity.setMessageType(type.ordinal());
        messageEntity.setLocalId(id);
        messageEntity.setSendStatus(4);
        messageEntity.setMessageTime(datetime);
        // objectId is narrowed to int, so it must fit in int range; a larger value would wrap.
        messageEntity.setToImId((int) objectId);

        return messageEntity;
    }

    /**
     * Builds the notice, saves it, and only then updates the session from it. It returns the same
     * entity, which is null when the text was empty.
     */
    public static MessageEntity saveNotify(Context context, ConsultType type, long objectId, String notifyContent) {
        MessageEntity messageEntity = buildNotifyMessage(context, type, objectId, notifyContent);
        IMDBHelper.saveMsgToDB(context, messageEntity);
        IMDBHelper.updateSessionFromMsg(context, messageEntity);
        return messageEntity;
    }

    /**
     * Builds the current user's outgoing FAQ list request in the teacher consult for gradeId,
     * which serves as both the receiver IM id and the order id. Sender name, app user id and
     * identity all come from AccountUtils for this context.
     */
    public static MessageEntity buildShowListMsg(Context context, int gradeId, String content, int consultId) {
        MessageEntity entity = new MessageEntity();
        long curTime = System.currentTimeMillis();
        String dateTime = TimeUtils.formatDateTimeMillis(curTime);
        int code = TimeUtils.generateCode(curTime);
        entity.setMessageId(code);
        entity.setLocalId(code);
        entity.setFromImId(SimpleImManager.getInstance().getMyImId());
        entity.setToImId(gradeId);
        entity.setMessageTime(dateTime);
        entity.setFromAppUserId(AccountUtils.getUserIdInt(context));
        entity.setContent(content);
        entity.setMessageType(ConsultType.TEACHER.ordinal());
        entity.setSendStatus(2);
        entity.setContentType(1);
        entity.setOrderId(gradeId);
        entity.setFromName(AccountUtils.getNickName(context));
        entity.setFromIdentity(AccountUtils.getUserIdInt(context));
        // The FAQ extra carries enter type 100, with consultId as its message id.
        ConsultFaqExtraEntity entityFaqExtraEntity = new ConsultFaqExtraEntity();
        entityFaqExtraEntity.setEnterType(100);
        entityFaqExtraEntity.setMsgId(consultId);
        entity.setConsultFaqExtraEntity(entityFaqExtraEntity);
        return entity;
    }

    /**
     * Wraps buildConsultNotifyMessage. When a notice was built, it switches the content type to -1
     * and stores ext in the local path field. An empty notifyContent still yields null.
     */
    public static MessageEntity buildConsultActiveNotifyMessage(Context context, int messageType, int objectId, String notifyContent, String ext) {
        MessageEntity messageEntity = buildConsultNotifyMessage(context, messageType, objectId, notifyContent);
        if (messageEntity != null) {
            messageEntity.setContentType(-1);
            messageEntity.setLocalPath(ext);
        }
        return messageEntity;
    }

    /**
     * Builds a content-type-6 consult notice sent by the current user. objectId fills both the
     * receiver IM id and the order id, and the service messageType is mapped to a local session
     * type.
     */
    public static MessageEntity buildConsultNotifyMessage(Context context, int messageType, int objectId, String notifyContent) {
        if (TextUtils.isEmpty(notifyContent)) {
            return null;
        }

        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setMessageType(IMMessageHelper.getSessionTypeByService(messageType));
        messageEntity.setContentType(6);
        messageEntity.setContent(notifyContent);
        long now = System.currentTimeMillis();
        String datetime = TimeUtils.formatDateTimeMillis(now);
        int id = TimeUtils.generateCode(now);
        messageEntity.setMessageId(id);
        messageEntity.setFromImId(SimpleImManager.getInstance().getMyImId());
        messageEntity.setLocalId(id);
        messageEntity.setSendStatus(4);
        messageEntity.setMessageTime(datetime);
        messageEntity.setToImId(objectId);
        messageEntity.setOrderId(objectId);

        return messageEntity;
    }
}
