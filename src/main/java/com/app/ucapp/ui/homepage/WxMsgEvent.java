/*
 * Holds one flag saying whether a send succeeded, fixed at construction and printed by toString.
 */
package com.app.ucapp.ui.homepage;

public class WxMsgEvent {
    private boolean sendSuccess;

    public WxMsgEvent(boolean isSuccess) {
        this.sendSuccess = isSuccess;
    }

    @Override
    public String toString() {
        return "WxMsgEvent{" +
                "isSendSuccess=" + sendSuccess +
                '}';
    }
}
