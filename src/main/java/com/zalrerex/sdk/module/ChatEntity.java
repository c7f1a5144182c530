package com.zalrerex.sdk.module;

/**
 * A chat message: sender (xid, uid, nickname), text and time (seconds: of the class in a playback).
 */
public class ChatEntity {
    private int xid;
    private int uid;
    private String nickname;
    private String msg;
    private String time;

    public int getXid() {
        return xid;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
