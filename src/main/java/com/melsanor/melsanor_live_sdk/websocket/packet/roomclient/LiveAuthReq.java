/*
 * Built with the caller's credentials and terminal type, then given setLiveId or setInvitation to
 * suit its type. Only serialization reads the fields.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * Auth request: type 2 by liveId, 3 by invitation code.
 */
public class LiveAuthReq {
    int type;
    String token;
    String userId;
    String platform;
    int terminalType;
    /**
     * Stays 0 unless setLiveId is called.
     */
    long liveId;
    /**
     * Stays null unless setInvitation is called.
     */
    String invitation;

    public LiveAuthReq(int type, String token, String userId, String platform, int terminalType) {
        this.type = type;
        this.token = token;
        this.userId = userId;
        this.platform = platform;
        this.terminalType = terminalType;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }
}
