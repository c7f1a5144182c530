/*
 * Converts between the IM server's message and session type codes and the local codes. It also
 * rewrites message entities for revoked and shielded messages, builds JSON bodies for audio and
 * share messages, and keeps the database consistent when such messages arrive. Most methods are
 * pure mappings, while checkMultimediaMsg, handleRevokeMsg and handleShieldMsg write through
 * IMDBHelper. The current user's id comes from SimpleImManager.getMyImId. It decides the wording
 * of revoke text, whether a shielded message stays, and which party counts as the peer.
 */
package com.app.message.im.modules.message;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.OffLineEntity;
import com.app.core.greendao.imentity.SessionEntity;

import com.app.message.ArrayRes;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.ParseUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.upload.model.AudioLinkModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IMMessageHelper {

    /**
     * 检查此会话的模式是否为主讲模式
     * <p>
     * 如果为单聊则必定返回false
     */
    public static boolean checkIsMasterModeBySession(Context context, SessionEntity sessionEntity){
        // Only group sessions are looked up; a null context, a null session or any other session
        // type gives false.
        if (context == null || sessionEntity == null || sessionEntity.getSessionType() != ConsultType.GROUP.ordinal()){
            return false;
        }

        GroupEntity group = IMDBHelper.getSingleGroupFromDB(context, sessionEntity.getSessionId());

        // A group whose mode is 1 counts as master mode; a group missing from the database gives
        // false.
        return group != null && group.getMode() == 1;
    }

    /**
     * 根据消息的类型重新调整消息实体内容, 这里会更改传入的实体
     * @param msgType 消息的类型
     * @param msgEntity 消息的实体
     * @return 返回的是转换过的实体
     */
    public static MessageEntity checkMessage(int msgType, MessageEntity msgEntity){
        // Type 3 rewrites the entity in place. Type 4 may return null for a message sent by
        // someone else, so callers must handle a null result.
        if (msgType == 3){
            convertRevokeMessage(msgEntity);
        }else if (msgType == 4){
            msgEntity = convertSheldMessage(msgEntity);
        }

        return msgEntity;
    }

    /**
     * 检查是否为多媒体类型的消息,目前的多媒体类型有：文件,语音,视频
     * @param multimediaMsgType 4是文件,5是语音,8是视频
     */
    public static MessageExtraEntity checkMultimediaMsg(Context context, String msgBody, int msgId, int multimediaMsgType, boolean saveToDb) {
        // Any other type returns null without parsing; when saveToDb is true, the parsed extra is
        // saved before it is returned.
        if (multimediaMsgType != 4
                && multimediaMsgType != 5
                && multimediaMsgType != 8){
            return null;
        }

        MessageExtraEntity multimediaExtra = ParseUtils.parseMultimediaMsgExtra(msgBody, msgId);

        if (saveToDb){
            IMDBHelper.saveMessageExtra(context, multimediaExtra);
        }

        return multimediaExtra;
    }

    /**
     * 检查此消息是否为撤回的消息
     * @param msgEntity 消息的实体
     */
    public static MessageEntity checkRevokeMessage(int msgType, MessageEntity msgEntity){
        // Does the same as checkMessage but without the shield branch, so it never returns null
        // for a non-null entity.
        if (msgType == 3){
            convertRevokeMessage(msgEntity);
        }

        return msgEntity;
    }

    /**
     * 将普通消息变成撤回消息
     */
    private static MessageEntity convertRevokeMessage(@NonNull MessageEntity msgEntity){
        // The display type is set before the context check, so without a context the entity is
        // still marked as revoked but keeps its original content.
        msgEntity.setDisplayType(13);

        Context context = SimpleImManager.getInstance().getAppContext();
        if(context == null) {
            return msgEntity;
        }

        // The user's own message gets the plain revoke tip; anyone else's gets the formatted text
        // with the sender's name.
        msgEntity.setContent(msgEntity.getFromId() == SimpleImManager.getInstance().getMyImId() ?
                        context.getResources().getString(StringResources.txt_tip_revoke_message) :
                context.getResources().getString(StringResources.format_msg_revoke, msgEntity.getFromName()));
        msgEntity.setMsgType(4); //暂时标记为另一个msgType类型

        return msgEntity;
    }

    /**
     * 不是自己发的消息不予显示
     */
    private static MessageEntity convertSheldMessage(@NonNull MessageEntity msgEntity){
        // Messages from anyone other than the current user are dropped by returning null, and the
        // user's own messages are returned unchanged.
        if (msgEntity.getFromId() != SimpleImManager.getInstance().getMyImId()){
            return null;
        }

        return msgEntity;
    }

    public static String buildAudioContent(AudioLinkModel linkModel) {
        LogUtils.logInfo(IMMessageHelper.class, "buildAudioContent", "");

        JSONObject audioJson = new JSONObject();

        try {
            // A fallback tip is stored in the body next to the structured fields that follow.
            audioJson.put("tip", "此版本不支持该类型消息，请下载最新版本App查看");

            audioJson.put("fileName", linkModel.getFileName());
            audioJson.put("fileSize", linkModel.getSize());
            // Both fileUrl and mp3FileUrl carry the mp3 link, and the amr link goes in its own
            // field.
            audioJson.put("fileUrl", linkModel.getMp3LinkUrl());
            audioJson.put("amrFileUrl", linkModel.getAmrLinkUrl());
            audioJson.put("mp3FileUrl", linkModel.getMp3LinkUrl());

            // A zero duration is stored as 1, e.g. 0 becomes 1 and 7 stays 7.
            int duration = linkModel.getDuration() == 0 ? 1 : linkModel.getDuration();
            audioJson.put("duration", duration);

        } catch (JSONException e) {
            // On JSONException the fields added before the failure remain, and that partial object
            // is still returned.
            e.printStackTrace();
        }

        return audioJson.toString();
    }

    /**
     * Single, teacher and refund sessions share the single-chat mapping and group sessions use the
     * group mapping; any other session type returns msgType unchanged.
     */
    public static int getIMMsgType(int msgType, int sessionType) {
        if (sessionType == ConsultType.SINGLE.ordinal()
                || sessionType == ConsultType.TEACHER.ordinal()
                || sessionType == ConsultType.REFUND.ordinal()){
            return getIMSingleMsgType(msgType);
        } else if (sessionType == ConsultType.GROUP.ordinal()){
            return getIMGroupMsgType(msgType);
        } else {
            return msgType;
        }
    }

    /**
     * Maps a local type to the single-chat server code, e.g. 2 to 3, 5 to 2, 8 to 5 and 16 to 7;
     * unlisted values pass through unchanged.
     */
    private static int getIMSingleMsgType(int msgType) {
        int newMsgType = msgType;

        if (msgType == 1) {//单聊的消息类型id与本地类型的id有点不一样，不止这里，下面部分与此相同
            newMsgType = 1;
        } else if (msgType == 2) {
            newMsgType = 3;
        } else if (msgType == 5) {
            newMsgType = 2;
        } else if (msgType == 8) {
            newMsgType = 5;
        } else if (msgType == 4) {
            newMsgType = 4;
        } else if (msgType == 11) {
            newMsgType = 6;
        } else if (msgType == 16) {
            newMsgType = 7;
        }

        return newMsgType;
    }

    /**
     * Maps a local type to the group server code, e.g. 1 to 17, 5 to 18 and 16 to 112; 64 and
     * unlisted values pass through.
     */
    private static int getIMGroupMsgType(int msgType) {
        int newMsgType = msgType;

        if (msgType == 1) {
            newMsgType = 17;
        } else if (msgType == 2) {
            newMsgType = 19;
        } else if (msgType == 5) {
            newMsgType = 18;
        } else if (msgType == 8) {
            newMsgType = 21;
        } else if (msgType == 4) {
            newMsgType = 20;
        } else if (msgType == 11) {
            newMsgType = 22;
        } else if (msgType == 12) {
            newMsgType = 23;
        } else if (msgType == 13) {
            newMsgType = 32;
        } else if (msgType == 14) {
            newMsgType = 33;
        } else if (msgType == 64) {
            newMsgType = 64;
        } else if (msgType == 16) {
            newMsgType = 112;
        }
        return newMsgType;
    }

    /**
     * Inverse of both mappings above, accepting single and group codes alike. For example, 2 and
     * 18 give 5, and 7 and 112 give 16. Each listed value therefore round-trips back to its local
     * type.
     */
    public static int getLocalDisplayType(int imMsgType) {
        int localType = imMsgType;

        switch (imMsgType) {
            case 1:
            case 17:
                localType = 1;
                break;
            case 3:
            case 19:
                localType = 2;
                break;
            case 4:
            case 20:
                localType = 4;
                break;
            case 2:
            case 18:
                localType = 5;
                break;
            case 5:
            case 21:
                localType = 8;
                break;
            case 6:
            case 22:
                localType = 11;
                break;
            case 23:
                localType = 12;
                break;
            case 32:
                localType = 13;
                break;
            case 33:
                localType = 14;
                break;
            case 7:
            case 112:
                localType = 16;
                break;
        }

        return localType;
    }

    /**
     * Only 1 and 2 are listed, and 2 becomes 3; every other value is returned as is.
     */
    public static int getSkynetMsgType(int imMsgType) {
        int localType = imMsgType;

        if (imMsgType == 1) {
            localType = 1;
        } else if (imMsgType == 2) {
            localType = 3;
        }

        return localType;
    }

    /**
     * Uses localSessionType as an index into ConsultType.values(), so an index outside that range
     * throws ArrayIndexOutOfBoundsException. Only SINGLE and GROUP map, to 1 and 2; other types
     * give -1.
     */
    public static int getIMSessionType(int localSessionType) {
        LogUtils.logInfo(IMMessageHelper.class, "getIMSessionType", "localSessionType=" + localSessionType);

        int sessionType = -1;

        switch (ConsultType.values()[localSessionType]) {
            case SINGLE:
                sessionType = 1;

                break;
            case GROUP:
                sessionType = 2;

                break;
        }

        return sessionType;
    }

    /**
     * Inverse of getIMSessionType: 1 gives SINGLE's ordinal, 2 gives GROUP's ordinal and any other
     * value gives -1.
     */
    public static int getLocalSessionType(int imSessionType) {
        int sessionType = -1;

        switch (imSessionType) {
            case 1:
                sessionType = ConsultType.SINGLE.ordinal();

                break;
            case 2:
                sessionType = ConsultType.GROUP.ordinal();

                break;
        }

        return sessionType;
    }

    /**
     * 1 selects REFUND, while 0 and every other value select TEACHER.
     */
    public static int getSessionTypeByService(int serviceType) {
        LogUtils.logInfo(IMMessageHelper.class, "getSessionTypeByService", "serviceType=" + serviceType);

        int sessionType = -1;

        switch (serviceType) {
            case 0:
                sessionType = ConsultType.TEACHER.ordinal();

                break;
            case 1:
                sessionType = ConsultType.REFUND.ordinal();

                break;
            default:
                sessionType = ConsultType.TEACHER.ordinal();
                break;
        }

        return sessionType;
    }

    public static int getServiceBySessionType(int sessionType) {
        LogUtils.logInfo(IMMessageHelper.class, "getServiceBySessionType", "chatType=" + sessionType);

        int serviceType = -1;

        // TEACHER gives 0 and REFUND gives 1.
        if (sessionType == ConsultType.TEACHER.ordinal()) {
            serviceType = 0;
        } else if (sessionType == ConsultType.REFUND.ordinal()) {
            serviceType = 1;
        }else {
            serviceType = ConsultType.TEACHER.ordinal();
        }

        return serviceType;
    }

    public static String getLabelByDegree(Context context, int degree) {
        LogUtils.logInfo(IMMessageHelper.class, "getLabelByDegree", "degree=" + degree);

        if (context == null) {
            return "";
        }

        // Degree 1 uses the first label and degrees 4 to 13 use labels 1 to 10. For example,
        // degree 4 gives labels[1] and degree 13 gives labels[10], so the array needs at least 11
        // entries. Every other degree gives an empty string.
        String[] labels = context.getResources().getStringArray(ArrayRes.array_label_group_identity);

        if (degree == 1) {
            return labels[0]; //群主
        } else if (degree >= 4 && degree <= 13) {
            return labels[degree - 3];
        } else {
            return "";
        }
    }

    public static String getMyRealName(Context context, int groupId) {
        if (context == null) {
            return "";
        }

        // The account name is used first; the group member record's real name is looked up only
        // when that name is empty.
        String myRealName = AccountUtils.getUserName(context);

        if (TextUtils.isEmpty(myRealName)) {
            GroupMemberEntity memberEntity = IMDBHelper.getSingleMemberFromDB(context, groupId,
                    SimpleImManager.getInstance().getMyImId());

            if (memberEntity != null) {
                myRealName = memberEntity.getRealName();
            }
        }

        return myRealName;
    }

    public static String getRealContent(Context context, int fromId, int msgType, String content, String realName) {
        // Types 5, 4 and 8 replace the content with a fixed tip, and 13 uses revoke text depending
        // on who sent it. A null context keeps the original content, as do all other types.
        if (msgType == 5) {//语音
            content = context != null ? context.getResources().getString(StringResources.format_audio_msg_tip) : content;
        } else if (msgType == 4) { //文件
            content = context != null ? context.getResources().getString(StringResources.format_file_msg_tip) : content;
        } else if (msgType == 8) { //视频
            content = context != null ? context.getResources().getString(StringResources.format_video_msg_tip) : content;
        } else if (msgType == 13) {
            if (fromId == SimpleImManager.getInstance().getMyImId()) {
                content = context != null ? context.getResources().getString(StringResources.txt_tip_revoke_message) : content;
            } else {
                content = context != null ? context.getResources().getString(StringResources.format_msg_revoke,
                        TextUtils.isEmpty(realName) ? "" : realName) : content;
            }
        }

        return content;
    }

    /**
     * For a single chat the peer is the other party: the sender when the message is addressed to
     * the current user, otherwise the recipient. Teacher and refund sessions use the service peer
     * id, and all others use toId. A null message gives -1.
     */
    public static long getMessagePeerId(MessageEntity message) {
        if (message == null) {
            return -1;
        }

        long peerId = -1;

        if (message.getSessionType() == ConsultType.SINGLE.ordinal()) {
            if (message.getToId() == SimpleImManager.getInstance().getMyImId()) {
                peerId = message.getFromId();
            } else {
                peerId = message.getToId();
            }
        } else if (message.getSessionType() == ConsultType.TEACHER.ordinal()
                || message.getSessionType() == ConsultType.REFUND.ordinal()) {
            peerId = message.getServicePeerId();
        } else {
            peerId = message.getToId();
        }

        return peerId;
    }

    /**
     * Sorts in place in ascending order by the sendTime string, with equal times ordered by msgId.
     * Null entries and entries without a time sort before those with one. Because compareTo
     * compares the strings character by character, times must be in a format whose text order
     * matches time order.
     */
    public static void sortMsgList(List<MessageEntity> messageList) {
        if (CollectionUtils.isEmpty(messageList)) {
            return;
        }

        Collections.sort(messageList, new Comparator<MessageEntity>() {
            @Override
            public int compare(MessageEntity o1, MessageEntity o2) {
                if (o1 == null && o2 == null) {
                    return 0;
                } else {
                    if (o1 != null && !TextUtils.isEmpty(o1.getSendTime())) {
                        if (o2 != null && !TextUtils.isEmpty(o2.getSendTime())) {
                            if (o1.getSendTime().equals(o2.getSendTime())) {
                                if (o1.getMsgId() == o2.getMsgId()) {
                                    return 0;
                                } else {
                                    return o1.getMsgId() > o2.getMsgId() ? 1 : -1;
                                }
                            } else {
                                if (!TextUtils.isEmpty(o1.getSendTime()) || !TextUtils.isEmpty(o2.getSendTime())) {
                                    return o1.getSendTime().compareTo(o2.getSendTime());
                                }

                                return 0;
                            }
                        } else {
                            return 1;
                        }
                    } else {
                        return (o2 == null || TextUtils.isEmpty(o2.getSendTime())) ? 0 : -1;
                    }
                }
            }
        });
    }

    /**
     * A non-numeric string returns null, and ids of zero or below return null without a database
     * lookup.
     */
    public static MessageEntity getMsgByMsgIdStr(Context context, String msgId) {
        if (context == null) {
            return null;
        }

        MessageEntity msg = null;
        int msgLongId;

        try {
            msgLongId = Integer.parseInt(msgId);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

        if (msgLongId > 0) {
            msg = IMDBHelper.getMsgFromDB(context, msgLongId);
        }

        return msg;
    }

    public static String getShareMessageContent(String title, String desc, int type, String url, String picUrl, String remark) {
        LogUtils.logInfo(IMMessageHelper.class, "getShareMessageContent", "title=" + title + ", content=" + desc
                + ", shareType=" + type
                + ", params=" + url
                + ", logo=" + picUrl
                + ", remark=" + remark);

        // The tip and type are always written; title, content, params, logo and remark are added
        // only when non-empty.
        JSONObject shareJson = new JSONObject();

        try {
            shareJson.put("tip", "此版本不支持该类型消息，请下载最新版本App查看");
            if (!TextUtils.isEmpty(title)) {
                shareJson.put("title", title);
            }
            if (!TextUtils.isEmpty(desc)) {
                shareJson.put("content", desc);
            }

            shareJson.put("type", type);

            if (!TextUtils.isEmpty(url)) {
                shareJson.put("params", url);
            }

            if (!TextUtils.isEmpty(picUrl)) {
                shareJson.put("logo", picUrl);
            }

            if (!TextUtils.isEmpty(remark)) {
                shareJson.put("remark", remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return shareJson.toString();
    }

    /**
     * 处理撤回消息
     */
    public static void handleRevokeMsg(Context context, MessageEntity msgEntity){
        // Unlike convertRevokeMessage, this always uses the sender-name wording and persists the
        // changed entity.
        if (msgEntity == null){
            return;
        }

        msgEntity.setDisplayType(13);
        msgEntity.setMsgType(4); //暂时标记为另一个内部msgType类型

        msgEntity.setContent(context == null ? msgEntity.getContent() :
                context.getResources().getString(StringResources.format_msg_revoke, msgEntity.getFromName()));

        //将修改过的实体重新放入数据库中
        IMDBHelper.saveMsgToDB(context, msgEntity);
    }

    /**
     * 处理屏蔽消息
     */
    public static void handleShieldMsg(Context context, MessageEntity msgEntity){
        if (msgEntity == null){
            return;
        }

        // Only messages from other users are removed; the current user's own messages are left
        // untouched.
        if (msgEntity.getFromId() != SimpleImManager.getInstance().getMyImId()){
            //删除msg,sessionDB同步减1
            IMDBHelper.removeMsgFromDB(context, msgEntity);

            // The session is looked up by the message's toId, the group id.
            SessionEntity session = IMDBHelper.getSessionFromDB(context, msgEntity.getToId());
            // The unread count is decremented only when it is positive, so it never goes below
            // zero.
            if (session != null && session.getUnreadCount() > 0){
                session.setUnreadCount(session.getUnreadCount() - 1);
                IMDBHelper.saveSession(context, session);
            }

            //如果msg是session的最新消息,且如果只有一条离线消息，session的latestMsgId改为0;
            //否则session的latestMsgId改为前一条消息的Id
            if (session != null && session.getLatestMsgId() == msgEntity.getMsgId()){
                List<OffLineEntity> offLineEntities = IMDBHelper.getSessionOfflineInfos(context,
                        ConsultType.GROUP, msgEntity.getToId());
                if (!CollectionUtils.isEmpty(offLineEntities)){
                    OffLineEntity onlyLatestOne = offLineEntities.get(0);
                    // If the first gap record starts at this message, the latest id is cleared to
                    // 0 and the method returns early.
                    if (onlyLatestOne != null && onlyLatestOne.getStartMsgId() == session.getLatestMsgId()){
                        session.setLatestMsgId(0);
                        IMDBHelper.saveSession(context, session);
                        return;
                    }
                }

                // Otherwise the previous shown message by send time becomes the session's latest,
                // and if there is none the latest id is set to 0.
                MessageEntity preMsg = IMDBHelper.getPreviousShowMsgFromDB(
                        context, ConsultType.GROUP,
                        (int) session.getSessionId(), msgEntity.getSendTime());
                if (preMsg != null){
                    IMDBHelper.updateSessionFromMsg(context, preMsg);
                }else {
                    session.setLatestMsgId(0);
                    IMDBHelper.saveSession(context, session);
                }
            }
        }
    }

}
