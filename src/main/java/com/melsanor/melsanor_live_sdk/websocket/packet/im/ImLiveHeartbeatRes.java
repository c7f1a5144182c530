/*
 * The chat server's heartbeat reply: only the base frame's cmd and result.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

public class ImLiveHeartbeatRes extends ImLiveBaseResponse {
}
