/*
 * Collects the JSON field names used by the IM message code as string constants. Message payloads,
 * conversation summaries, request parameters and file or voice attachments then share one
 * spelling. Because this is an interface, every field is implicitly public static final, and a
 * class may implement it to use the names unqualified. Several keys name the same idea in
 * different naming styles, so the right one depends on the payload being read or written.
 */
package com.app.message.im.common;

public interface JsonKey {
    String KEY_TYPE = "type";
    String KEY_LOGO = "logo";
    String KEY_TITLE = "title";
    String KEY_REMARK = "remark";
    String KEY_CONTENT = "content";
    String KEY_CONTENT_TYPE = "contentType";
    String KEY_MESSAGE_SIZE = "messageSize";

    String KEY_FROM_ID = "from_id";
    String KEY_TO_ID = "to_id";
    /**
     * KEY_MESSAGE_ID ("message_id") and KEY_MESSAGEID ("messageId") differ only in naming style,
     * yet they are distinct JSON fields. The order, consult and chance id pairs below work the
     * same way.
     */
    String KEY_MESSAGE_ID = "message_id";
    String KEY_MESSAGE_DATA = "message_data";
    String KEY_MESSAGEID = "messageId";
    String KEY_MESSAGE_TYPE = "message_type";
    String KEY_SESSION_TYPE = "session_type";
    String KEY_MESSAGE_TIME = "message_datetime";

    /**
     * The keys with the last_message prefix, together with the lastUser keys, name fields
     * describing a conversation's latest message.
     */
    String KEY_LAST_MESSAGE_SENDER_ID = "last_message_sender_id";
    String KEY_LAST_MESSAGE_SENDER_IDENTITY = "last_message_sender_identity";
    String KEY_LAST_MESSAGE_DATA = "last_message_data";
    String KEY_LAST_MESSAGE_TYPE = "last_message_type";
    String KEY_LAST_MESSAGE_CREATE_TS = "last_message_create_ts";
    String KEY_LAST_MSG_ID = "last_message_id";
    String KEY_LAST_USER_HEAD_IMG = "lastUserheadImg";
    String KEY_LAST_USER_NAME = "lastUserName";

    String KEY_PEER_ID = "im_peer_id";
    String KEY_FROM_IDENTITY = "from_identity";
    String KEY_TO_IDENTITY = "to_identity";

    String KEY_REQ_CHANCE_ID = "chanceId";
    String KEY_CHANCE_ID = "chance_id";

    String KEY_SERVICE = "service";
    String KEY_SCRIPT = "script";
    String KEY_PARAMS = "params";
    String KEY_USER_ID = "userId";
    String KEY_ORDER_ID = "order_id";
    String KEY_CONSULT_ID = "consult_id";
    String KEY_ORDER_DETAIL_ID = "orderDetailId";
    String KEY_ORDERID = "orderId";
    String KEY_PAGE_SIZE = "pageSize";
    String KEY_PAGE_NO = "pageNo";
    String KEY_CLIENT_IDENTITY = "clientIdentity";
    String KEY_DISPLAY_MODE = "display_mode";
    String KEY_CONSULTID = "consultId";
    String KEY_ROBOT_CONSULT_ID = "robotConsultId";
    String KEY_CURRENT_ALLOT_IMID = "currentAllotImid";
    String KEY_TIP = "tip";
    String KEY_USER_IMID = "imUserId";
    String KEY_SEC_PROJNAME = "secProjName";
    String KEY_TEACHER_ID = "teacherId";
    String KEY_STUDENT_ID = "studentId";

    /**
     * Here the constant name and its wire value differ: KEY_COUNT maps to "cnt", while
     * KEY_QUEUE_CNT below maps to "queueCount".
     */
    String KEY_COUNT = "cnt";
    String KEY_FAQ_ID = "faqId";
    String KEY_FAQ_TYPEID = "faqTypeId";
    String KEY_ROBOT_IM_ID = "robotImId";
    String KEY_QUEUE_CNT = "queueCount";
    String KEY_FILE_URL = "fileUrl";
    String KEY_FILE_NAME = "fileName";
    String KEY_MODE = "mode";
    String KEY_DURATION = "duration";
    String KEY_GROUP_ID = "groupId";
    /**
     * KEY_LINK_URL writes the plain field name "url".
     */
    String KEY_LINK_URL = "url";
    String KEY_IS_GROUP = "isGroup";
    String KEY_USER_NICK = "userNickname";
    String KEY_IS_NEW_VERSION = "isNewVersion";
    String KEY_REPORTED_USER_NICK = "reportedUserNickname";
    String KEY_REPORTED_REASON = "reportedReason";
    String KEY_REPORTED_USER_ID = "reportedUserId";
    String KEY_ORIENT = "orient";
    String KEY_UNREAD = "unread";

    /**
     * AMR文件的下载地址
     */
    String KEY_AMR_FILE_URL = "amrFileUrl";
    /**
     * MP3 文件的下载地址
     */
    String KEY_MP3_FILE_URL = "mp3FileUrl";
    /**
     * 文件的大小
     */
    String KEY_FILE_SIZE = "fileSize";

    String KEY_TEACHER_NAME = "teacherName";
    String KEY_TEACHER_PORTRAIT = "teacherHeadImage";
    String KEY_TEACHER_URL = "teacherUrl";

    String KEY_CHILD_ORDER_ID = "childOrderId";

    String KEY_SKYNET_CONSULT_WELCOME = "welcome";

    String KEY_FAMILY_ID = "familyId";
    String KEY_FAMILY_NAME = "familyName";
}
