/*
 * Holds the HTTP reply to an on-demand login: room info, an array of playback URL entries, a code
 * and user profile fields, on top of BaseVideoHttpRes. It is a plain data holder with getters and
 * most of the matching setters.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

/**
 * 点播登录回复实体类
 * http 回复
 */

public class VideoLoginRes extends BaseVideoHttpRes {
    RoomInfo roomInfo;
    /**
     * getVideoPlayUrls returns this stored array itself, so changes to its entries made by a
     * caller show up here.
     */
    PlaybackUrlInfo videoPlayUrls[];
    int iCode;
    int iSex;
    /**
     * Has a getter but no setter, so it changes only by direct field access from code in the same
     * package.
     */
    int iUserId;
    String sIcon;
    String sUserName;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public PlaybackUrlInfo[] getVideoPlayUrls() {
        return videoPlayUrls;
    }

    public int getiCode() {
        return iCode;
    }

    public int getiSex() {
        return iSex;
    }

    public int getiUserId() {
        return iUserId;
    }

    public String getsIcon() {
        return sIcon;
    }

    public String getsUserName() {
        return sUserName;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setVideoPlayUrls(PlaybackUrlInfo[] videoPlayUrls) {
        this.videoPlayUrls = videoPlayUrls;
    }

    public void setiCode(int iCode) {
        this.iCode = iCode;
    }

    public void setiSex(int iSex) {
        this.iSex = iSex;
    }

    public void setsIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setsUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    /**
     * 是否有结束标识的录播
     */
    private boolean ended;
    /**
     * ended is private, and no code in this class assigns it, so it reads false unless it is set
     * by reflection.
     */
    public boolean isEnded() {
        return ended;
    }
}
