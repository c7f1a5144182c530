package com.melsanor.melsanor_live_sdk.offline.entity;

import android.content.ContentValues;

/**
 * A row of the downloadinfo table: one video download of a class.
 */
public class TaskInfo {
    public String liveId;
    public String url;
    public String id;
    public double duration;

    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("liveId", liveId);
        cv.put("url", url);
        cv.put("id", id);
        cv.put("duration", duration);
        return cv;
    }
}
