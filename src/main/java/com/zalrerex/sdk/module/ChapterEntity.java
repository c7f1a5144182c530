package com.zalrerex.sdk.module;

/**
 * A chapter of a recorded class: its start (seconds) and picture.
 */
public class ChapterEntity {
    private String time;
    private String thumb;
    private String title;

    public String getTime() {
        return time;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}
