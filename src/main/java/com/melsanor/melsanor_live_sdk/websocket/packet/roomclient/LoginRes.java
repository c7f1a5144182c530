/*
 * Login reply with user details (name, sex, id, icon), a result code and the room's RoomInfo.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class LoginRes {

    /**
     * Fields are package-private, so code in this package can read and write them directly;
     * iUserId has a getter but no setter.
     */
    int iSex;
    String sUserName;
    int iUserId;
    int iCode;
    String sIcon;
    RoomInfo roomInfo;

    public RoomInfo getRoomInfo() {
        return roomInfo;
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

}
