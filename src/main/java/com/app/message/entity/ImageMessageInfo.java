package com.app.message.entity;

/**
 * An image message of a chat as the image viewer needs it: its url, server and local ids and time.
 */
public class ImageMessageInfo {
    private String url;
    private long id;
    private int localId;
    private String time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
