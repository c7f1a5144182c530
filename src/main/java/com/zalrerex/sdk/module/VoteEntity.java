/*
 * Holds a vote's id, title and list of option texts, all exposed through getters only and never
 * set here.
 */
package com.zalrerex.sdk.module;

/**
 * A vote opened in the room.
 */
public class VoteEntity {
    private String vid;
    private String title;
    private java.util.List<String> options;

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public java.util.List<String> getOptions() {
        return options;
    }
}
