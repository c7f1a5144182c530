package app.im.helper;

import app.group.proto.ChatMessage4;
import im.model.ChatMessage;

/**
 * Between the chat packet and the message model. Group message types start at 17 (single chat
 * uses 1..16).
 */
public class MessageConverter {

    public static final int SESSION_SINGLE = 0;
    public static final int SESSION_GROUP = 1;

    public static int getSessionType(int msgType) {
        return msgType > 16 ? SESSION_GROUP : SESSION_SINGLE;
    }

    public static ChatMessage toChatMessage(ChatMessage4 packet, int sessionType) {
        ChatMessage message = new ChatMessage();
        message.setMsgId(packet.getMsgId());
        message.setFromId(packet.getFromUserId());
        message.setToId(packet.getToSessionId());
        message.setCreated(packet.getCreateTime());
        // the receive handler maps msgType as the IM session type (1 single, 2 group), displayType as the message type
        message.setMsgType(sessionType == SESSION_GROUP ? 2 : 1);
        message.setDisplayType(packet.getMsgType());
        message.setContent(packet.getMsgData().toStringUtf8());
        message.setFromName(packet.getFromUserName());
        message.setToName(packet.getToSessionName());
        message.setFromAppUserId(packet.getAppFromUserId());
        message.setCommunityIdentity(packet.getSenderIdentity());
        message.setSingleChatType(packet.getSingleChatType());
        message.setRealName(packet.getFromUserRealName());
        message.setPortrait(packet.getFromUserPortrait());
        message.setGroupIdentity(packet.getFromUserMemberDegree());
        return message;
    }
}
