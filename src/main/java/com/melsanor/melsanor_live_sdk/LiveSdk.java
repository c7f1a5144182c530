package com.melsanor.melsanor_live_sdk;

import android.view.ViewGroup;

import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.room.BaseLiveRoom;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

/**
 * Entry points for the live and playback SDK. Container pairs are the ppt (courseware) container
 * and the video container. An undisturbedPlayerUrl may be null.
 */
public interface LiveSdk {
    /**
     * 初始化平台参数
     *
     * @param pptContainer   ppt 容器
     * @param videoContainer 视频容器
     * @param channelId      当前频道id
     * @param initParams     初始化参数
     */
    void initPlatform(ViewGroup pptContainer, ViewGroup videoContainer, String channelId, PlatformInitParam initParams);

    /**
     * @param key              缓存 key
     * @param isReconnect      是否是重连
     * @param lastMessageIndex 缓存消息id
     * @param roomListener     房间事件
     */
    void joinRoom(ViewGroup pptContainer, ViewGroup videoContainer, String key, String channelId, String clientId, boolean isReconnect, String lastMessageIndex, OnAuthListener roomListener);

    /**
     * 初始化播放器
     *
     * @param undisturbedPlayerUrl 非打扰模式的播放器地址 可空
     */
    void initPlayback(ViewGroup pptContainer, ViewGroup videoContainer, boolean isLive, String undisturbedPlayerUrl, PlatformInitParam initParams);

    /**
     * 回放-加入房间
     *
     * @param undisturbedPlayerUrl 非打扰模式的播放器地址 可空
     * @param openId               授权登录
     * @param liveParkId           房间id liveParkId
     * @param lessonId             直播课程id
     */
    void joinPlaybackRoom(ViewGroup pptContainer, ViewGroup videoContainer, String undisturbedPlayerUrl, String openId, String liveParkId, boolean isLive, String lessonId, OnAuthListener authListener);

    /**
     * app-sdk 间通信 短视频模式
     *
     * @param param 交互消息
     */
    void loginShortVideo(ShortVideoLoginParam param);

    /**
     * 回放-获取直播间
     */
    BaseLiveRoom getLiveRoom();

    /**
     * 获取视频播放器管理类
     */
    VideoPlaybackManager getVideoPlaybackManager();

    /**
     * 回放-加入课程
     *
     * @param indexId      课程 id
     */
    void joinPlaybackCourse(ViewGroup pptContainer, String openId, String lessonId, String indexId, OnAuthListener authListener);

    /**
     * 加入课程
     *
     * @param key     缓存key
     * @param indexId 课程 id
     */
    void joinCourse(ViewGroup pptContainer, String key, String channelId, String indexId, OnAuthListener authListener);

    /**
     * 停止
     */
    void stop();

    /**
     * 释放
     */
    void release();
}
