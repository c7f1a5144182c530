/*
 * Holds one integer channel id, set in the constructor and only read afterwards.
 */
package com.app.core.service.channelservice;

public class ChannelHolder {
    private int channelId;

    public ChannelHolder(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
