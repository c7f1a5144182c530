/*
 * A video HTTP answer carrying one page beside the inherited err.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;

public class GetPageRes extends BaseVideoHttpRes {
    Page page;

    public Page getPage() {
        return page;
    }
}
