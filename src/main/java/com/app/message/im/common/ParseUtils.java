/*
 * Converts server JSON objects into the app's local entities: chat messages, session rows, groups
 * and members, user profiles, consult sessions, attachment extras, and an unread-count map. Each
 * parser returns null when its input is null, or empty for the string and array parsers. Otherwise
 * they read through org.json opt getters, so missing keys become 0 or an empty string rather than
 * errors. Server timestamps arrive in seconds and are multiplied by 1000 before TimeUtils formats
 * them; four session parsers substitute the current time when the timestamp is missing or
 * non-positive. Message parsers map server type codes through IMMessageHelper. The session-summary
 * parsers attach a multimedia extra once content, id and content type are set.
 */
package com.app.message.im.common;

import android.text.TextUtils;

import com.app.core.ConsultType;
import com.app.core.converter.TopStatus;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.TimeUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.CommonOfflineNotifyModel;
import com.app.message.im.modules.message.IMMessageHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtils {

    /**
     * Reads a legacy offline notice: its type, its creation time, and an optional message_content
     * object whose user, group and forbidden fields go into a nested content model. Without that
     * object, the content stays unset.
     */
    @Deprecated
    public static CommonOfflineNotifyModel parseSingleOfflineMessage(JSONObject object) {
        if (object == null) {
            return null;
        }
        CommonOfflineNotifyModel messageEntity = new CommonOfflineNotifyModel();
        messageEntity.setMsgType(object.optInt("message_type"));
        messageEntity.setCreate(object.optString("create_ts"));

        JSONObject contentObject = object.optJSONObject("message_content");

        if (contentObject != null) {
            CommonOfflineNotifyModel.OfflineMsgContentModel contentModel = new CommonOfflineNotifyModel.OfflineMsgContentModel();
            contentModel.setUserId(contentObject.optInt("user_id"));
            contentModel.setDegree(contentObject.optInt("degree"));
            contentModel.setCreatorId(contentObject.optInt("creator_id"));
            contentModel.setForbidden(contentObject.optInt("forbidden"));
            contentModel.setGroupId(contentObject.optInt("group_id"));
            contentModel.setUserName(contentObject.optString("user_name"));

            messageEntity.setContent(contentModel);
        }
        return messageEntity;
    }

    /**
     * Parses one chat message. For GROUP the receiver is group_id; for any other type it is
     * receiver_id. The result is whatever IMMessageHelper.checkRevokeMessage returns for the
     * message's display_mode.
     */
    public static MessageEntity parseSingleMessage(JSONObject object, ConsultType consultType) {
        if (object == null) {
            return null;
        }
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setFromImId(object.optInt("sender_id"));
        if (consultType == ConsultType.GROUP) {
            messageEntity.setToImId(object.optInt("group_id"));
        } else {
            messageEntity.setToImId(object.optInt("receiver_id"));
        }
        long datetime = object.optLong("create_ts");
        // create_ts is in seconds, so 90 becomes 90,000 ms before formatting. A missing value
        // gives 0 and is formatted as is; there is no current-time fallback here, unlike the
        // session parsers.
        String seconds = TimeUtils.formatDateTimeMillis(datetime * 1000);
        messageEntity.setMessageTime(seconds);
        messageEntity.setContent(object.optString("message_data"));
        // Server message_type codes go through getLocalDisplayType, so the stored content type is
        // the helper's code, not the raw server value.
        messageEntity.setContentType(IMMessageHelper.getLocalDisplayType(object.optInt("message_type")));
        messageEntity.setMessageId(object.optInt("message_id"));
        // Status 3 is set by every message parser in this class.
        messageEntity.setSendStatus(3);
        messageEntity.setFromName(object.optString("sender_name"));
        messageEntity.setSenderDegree(object.optInt("sender_degree"));
        return IMMessageHelper.checkRevokeMessage(object.optInt("display_mode"), messageEntity);
    }

    /**
     * 解析了groupId
     */
    public static GroupMemberEntity parseMemberItem(int groupId, JSONObject object) {
        if (object == null) {
            return null;
        }
        GroupMemberEntity memberEntity = new GroupMemberEntity();
        memberEntity.setForbidden(object.optInt("forbidden"));
        int id = object.optInt("id");
        memberEntity.setUserId(id);
        memberEntity.setGroupId(groupId);
        memberEntity.setMemberDegree(object.optInt("member_degree"));
        memberEntity.setMemberType(object.optInt("member_type"));
        memberEntity.setNickName(object.optString("name"));
        memberEntity.setUserName(object.optString("userName"));
        memberEntity.setHeadImg(object.optString("headImg"));
        return memberEntity;
    }

    /**
     * 解析成员信息
     */
    public static GroupMemberEntity parseMemberInfoFromSession(JSONObject object) {
        if (object == null) {
            return null;
        }
        GroupMemberEntity memberEntity = new GroupMemberEntity();
        memberEntity.setUserId(object.optInt("last_message_user_id"));
        memberEntity.setGroupId(object.optInt("object_id"));
        memberEntity.setMemberDegree(object.optInt("sender_degree"));
        memberEntity.setNickName(object.optString("sender_name"));
        memberEntity.setUserName(object.optString("lastUserName"));
        memberEntity.setHeadImg(object.optString("lastUserheadImg"));

        return memberEntity;
    }

    /**
     * Builds the last sender's profile from a session row, where lastUserId is the app user id and
     * last_message_user_id is the IM id.
     */
    public static UserInfoEntity parseUserInfoFromSession(JSONObject object) {
        if (object == null) {
            return null;
        }
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        userInfoEntity.setId(object.optInt("lastUserId"));
        userInfoEntity.setHeadImg(object.optString("lastUserheadImg"));
        userInfoEntity.setVip(object.optInt("lastUserIsVip"));
        userInfoEntity.setNickName(object.optString("lastNickName"));
        userInfoEntity.setUserImId(object.optInt("last_message_user_id"));

        return userInfoEntity;
    }

    /**
     * 解析成员信息
     */
    public static UserInfoEntity parseUserFromMemberInfo(JSONObject object) {
        if (object == null) {
            return null;
        }
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        userInfoEntity.setUserImId(object.optInt("id"));
        userInfoEntity.setHeadImg(object.optString("headImg"));
        userInfoEntity.setId(object.optInt("userId"));
        userInfoEntity.setNickName(object.optString("userNickName"));
        userInfoEntity.setVip(object.optInt("isVip"));

        return userInfoEntity;
    }

    /**
     * Builds a profile from a user lookup: imageUrl becomes the head image, imUserId the IM id,
     * and userName the account.
     */
    public static UserInfoEntity parseSingleUser(JSONObject object) {
        if (object == null) {
            return null;
        }
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        userInfoEntity.setId(object.optInt("userId"));
        userInfoEntity.setNickName(object.optString("nickName"));
        userInfoEntity.setHeadImg(object.optString("imageUrl"));
        userInfoEntity.setVip(object.optInt("isVip"));
        userInfoEntity.setUserImId(object.optInt("imUserId"));
        userInfoEntity.setBirthday(object.optString("birthday"));
        userInfoEntity.setUserAccount(object.optString("userName"));
        userInfoEntity.setAddress(object.optString("address"));

        return userInfoEntity;
    }

    /**
     * Turns a session row into its last message. Common fields are set first, including
     * messageType from session_type, because the GROUP and SINGLE branches below read that type
     * back to pick extra fields.
     */
    public static MessageEntity parseMsgFromSession(JSONObject object) {
        if (object == null) {
            return null;
        }
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setMessageId(object.optInt("last_message_id"));
        messageEntity.setToImId(object.optInt("object_id"));
        messageEntity.setContent(object.optString("last_message_content"));
        messageEntity.setContentType(IMMessageHelper.getLocalDisplayType(object.optInt("last_message_type")));
        messageEntity.setSendStatus(3);
        messageEntity.setFromName(object.optString("lastNickName"));
        messageEntity.setFromImId(object.optInt("last_message_user_id"));
        messageEntity.setFromAppUserId(object.optInt("lastUserId"));
        messageEntity.setMessageType(IMMessageHelper.getLocalSessionType(object.optInt("session_type")));
        long datetime = object.optLong("last_message_ts");
        // A missing or non-positive last_message_ts falls back to the current time; otherwise the
        // seconds are scaled to milliseconds, so 60 becomes 60,000.
        if (datetime <= 0) {
            messageEntity.setMessageTime(TimeUtils.formatDateTimeMillis(System.currentTimeMillis()));
        } else {
            messageEntity.setMessageTime(TimeUtils.formatDateTimeMillis(datetime * 1000));
        }
        // For groups, sender_name replaces the lastNickName set earlier as the sender name, and
        // lastUserIsVip is stored as the sender identity.
        if (messageEntity.getMessageType() == ConsultType.GROUP.ordinal()) {
            messageEntity.setSessionName(object.optString("group_name"));
            messageEntity.setFromName(object.optString("sender_name"));
            messageEntity.setSenderDegree(object.optInt("sender_degree"));
            messageEntity.setFromIdentity(object.optInt("lastUserIsVip"));
        } else if (messageEntity.getMessageType() == ConsultType.SINGLE.ordinal()) {
            messageEntity.setSessionName(object.optString("objectNickName"));
            messageEntity.setToAppUserId(object.optInt("objectUserId"));
            messageEntity.setToIdentity(object.optInt("objectIsVip"));
            // When the sender IM id equals the entity's session id, the receiver is set to the
            // current user's IM id.
            if (messageEntity.getFromImId() == messageEntity.getSessionId()) {
                messageEntity.setToImId(SimpleImManager.getInstance().getMyImId());
            }
        }
        // Runs only after content, message id and content type are set, because it reads all
        // three. The message id is narrowed to int, and a null result leaves the extra unset.
        MessageExtraEntity entity = IMMessageHelper.checkMultimediaMsg(SimpleImManager.getInstance().getAppContext(), messageEntity.getContent(), (int) messageEntity.getMessageId(), messageEntity.getContentType(), false);
        if (entity != null) {
            messageEntity.setExtraEntity(entity);
        }
        messageEntity.setFromAppUserName(object.optString("lastUserName"));
        messageEntity.setFromPortrait(object.optString("lastUserheadImg"));
        // The returned entity is whatever IMMessageHelper.checkMessage yields for
        // last_message_display_mode.
        return IMMessageHelper.checkMessage(object.optInt("last_message_display_mode"), messageEntity);
    }

    /**
     * 解析教师咨询 im消息会话列表聊天记录
     */
    public static MessageEntity parseMsgTeacherConsultSession(JSONObject object) {
        if (object == null) {
            return null;
        }

        int messageId = object.optInt("last_message_id");
        // A missing last_message_id reads as 0, so any row without a positive message id yields
        // null rather than an empty message.
        if (messageId <= 0) {
            return null;
        }

        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setMessageId(messageId);
        messageEntity.setOrderId(object.optInt("order_id"));
        messageEntity.setGroupId(object.optInt("consult_id"));
        messageEntity.setFromImId(object.optInt("last_message_sender_id"));
        messageEntity.setFromIdentity(object.optInt("last_message_sender_identity"));
        messageEntity.setContent(object.optString("last_message_data"));
        messageEntity.setContentType(IMMessageHelper.getLocalDisplayType(object.optInt("last_message_type")));
        messageEntity.setSendStatus(3);
        messageEntity.setMessageType(ConsultType.TEACHER.ordinal());
        long datetime = object.optLong("last_message_create_ts");
        if (datetime <= 0) {
            messageEntity.setMessageTime(TimeUtils.formatDateTimeMillis(System.currentTimeMillis()));
        } else {
            messageEntity.setMessageTime(TimeUtils.formatDateTimeMillis(datetime * 1000));
        }

        MessageExtraEntity entity = IMMessageHelper.checkMultimediaMsg(SimpleImManager.getInstance().getAppContext(), messageEntity.getContent(),
                (int) messageEntity.getMessageId(), messageEntity.getContentType(), false);
        if (entity != null) {
            messageEntity.setExtraEntity(entity);
        }

        messageEntity.setFromAppUserName(object.optString("lastUserName"));
        messageEntity.setFromPortrait(object.optString("lastUserheadImg"));

        return messageEntity;
    }

    /**
     * 解析天网咨询 im消息会话列表聊天记录
     */
    public static MessageEntity parseMsgSkynetConsultSession(JSONObject object) {
        if (object == null) {
            return null;
        }

        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setOrderId(object.optInt("chance_id"));
        messageEntity.setMessageId(object.optInt("last_message_id"));
        messageEntity.setContent(object.optString("last_message_data"));
        messageEntity.setContentType(IMMessageHelper.getLocalDisplayType(object.optInt("last_message_type")));
        messageEntity.setSendStatus(3);
        messageEntity.setMessageType(ConsultType.SKYNET_CONSULT.ordinal());
        long datetime = object.optLong("last_message_create_ts");
        if (datetime <= 0) {
            messageEntity.setMessageTime(TimeUtils.formatDateTimeMillis(System.currentTimeMillis()));
        } else {
            messageEntity.setMessageTime(TimeUtils.formatDateTimeMillis(datetime * 1000));
        }

        MessageExtraEntity entity = IMMessageHelper.checkMultimediaMsg(SimpleImManager.getInstance().getAppContext(), messageEntity.getContent(),
                (int) messageEntity.getMessageId(), messageEntity.getContentType(), false);
        if (entity != null) {
            messageEntity.setExtraEntity(entity);
        }

        messageEntity.setFromAppUserName(object.optString("lastUserName"));
        messageEntity.setFromPortrait(object.optString("lastUserheadImg"));
        messageEntity.setFromImId(object.optInt("last_message_sender_id"));
        messageEntity.setFromIdentity(object.optInt("last_message_sender_identity"));
        return messageEntity;

    }

    /**
     * Maps a consult session row keyed by chance_id, including the teacher name and image, the
     * currently allotted IM id, and the welcome text.
     */
    public static ConsultSessionEntity parseSkynetSessionItem(JSONObject object) {
        if (object == null) {
            return null;
        }
        ConsultSessionEntity consultSessionEntity = new ConsultSessionEntity();
        consultSessionEntity.setOrderId(object.optInt("chance_id"));
        consultSessionEntity.setProjectName(object.optString("secProjName"));
        consultSessionEntity.setSecProjId(object.optInt("familyId"));
        consultSessionEntity.setProjectImgUrl(object.optString("familyName"));
        consultSessionEntity.setLastMessageId(object.optInt("last_message_id"));
        consultSessionEntity.setUnreadMessageCount(object.optInt("unread"));
        consultSessionEntity.setTeacherName(object.optString("teacherName"));
        consultSessionEntity.setTeacherImgUrl(object.optString("teacherUrl"));
        consultSessionEntity.setCurrentAllotImId(object.optInt("currentAllotImid"));
        consultSessionEntity.setWelcome(object.optString("welcome"));
        return consultSessionEntity;
    }

    /**
     * Maps a consult session row keyed by order_id. The allotted IM id is always set to 0 rather
     * than read from the JSON.
     */
    public static ConsultSessionEntity parseConsultSessionItem(JSONObject object) {
        if (object == null) {
            return null;
        }
        ConsultSessionEntity entity = new ConsultSessionEntity();
        entity.setOrderId(object.optInt("order_id"));
        entity.setProjectName(object.optString("secProjName"));
        entity.setSecProjId(object.optInt("familyId"));
        entity.setProjectImgUrl(object.optString("familyName"));
        entity.setLastMessageId(object.optInt("last_message_id"));
        entity.setUnreadMessageCount(object.optInt("unread"));
        entity.setCurrentAllotImId(0);
        return entity;
    }

    public static GroupEntity parseGroupItem(JSONObject object) {
        if (object == null) {
            return null;
        }

        GroupEntity groupEntity = new GroupEntity();
        groupEntity.setCreatorId(object.optInt("creator_id"));
        groupEntity.setAllowDisturb(object.optInt("allow_disturb"));
        groupEntity.setGroupDescription(object.optString("group_descrp"));
        // group_id is read as an int and widened to the long id.
        long id = object.optInt("group_id");
        groupEntity.setId(id);

        groupEntity.setGroupName(object.optString("group_name"));
        groupEntity.setGroupPortrait(object.optString("group_portrait"));
        groupEntity.setGroupType(object.optInt("group_type"));
        groupEntity.setGroupStatus(object.optInt("group_status"));
        groupEntity.setForbidden(object.optInt("group_forbidden"));
        // Only an on_top value equal to TopStatus.ON_TOP's id pins the group; any other value maps
        // to CANCEL_ON_TOP.
        groupEntity.setOnTop(object.optInt("on_top") == TopStatus.ON_TOP.getId() ? TopStatus.ON_TOP : TopStatus.CANCEL_ON_TOP);
        return groupEntity;
    }

    /**
     * 解析群信息
     */
    public static GroupEntity parseGroupInfoFromSession(JSONObject object) {
        if (object == null) {
            return null;
        }
        GroupEntity groupEntity = new GroupEntity();
        groupEntity.setId((long) object.optInt("object_id"));
        groupEntity.setCreatorId(object.optInt("creator_id"));
        groupEntity.setGroupName(object.optString("group_name"));
        groupEntity.setGroupStatus(object.optInt("group_status"));
        groupEntity.setGroupPortrait(object.optString("group_portrait"));
        groupEntity.setGroupType(object.optInt("group_type"));
        groupEntity.setAllowDisturb(object.optInt("group_disturb"));
        groupEntity.setBeKicked(object.optInt("be_kicked"));
        return groupEntity;
    }

    /**
     * Builds a session row: object id, local session type from session_type, last message id and
     * time, unread count, and pin state, using the same on_top rule as parseGroupItem.
     */
    public static SessionEntity parseSessionItem(JSONObject object) {
        if (object == null) {
            return null;
        }
        SessionEntity sessionEntity = new SessionEntity();
        sessionEntity.setObjectId(object.optInt("object_id"));
        sessionEntity.setSessionType(IMMessageHelper.getLocalSessionType(object.optInt("session_type")));
        sessionEntity.setLastMessageId(object.optInt("last_message_id"));
        long datetime = object.optLong("last_message_ts");
        if (datetime <= 0) {
            sessionEntity.setLastMessageTime(TimeUtils.formatDateTimeMillis(System.currentTimeMillis()));
        } else {
            sessionEntity.setLastMessageTime(TimeUtils.formatDateTimeMillis(datetime * 1000));
        }
        sessionEntity.setUnreadMessageCount(object.optInt("unread_cnt"));
        sessionEntity.setOnTop(object.optInt("on_top") == TopStatus.ON_TOP.getId() ? TopStatus.ON_TOP : TopStatus.CANCEL_ON_TOP);

        return sessionEntity;
    }

    /**
     * 解析消息
     */
    public static ChatMessageToUserEntity parseOldSingleMessage(JSONObject object) {
        if (object == null) {
            return null;
        }
        ChatMessageToUserEntity messageToUserEntity = new ChatMessageToUserEntity();
        messageToUserEntity.setMessageId(object.optInt("messageId"));
        messageToUserEntity.setMessageType(object.optInt("messageType"));
        messageToUserEntity.setContent(object.optString("content"));
        messageToUserEntity.setFromUserId(object.optInt("fromUserId"));
        messageToUserEntity.setFromUserAccount(object.optString("fromUserAccount"));
        messageToUserEntity.setFromUserNickName(object.optString("fromUserNickName"));
        messageToUserEntity.setSendTime(object.optString("sendTime"));
        messageToUserEntity.setToUserId(object.optInt("toUserId"));
        messageToUserEntity.setToUserAccount(object.optString("toUserAccount"));
        messageToUserEntity.setToUserNickName(object.optString("toUserNickName"));
        if (messageToUserEntity.getMessageType() == 4) {
            messageToUserEntity.setFileName(object.optString("fileName"));
            messageToUserEntity.setFileSize(object.optInt("fileSize"));
            messageToUserEntity.setFileUrl(object.optString("fileUrl"));
        }
        if (messageToUserEntity.getMessageType() == 7) {
            messageToUserEntity.setScore(object.optInt("score"));
        }
        return messageToUserEntity;
    }

    /**
     * 解析后台返回的消息
     */
    public static MessageEntity parseSingleConsultMessage(JSONObject object, int gradeId) {
        if (object == null) {
            return null;
        }
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setOrderId(gradeId);
        messageEntity.setGroupId(object.optInt("consult_id"));
        messageEntity.setFromImId(object.optInt("from_id"));
        messageEntity.setFromIdentity(object.optInt("from_identity"));
        messageEntity.setContent(object.optString("message_data"));
        String sendTime = object.optString("message_datetime");
        // A non-empty message_datetime gets ":000" appended before it is stored; an empty or
        // missing one is stored as an empty string.
        messageEntity.setMessageTime(TextUtils.isEmpty(sendTime) ? "" : sendTime + ":000");
        messageEntity.setMessageId(object.optInt("message_id"));
        messageEntity.setContentType(IMMessageHelper.getLocalDisplayType(object.optInt("message_type")));
        messageEntity.setFromPortrait(object.optString("teacherHeadImage"));
        messageEntity.setFromName(object.optString("teacherName"));
        messageEntity.setToImId(object.optInt("to_id"));
        messageEntity.setToIdentity(object.optInt("to_identity"));
        messageEntity.setSendStatus(3);
        return messageEntity;
    }

    /**
     * Reads the attachment details of a multimedia message whose content is a JSON object string.
     * Content that is empty or does not start with "{" returns null without parsing. Malformed
     * JSON prints the stack trace and returns null, and missing sizes and durations default to 0.
     */
    public static MessageExtraEntity parseMultimediaMsgExtra(String content, int messageId) {
        if (TextUtils.isEmpty(content) || !content.startsWith("{")) {
            return null;
        }
        MessageExtraEntity entity = new MessageExtraEntity();
        JSONObject object = null;
        try {
            object = new JSONObject(content);
            entity.setMessageId(messageId);
            entity.setFileName(object.optString("fileName"));
            entity.setFileUrl(object.optString("fileUrl"));
            entity.setFileSize(object.optInt("fileSize", 0));
            entity.setDuration(object.optInt("duration", 0));
            entity.setImgUrl(object.optString("imgUrl"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return entity;
    }

    /**
     * Builds a map from childOrderId to unreadNum. A null or empty array gives null, not an empty
     * map. Entries that are not objects are skipped, and a repeated childOrderId keeps the later
     * entry's count.
     */
    public static Map<Integer, Integer> parseTeacherUnreadNumResp(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        Map<Integer, Integer> unreadNumMap = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                unreadNumMap.put(object.optInt("childOrderId"), object.optInt("unreadNum"));
            }
        }
        return unreadNumMap;
    }

}
