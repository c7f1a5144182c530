/*
 * Base of the video HTTP answers; err stays null when the answer carries none.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;

public class BaseVideoHttpRes {
    Error err;

    public Error getErr() {
        return err;
    }
}
