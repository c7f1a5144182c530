package com.app.message.im.common;

/**
 * 常量管理中心
 */

public interface IMConstants {

    /**
     * 登录方式
     */
    int LOGIN_TYPE_MANUAL = 0;   //手动登录
    int LOGIN_TYPE_AUTO = 1;     //自动登录

    /**
     * 服务器相关权限
     */
    int VIP_USER = 1;            //VIP用户
    int NON_VIP_USER = 0;        //非VIP用户
    int TEACHER_USER = 2;        //老师用户

    /**
     * 单聊和群聊类型不同，服务器用于区分不同的业务类型
     */
    int SESSION_TYPE_SINGLE = 1;    //单聊
    int SESSION_TYPE_GROUP = 2;     //群聊

    /**
     * 群组消息相关type
     */

    int MSG_TYPE_GROUP_BASE = 1000;                     //群消息基数
    /**
     * Group message types are the base plus an offset: text 1017, audio 1018, picture 1019, file
     * 1020, video 1021. Audio sits numerically before picture even though it is declared after it.
     */
    int MSG_TYPE_GROUP_TEXT = MSG_TYPE_GROUP_BASE + 17; //群聊文本消息类型
    int MSG_TYPE_GROUP_PICTURE = MSG_TYPE_GROUP_BASE + 19; //群聊图片消息类型
    int MSG_TYPE_GROUP_AUDIO = MSG_TYPE_GROUP_BASE + 18; //群聊音频消息类型
    int MSG_TYPE_GROUP_FILE = MSG_TYPE_GROUP_BASE + 20;//群聊文件消息类型
    int MSG_TYPE_GROUP_VIDEO = MSG_TYPE_GROUP_BASE + 20 + 1; //群聊视频消息类型
    /**
     * Announcement and @ types are not offset by the group base. They reuse the raw values 14 and
     * 16, the same numbers as OFFLINE_GROUP_ANNOUNCE and OFFLINE_GROUP_AT.
     */
    int MSG_TYPE_GROUP_ANNOUNCE = 14; //群公告消息
    int MSG_TYPE_GROUP_AT = 16; //群@消息

    /**
     * 单聊身份
     */
    int IDENTITY_SINGLE_NORMAL = 1;//普通用户
    int IDENTITY_SINGLE_HEAD = 2;//带班老师
    int IDENTITY_SINGLE_DUTY = 3;//值班老师
    int IDENTITY_SINGLE_ROBOT = 6;//机器人

    /**
     * 群成员身份
     */
    int IDENTITY_COMMON_MEMBER = 3;//普通用户
    int IDENTITY_TEACHER = 1;//老师
    int IDENTITY_CLASS_LEADER = 2;//班级负责人


    /**
     * 单聊场景中允许的聊天对象
     */
    int SINGLE_CHAT_BETWEEN_STUDENTS_AND_TEACHERS = 2;// 只允许学生和老师单独聊天
    int SINGLE_CHAT_BETWEEN_STUDENTS = 1;// 只允许学生之间单独聊天

    /**
     * 单聊禁言状态
     */
    int SINGLE_NO_FORBIDDEN = 1;   //未禁言
    int SINGLE_FORBIDDEN = 2;      //禁言

    /**
     * 单聊屏蔽状态
     */
    int SINGLE_NO_SHIELD = 1;      //未屏蔽
    int SINGLE_SHIELD = 2;         //屏蔽

    /**
     * 群聊全员禁言状态
     */
    int GROUP_NOT_FORBID = 1;   //全部解除禁言
    int GROUP_FORBIDDEN = 2;    //全部禁言

    /**
     * 群聊屏蔽状态 -- 1、未屏蔽 2、屏蔽
     */
    int GROUP_SHIELDED = 2;
    int GROUP_NOT_SHIELD = 1;

    /**
     * 群中是否有@我的消息
     */
    int GROUP_WITH_AT_FLAG = 1;  //表示在群中@我

    /**
     * 自己在群中的状态
     */
    int GROUP_NOT_KICK_MINE = 1;  //未被踢出
    int GROUP_KICKED_MINE = 2;   //被踢出
    int GROUP_QUIT_MINE = 3;     //我主动退

    /**
     * 群状态
     */
    int GROUP_STATUS_NORMAL = 1;
    int GROUP_STATUS_DISMISSED = 2;
    int GROUP_STATUS_KICKED = 3;

    /**
     * 离线群通知类型
     */
    int OFFLINE_INVITED_TO_GROUP = 0;    //邀请进群
    int OFFLINE_KICKED_FROM_GROUP = 1;   //群聊踢人通知
    int OFFLINE_APPLY_JOIN_GROUP = 2;    //申请入群
    int OFFLINE_GROUP_APPLY_ACCEPTED = 3; //申请消息接受
    int OFFLINE_USER_QUIT_GROUP = 4;     //用户退出群聊
    int OFFLINE_GROUP_DISMISSED = 5;     //群聊解散
    int OFFLINE_GROUP_INFO_CHANGED = 6;  //修改组信息
    int OFFLINE_GROUP_MEMBER_FORBID = 7; //成员禁言
    int OFFLINE_MEMBER_IDENTITY_CHANGED = 8; //修改成员身份
    int OFFLINE_MEMBER_NICKNAME_CHANGED = 9; //修改成员昵称
    int OFFLINE_GROUP_ALL_FORBID = 10; //全员禁言
    int OFFLINE_GROUP_ANNOUNCE = 14; //群公告消息
    int OFFLINE_GROUP_AT = 16;//有人@我消息

    /**
     * 离线群通知类型（V2）
     */
    int OFFLINE_INVITED_TO_GROUP_V2 = 11;    //邀请进群
    int OFFLINE_KICKED_FROM_GROUP_V2 = 12;   //被踢出群聊
    int OFFLINE_USER_QUIT_GROUP_V2 = 13;     //用户退出群聊

    int OFFLINE_GROUP_MANAGEMENT_MODIFY = 15;//  变更群管理员

    /**
     * 群公告FLAG
     */
    int GROUP_NEW_ANNOUNCE_FLAG = 1;       //新群公告
    int GROUP_ANNOUNCE_FLAG_EJECT = 2;     //群公告弹出
    int GROUP_ANNOUNCE_FLAG_STICKY = 4;    //群公告置顶

    /**
     * 群聊消息查询成员信息限额
     */
    int NOTIFY_MSG_MEMBER_COUNT_MAX = 30;

    /**
     *  本地会话类型
     */
    int SESSION_LOCAL_TYPE_CONSULT = 3;  //  聊天会话
    int SESSION_LOCAL_TYPE_REFUND = 4;   //  维权会话
    int LENGTH_MSG_MAX = 500;    //消息长度上限

    /**
     * 消息的方向和数量限制
     */
    int PULL_HISTORY = 1;        //拉取历史消息
    int PULL_NEW = 2;            //拉取新消息
    int PAGE_SIZE_DEFAULT = 50;  //默认每页消息数
    int MSG_JUMP_MAX = 500;      //普通用户跳向更新的消息最大数
    int MSG_JUMP_AT_MAX = 1000;  //@跳向更新的消息最大数

    /**
     *  群成员信息更新时间间隔
     */
    long UPDATE_GROUP_MEMBER_PERIOD = 12 * 3600 * 1000; //12h

    /**
     *  图片上传
     */
    int UPLOAD_TYPE_IMAGE_COMPRESS = 0;  //压缩后的图片上传
    int UPLOAD_TYPE_IMAGE_ORIGIN = 1;    //未压缩的图片上传

    /**
     * push token是否正确
     */
    int PUSH_TOKEN_LENGTH_MIN = 40;  //token长度最小值

    /**
     * 群成员禁言状态
     */
    int MEMBER_NOT_FORBIDDEN = 1; //解除禁言
    int MEMBER_FORBIDDEN = 2;     //被禁言

    /**
     * 发送消息时的错误类型
     */
    int INVALID_MESSAGE_ID = -2;  //无效的消息id
    int SEND_OTHER_FAILURE = -1;
    int SEND_TIME_OUT = -3;       //消息发送超时
    int SEND_SERVER_DISCONNECT = -4;
    int SEND_NO_IMAGE = -5;       //图片不存在
    int SEND_UPLOAD_IMAGE_FAILED = -6;  //上传图片失败
    int SEND_UPLOAD_FILE_EMPTY = -7;  //上传文件为空
    int SEND_UPLOAD_FILE_FAILED = -8; //上传文件失败

    int MSG_CONSULT_CREATING = -9;   //正在创建聊天会话
    int MSG_CONSULT_IN_QUEUE = -10;  //正在排队
    int MSG_CONSULT_CREATE_FAILED = -11;
    int MSG_CONSULT_RESUME_FAILED = -12;
    int MSG_REVOKE_LOCAL_TIMEOUT = -13; //消息撤销超时

    /**
     * 发送消息时异常回调
     */
    int SEND_MESSAGE_SENSITIVE = 5;
    int SEND_GROUP_MEMBER_FORBIDDEN = 6;
    int SEND_GROUP_DISMISSED = 10;
    int SEND_GROUP_KICKED = 11;  //被踢出群
    int SEND_PEER_TOO_OLD = 20;  //对方版本过低
    int SEND_SINGLE_FORBIDDEN = 21;    //单聊被禁言
    int SEND_SINGLE_PEER_SHIELD = 22; //被对方屏蔽


    /**
     *  对消息的操作类型
     */
    int OPERATE_TYPE_REVOKE = 3;  //撤销
    int OPERATE_TYPE_SHIELD = 4;  //屏蔽

    /**
     * 新咨询的类型
     */
    int MODE_CONSULT_NORMAL = 0;  //普通
    int MODE_CONSULT_RESUME = 1;   //恢复


}
