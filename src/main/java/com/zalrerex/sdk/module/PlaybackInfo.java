/*
 * Keeps one shared, unsynchronized, mutable record of the class being played: its duration as text
 * starting at "0", an album flag, and an album index that defaults to 0. Setters simply overwrite
 * the values, with no checks.
 */
package com.zalrerex.sdk.module;

/**
 * The recorded class being played: its length (seconds) and, for an album, which class of it.
 */
public class PlaybackInfo {
    private static final PlaybackInfo INSTANCE = new PlaybackInfo();
    /**
     * Kept as text, so callers must parse it; it reads "0" until set.
     */
    private String duration = "0";
    private boolean album;
    private int currentAlbumIndex;

    public static PlaybackInfo getInstance() {
        return INSTANCE;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isAlbum() {
        return album;
    }

    public void setAlbum(boolean album) {
        this.album = album;
    }

    public int getCurrentAlbumIndex() {
        return currentAlbumIndex;
    }

    public void setCurrentAlbumIndex(int currentAlbumIndex) {
        this.currentAlbumIndex = currentAlbumIndex;
    }
}
