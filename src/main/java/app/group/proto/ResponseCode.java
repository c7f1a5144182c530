/*
 * Lists numeric status codes as a protobuf lite enum; each constant stores only its wire number,
 * which getNumber returns.
 */
package app.group.proto;

import com.google.protobuf.Internal;

/**
 * The first constructor argument is the position in declaration order and the second is the wire
 * number. They match for 0 to 17, then diverge because the wire numbers skip 18–19 and 29–39, so
 * wire number 40 sits at position 27.
 */
public enum ResponseCode
        implements Internal.EnumLite {
    /*@*
     * RESP_OK = 0;*/
    RESP_OK(0, 0),

    /*@*
     * RESP_ERROR = 1;  // error*/
    RESP_ERROR(1, 1),

    /*@*
     * RESP_FRIEND_REQ_EXPIRE_TIME = 2;*/
    RESP_FRIEND_REQ_EXPIRE_TIME(2, 2),

    /*@*
     * RESP_FRIEND_HAS_BEEN_FRIEND = 3;*/
    RESP_FRIEND_HAS_BEEN_FRIEND(3, 3),

    /*@*
     * RESP_FRIEND_REQ_NOT_RECEIVED = 4;*/
    RESP_FRIEND_REQ_NOT_RECEIVED(4, 4),

    /*@*
     * RESP_MESSAGE_SENSITIVE = 5;*/
    RESP_MESSAGE_SENSITIVE(5, 5),

    /*@*
    * RESP_MEMBER_FORBIDDEN = 6;*/
    RESP_MEMBER_FORBIDDEN(6, 6),

    /* GROUP STATUS CODE */
    /*@*
     * RESP_GROUP_MEMBER_NO_PERMISSION = 7;    // 普通用户没有修改权限*/
    RESP_GROUP_MEMBER_NO_PERMISSION(7, 7),

    /*@*
     * RESP_GROUP_MEMBER_REACH_LIMIT = 8;      // 群组的成员数达到上限*/
    RESP_GROUP_MEMBER_REACH_LIMIT(8, 8),

    /*@*
     * RESP_GROUP_ALREADY_BE_MEMBER = 9;       // 已经是群成员了*/
    RESP_GROUP_ALREADY_BE_MEMBER(9, 9),

    /*@*
     * RESP_GROUP_NOT_EXIST = 10;              // 群组不存在*/
    RESP_GROUP_NOT_EXIST(10, 10),

    /*@*
     * RESP_GROUP_NOT_MEMBER = 11;             // 不是群组成员*/
    RESP_GROUP_NOT_MEMBER(11, 11),

    /*@*
     * RESP_GROUP_SOME_ALREADY_BE_MEMBER = 12; // 有些用户已经是群组成员了*/
    RESP_GROUP_SOME_ALREADY_BE_MEMBER(12, 12),
    /*@*
    * RESP_GROUP_USER_GROUP_NUMBER_REACH_LIMIT = 13;  // 用户群组数量达到上限*/
    RESP_GROUP_USER_GROUP_NUMBER_REACH_LIMIT(13, 13),
    /*@*
    * RESP_GROUP_SOME_USER_GROUP_NUMBER_REACH_LIMIT = 14;  // 有些用户群组数量达到上限*/
    RESP_GROUP_SOME_USER_GROUP_NUMBER_REACH_LIMIT(14, 14),
    /*@*
    * RESP_GROUP_REPETITIVE_OPERATION = 15;  // 重复操作*/
    RESP_GROUP_REPETITIVE_OPERATION(15, 15),
    /*@*
    * RESP_GROUP_KICK_ADMIN = 16;  // 踢掉管理员(失败)*/
    RESP_GROUP_KICK_ADMIN(16, 16),
    /*@*
    * RESP_GROUP_INPUT_PARAMETER_ERR = 17;  // 输入参数错误*/
    RESP_GROUP_INPUT_PARAMETER_ERR(17, 17),

    /*@*
    * // 单聊错误码从第20开始算*/
    /*@*
    * RESP_PEER_CLIENT_VERSION_TOO_OLD = 20;*/
    RESP_PEER_CLIENT_VERSION_TOO_OLD(18, 20),

    /*@*
     * RESP_SINGLE_FORBIDDEN = 21;*/
    RESP_SINGLE_FORBIDDEN(19, 21),

    /*@*
     * RESP_SINGLE_SHIELD_BY_PEER = 22;*/
    RESP_SINGLE_SHIELD_BY_PEER(20, 22),

    /*@*
     * RESP_TIMEOUT_ERROR = 23;*/
    RESP_TIMEOUT_ERROR(21, 23),

    /*@*
     * RESP_GROUP_ALL_MEMBER_SENSITIVE_WORDS = 24;*/
    RESP_GROUP_ALL_MEMBER_SENSITIVE_WORDS(22, 24),

    /*@*
    * RESP_GROUP_CREATOR_GROUP_NUMBER_REACH_LIMIT = 25;  // 创建者群组数量达到上限*/
    RESP_GROUP_CREATOR_GROUP_NUMBER_REACH_LIMIT(23, 25),
    /*@*
    * RESP_GROUP_ALL_MEMBER_INVALID = 26;  // 所有群成员无效*/
    RESP_GROUP_ALL_MEMBER_INVALID(24, 26),
    /*@*
     * RESP_GROUP_NO_MSG = 27; // 没有群聊消息*/
    RESP_GROUP_NO_MSG(25, 27),
    /*@*
     * RESP_GROUP_REPEATEDLY_DELETE_MSG = 28; // 重复删除群聊消息*/
    RESP_GROUP_REPEATEDLY_DELETE_MSG(26, 28),

    /*@*
    * // 咨询相关错误码*/
    /*@*
     * RESP_CONSULT_IS_CLOSED = 40;*/
    RESP_CONSULT_IS_CLOSED(27, 40),
    /*@*
     * RESP_CONSULT_INPUT_PARAMETER_ERR = 41;*/
    RESP_CONSULT_INPUT_PARAMETER_ERR(28, 41),
    /*@*
    * RESP_CONSULT_STUDENT_IS_IN_QUEUE = 42;*/
    RESP_CONSULT_STUDENT_IS_IN_QUEUE(29, 42),
    /*@*
     * RESP_CONSULT_STUDENT_IS_IN_CONSULT = 43;*/
    RESP_CONSULT_STUDENT_IS_IN_CONSULT(30, 43),
    /*@*
     * RESP_CONSULT_TEACHER_IS_NOT_ONLINE = 44;*/
    RESP_CONSULT_TEACHER_IS_NOT_ONLINE(31, 44),
    /**
     * A new code needs a wire number that no constant has taken yet, because number lookup returns
     * the first match in declaration order.
     */
    ;

    /**
     * Returns the wire number, not the ordinal: RESP_CONSULT_IS_CLOSED gives 40 though its
     * ordinal() is 27.
     */
    @Override
    public final int getNumber() { return value; }

    /**
     * The wire number is the only per-constant state.
     */
    final private int value;

    /**
     * index is accepted but not stored, so nothing here reads the declaration position back.
     */
    private ResponseCode(int index, int value) {
        this.value = value;
    }
    static {
        new Internal.EnumLiteMap<ResponseCode>() {
            // Scans values() linearly and returns null for numbers with no constant, such as 18,
            // 30 or any negative number.
            public ResponseCode findValueByNumber(int number) {
                for (ResponseCode code : values()) {
                    if (code.value == number) return code;
                }
                return null;
            }
        };
    }
}
