/*
 * Decodes the body of a server push into the protobuf type its command id implies and hands the
 * result to the singleton manager for that area. There is one static method per service id (1, 2,
 * 3, 4, 7, 9 and 12); the caller picks the method by service id, and each method matches only its
 * own command ids. Parsing happens inside the argument of the handler call, so a body that fails
 * to parse never reaches a handler; the IOException is logged with the command id and not
 * rethrown. Command ids a service does not list go to unhandled and are only logged. Nothing is
 * kept between calls.
 */
package app.im.manager;

import app.group.proto.ChanceRecord;
import app.group.proto.ChatMessage4;
import app.group.proto.SkynetMessage;
import app.group.proto.ChatMessage6;
import app.group.proto.ConsultDeliver;
import app.group.proto.ConsultOrder;
import app.group.proto.ConsultCreatedNotify;
import app.group.proto.ConsultQueueRequest;
import app.group.proto.GroupMemberListNotify;
import app.group.proto.MemberIdentityNotify;
import app.group.proto.MemberBaseInfoNotify;
import app.group.proto.GroupBaseInfoNotify;
import app.group.proto.GroupNotice;
import app.group.proto.GroupNotify;
import app.group.proto.AnnouncementRemovedNotify;
import app.group.proto.GroupNotifyMsg;
import app.group.proto.KickNotify;
import app.group.proto.QueueStatus;
import app.group.proto.SyncPayload;
import app.group.proto.UserForbiddenPush;
import app.group.proto.UserLoginState;
import app.util.Logger;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Packets the server pushes (those that answer no request), by service id and command id, to the
 * manager that handles them. A chat message comes on the command it was sent with.
 */
public class PacketDispatcher {

    /**
     * Each command id is matched only inside its own service's method; passing one to another
     * method, e.g. dispatchService3(263, body), reaches unhandled and logs serviceId 3, commandId
     * 263 without parsing the body.
     */
    public static final int CID_KICK_USER = 263;
    public static final int CID_LOGIN_STATE = 266;
    public static final int CID_SYNC_NOTIFY = 513;
    public static final int CID_SINGLE_MSG = 769;
    public static final int CID_GROUP_MSG = 848;
    public static final int CID_GROUP_BASE_INFO = 1121;
    public static final int CID_GROUP_MEMBER_LIST = 1122;
    public static final int CID_MEMBER_BASE_INFO = 1123;
    public static final int CID_MEMBER_IDENTITY = 1124;
    public static final int CID_ANNOUNCEMENT_ALTERED = 1125;
    public static final int CID_ANNOUNCEMENT_REMOVED = 1126;
    public static final int CID_GROUP_MANAGEMENT = 1127;
    public static final int CID_GROUP_AT = 1128;
    public static final int CID_USER_FORBIDDEN = 1873;
    public static final int CID_TEACHER_OFFLINE = 1874;
    public static final int CID_CONSULT_MSG = 2049;
    public static final int CID_CONSULT_TEACHER_OFFLINE = 2081;
    public static final int CID_CONSULT_CREATED = 2082;
    public static final int CID_CONSULT_CLOSED = 2083;
    public static final int CID_CONSULT_TRANSFER = 2084;
    public static final int CID_CONSULT_QUEUE_SIZE = 2085;
    public static final int CID_SKYNET_MSG = 2817;

    private static final Logger logger = Logger.getLogger(PacketDispatcher.class);

    /**
     * Service 1 covers login state: a kick-out and a login-state change both go to LoginManager,
     * each parsed as its own message type.
     */
    public static void dispatchService1(int cid, CodedInputStream body) {
        try {
            switch (cid) {
                case CID_KICK_USER:
                    LoginManager.getInstance().onKickout(KickNotify.parseFrom(body));
                    break;
                case CID_LOGIN_STATE:
                    LoginManager.getInstance().onLoginStatusNotify(UserLoginState.parseFrom(body));
                    break;
                default:
                    unhandled(1, cid);
            }
        } catch (IOException e) {
            // Catches only the checked I/O errors from parsing; a runtime exception thrown by a
            // handler is not caught here and reaches the caller.
            logger.error("IMSdk#PacketDispatcher#dispatchService1, bad packet %d: %s", cid, e.getMessage());
        }
    }

    public static void dispatchService2(int cid, CodedInputStream body) {
        try {
            // Service 2 has a single command; any other id is logged and its body is left unread.
            if (cid == CID_SYNC_NOTIFY) {
                MessageManager.getInstance().onNotifyReceived(SyncPayload.parseFrom(body));
            } else {
                unhandled(2, cid);
            }
        } catch (IOException e) {
            logger.error("IMSdk#PacketDispatcher#dispatchService2, bad packet %d: %s", cid, e.getMessage());
        }
    }

    public static void dispatchService3(int cid, CodedInputStream body) {
        try {
            switch (cid) {
                case CID_SINGLE_MSG:
                    // Both chat commands parse the same ChatMessage4 type, and only the second
                    // argument differs: 0 for 769 and 1 for 848, the same numbers as
                    // MessageConverter's SESSION_SINGLE and SESSION_GROUP.
                    MessageManager.getInstance().onPacketReceived(ChatMessage4.parseFrom(body), 0);
                    break;
                case CID_GROUP_MSG:
                    MessageManager.getInstance().onPacketReceived(ChatMessage4.parseFrom(body), 1);
                    break;
                default:
                    unhandled(3, cid);
            }
        } catch (IOException e) {
            logger.error("IMSdk#PacketDispatcher#dispatchService3, bad packet %d: %s", cid, e.getMessage());
        }
    }

    public static void dispatchService4(int cid, CodedInputStream body) {
        // Looked up before the try, so GroupManager.getInstance runs even for an id that ends in
        // unhandled; each known id here maps to one GroupManager method and one notify type.
        GroupManager groups = GroupManager.getInstance();
        try {
            switch (cid) {
                case CID_GROUP_BASE_INFO:
                    groups.dispatchGroupBaseInfo(GroupBaseInfoNotify.parseFrom(body));
                    break;
                case CID_GROUP_MEMBER_LIST:
                    groups.dispatchGroupMemberList(GroupMemberListNotify.parseFrom(body));
                    break;
                case CID_MEMBER_BASE_INFO:
                    groups.dispatchMemberBaseInfo(MemberBaseInfoNotify.parseFrom(body));
                    break;
                case CID_MEMBER_IDENTITY:
                    groups.dispatchIdentity(MemberIdentityNotify.parseFrom(body));
                    break;
                case CID_ANNOUNCEMENT_ALTERED:
                    groups.dispatchAnnouncementAltered(GroupNotice.parseFrom(body));
                    break;
                case CID_ANNOUNCEMENT_REMOVED:
                    groups.dispatchAnnouncementRemoved(AnnouncementRemovedNotify.parseFrom(body));
                    break;
                case CID_GROUP_MANAGEMENT:
                    groups.dispatchManagement(GroupNotify.parseFrom(body));
                    break;
                case CID_GROUP_AT:
                    groups.dispatchGroupAt(GroupNotifyMsg.parseFrom(body));
                    break;
                default:
                    unhandled(4, cid);
            }
        } catch (IOException e) {
            logger.error("IMSdk#PacketDispatcher#dispatchService4, bad packet %d: %s", cid, e.getMessage());
        }
    }

    public static void dispatchService7(int cid, CodedInputStream body) {
        try {
            switch (cid) {
                case CID_USER_FORBIDDEN:
                    // Service 7 splits between two managers: a forbidden-user push and an
                    // offline-teacher record.
                    UserForbiddenManager.getInstance().handleUserForbidden(UserForbiddenPush.parseFrom(body));
                    break;
                case CID_TEACHER_OFFLINE:
                    TeacherOfflineManager.getInstance().notifyTeacherOffline(ChanceRecord.parseFrom(body));
                    break;
                default:
                    unhandled(7, cid);
            }
        } catch (IOException e) {
            logger.error("IMSdk#PacketDispatcher#dispatchService7, bad packet %d: %s", cid, e.getMessage());
        }
    }

    public static void dispatchService9(int cid, CodedInputStream body) {
        try {
            // Command 2049 goes to ConsultMessageManager, while the five status commands 2081 to
            // 2085 all go to IMConsultManager, fetched here once for whichever case matches.
            IMConsultManager consults = IMConsultManager.getInstance();
            switch (cid) {
                case CID_CONSULT_MSG:
                    ConsultMessageManager.getInstance().onReceiveMessage(ChatMessage6.parseFrom(body));
                    break;
                case CID_CONSULT_TEACHER_OFFLINE:
                    consults.notifyTeacherOffline(ConsultQueueRequest.parseFrom(body));
                    break;
                case CID_CONSULT_CREATED:
                    consults.notifyConsultCreated(ConsultCreatedNotify.parseFrom(body));
                    break;
                case CID_CONSULT_CLOSED:
                    consults.notifyConsultClosed(ConsultOrder.parseFrom(body));
                    break;
                case CID_CONSULT_TRANSFER:
                    consults.notifyConsultTransfer(ConsultDeliver.parseFrom(body));
                    break;
                case CID_CONSULT_QUEUE_SIZE:
                    consults.notifyQueueSizeChange(QueueStatus.parseFrom(body));
                    break;
                default:
                    unhandled(9, cid);
            }
        } catch (IOException e) {
            logger.error("IMSdk#PacketDispatcher#dispatchService9, bad packet %d: %s", cid, e.getMessage());
        }
    }

    public static void dispatchService12(int cid, CodedInputStream body) {
        try {
            if (cid == CID_SKYNET_MSG) {
                // Service 12 has one command, 2817, whose body is a SkynetMessage handed on to
                // SkynetConsultMessageManager.
                SkynetConsultMessageManager.getInstance().handleRawMessage(SkynetMessage.parseFrom(body));
            } else {
                unhandled(12, cid);
            }
        } catch (IOException e) {
            logger.error("IMSdk#PacketDispatcher#dispatchService12, bad packet %d: %s", cid, e.getMessage());
        }
    }

    /**
     * Shared by every service method for ids it does not list; it logs at error level and does
     * nothing else.
     */
    private static void unhandled(int sid, int cid) {
        logger.error("IMSdk#PacketDispatcher, unhandled serviceId:%d, commandId:%d", sid, cid);
    }
}
