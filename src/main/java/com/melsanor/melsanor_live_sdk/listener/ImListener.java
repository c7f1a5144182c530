package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;

import java.util.List;

/**
 * Receives chat room events: login, sending, incoming messages, kick-out, user count changes, mute
 * status, video comment history and room dissolution. Login, sending and comment fetching each
 * report success and failure on separate methods, so an implementation has to handle both to learn
 * the outcome.
 */
public interface ImListener {


    /**
     * 登录聊天室成功
     * @param data
     */
    void onImLoginSuccess(ImLiveLoginRes.DataBean data);

    /**
     * im登录失败
     * @param errorCode 错误码
     * @param msg 错误信息
     */
    void onImLoginFailed(int errorCode,String msg);

    /**
     * 发送消息成功
     * @param data
     */
    void onSendMsgSuccess(ImLiveSendMsgRes.DataBean data);

    /**
     * 发送消息失败
     * @param errorCode 错误码
     * @param data 消息体
     */
    void onSendMsgFailed(int errorCode,ImLiveSendMsgRes.DataBean data);

    /**
     * 接收消息
     * @param data
     */
    void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean data);

    /**
     * 被踢出通知
     * @param code
     */
    void onImKickOutNotify(int code);

    /**
     * 人数变更通知
     * @param data
     */
    void onUserInOutNotify(ImLiveUserInOutNotify.DataBean data);

    /**
     * 用户禁言与解禁通知
     * @param data
     * @param isForbidSpeak 是否禁言
     */
    void onForbidStatusNotify(ImLiveForbidStatus.DataBean data, boolean isForbidSpeak);

    /**
     * 获取视频评论成功
     * @param list 评论列表
     */
    void onVideoMsgRecordFetch(List<PullVideoMsgRecord.MessageRecord> list);

    /**
     * 获取视频评论失败
     * @param msg 错误信息
     */
    void onVideoMsgRecordFetchFailed(String msg);

    /**
     * 聊天室解散通知
     */
    void onChatRoomDissolve();

    /**
     * 被踢下线通知
     * @param reason 原因
     */
    void onUserBatchOffline(int reason);
}
