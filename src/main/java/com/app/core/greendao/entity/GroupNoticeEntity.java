package com.app.core.greendao.entity;

/**
 * One notice of a group's notice history, as the history request returns it (its fields keep the
 * server's names, which Gson fills).
 */
public class GroupNoticeEntity {
    private int announce_id;
    private int announce_poster_id;
    private String announce_poster_name;
    private String announce_datetime;
    private String announce_data;

    public int getAnnounce_id() {
        return announce_id;
    }

    public int getAnnounce_poster_id() {
        return announce_poster_id;
    }

    public String getAnnounce_poster_name() {
        return announce_poster_name;
    }

    public String getAnnounce_datetime() {
        return announce_datetime;
    }

    public String getAnnounce_data() {
        return announce_data;
    }
}
