/*
 * Defines the integer codes for message types as static final int constants only. CMT_ codes are
 * in the client group and SMT_ codes, from 10000 up, are in the server group.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.type;

/**
 * 客户端消息类型
 */

public class ClientMsgType {
    /**
     * Client codes run from 0 to 10, plus 23 for the platform login request and the 5000 to 8000
     * video group.
     */
    public static final int CMT_BEGIN = 0;
    public static final int CMT_BEGIN_LIVE = 1;
    public static final int CMT_END_LIVE = 2;
    public static final int CMT_HEARTBEAT = 3;
    public static final int CMT_PAGE_CHANGE = 4;
    public static final int CMT_ADD_TRACE = 5;
    public static final int CMT_ERASE_TRACE = 6;
    public static final int CMT_DOWNLOAD_DOCUMENT = 7;
    public static final int CMT_CREATE_TABULA = 8;
    public static final int CMT_LOGIN_REQUEST = 9;
    public static final int CMT_DESTROY_TABULA = 10;
    /**
     * CMT_GET_PAGE (5001) and CMT_GET_INCREAMENT_MSG (5002) fall between this value and
     * CMT_VIDEO_END.
     */
    public static final int CMT_VIDEO_BEGIN = 5000;
    public static final int CMT_VIDEO_END = 8000;
    public static final int CMT_LOGIN_PLATFORM_REQUEST = 23;

    public static final int CMT_GET_PAGE = 5001;
    public static final int CMT_GET_INCREAMENT_MSG = 5002;


    /** 服务器消息类型 */
    public static final int SMT_BEGIN = 10000;
    /**
     * Server codes are not contiguous: 10002, 10009, 10011 to 10014, 10019 and 10020 have no
     * constant here. Every value in the class is distinct, so a new constant should use an unused
     * number.
     */
    public static final int SMT_LOGIN_REPLY = 10001;  // 登录回复
    public static final int SMT_BEGIN_LIVE = 10003;  // 开课
    public static final int SMT_END_LIVE = 10004;  // 下课
    public static final int SMT_HEARTBEAT = 10005;
    public static final int SMT_ADD_TRACE = 10006;  // 添加笔迹
    public static final int SMT_ERASE_TRACE = 10007;  // 擦除笔迹
    public static final int SMT_PAGE_CHANGE_NOTIFY = 10008;  // 课件页切换
    public static final int SMT_ERROR = 10010;  // 错误
    public static final int SMT_CHANGE_CDN_NOTIFY = 10015;  // 切换cdn
    public static final int SMT_PAUSE_LIVE_NOTIFY = 10016;  // 暂停直播
    public static final int SMT_CONTINUE_LIVE_NOTIFY = 10017;  // 继续直播（从暂停恢复）
    public static final int SMT_BEGIN_PAPER_NOTIFY = 10018;  // 开始做题
    public static final int SMT_PAGE_SCROLL_NOTIFY = 10021;  // 课件页滑动
}
