/*
 * Holds, in one shared instance, the chat, chapter and album lists parsed from a playback answer,
 * and scrolls the chat along with the video. load replaces all three lists and reports the chat
 * and chapter counts to their listeners. startAutoScroll runs a main-thread task every second that
 * compares message times with the player's current time, and release stops that task and empties
 * everything.
 */
package com.zalrerex.sdk.data;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.AutoScrollListener;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.ChapterEntity;
import com.zalrerex.sdk.module.ChatEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of the recorded class being played (chat, chapters, album) and the scrolling of the
 * chat with the video: once a second the listener gets the last message sent by then.
 */
public class PlaybackDataManage {
    public enum DataType {
        CHAT
    }

    private static final PlaybackDataManage INSTANCE = new PlaybackDataManage();
    private final Gson gson = new Gson();
    /**
     * The handler uses the main looper, so the scroll task and its listener calls run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<ChatEntity> chatList = new ArrayList<>();
    private List<ChapterEntity> chapterList = new ArrayList<>();
    private List<AlbumItemEntity> albumList = new ArrayList<>();
    private HtDispatchPlaybackMsgListener chatListener;
    private HtDispatchPlaybackMsgListener chapterListener;
    private AutoScrollListener scrollListener;
    /**
     * Keeps the last index in list order whose time is at or before the current time, skipping
     * null times. Example: times 5, 12 and 30 with the video at 20 give index 1. With no listener
     * the task returns without posting again, which ends the loop.
     */
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            if (scrollListener == null) return;
            long now = HtSdk.getInstance().getVideoCurrentTime();
            int index = -1;
            for (int i = 0; i < chatList.size(); i++) {
                String time = chatList.get(i).getTime();
                if (time != null && Long.parseLong(time) <= now) index = i;
            }
            if (index >= 0) scrollListener.scrollToItem(index);
            handler.postDelayed(this, 1000);
        }
    };

    public static PlaybackDataManage getInstance() {
        return INSTANCE;
    }

    /**
     * A missing array gives a new empty list rather than null; any other array goes through Gson
     * by its string form.
     */
    private <T> List<T> list(JSONArray array, TypeToken<List<T>> type) {
        if (array == null) return new ArrayList<>();
        return gson.fromJson(array.toString(), type.getType());
    }

    /**
     * Takes the data of a playback answer.
     */
    public void load(JSONObject data) {
        // Each list is replaced, not merged; optJSONArray gives null for a missing or non-array
        // key.
        chatList = list(data.optJSONArray("chat"), new TypeToken<List<ChatEntity>>() {
        });
        chapterList = list(data.optJSONArray("chapters"), new TypeToken<List<ChapterEntity>>() {
        });
        albumList = list(data.optJSONArray("album"), new TypeToken<List<AlbumItemEntity>>() {
        });
        if (chatListener != null) chatListener.getPlaybackMsgSuccess(chatList.size());
        if (chapterListener != null) chapterListener.getPlaybackMsgSuccess(chapterList.size());
    }

    /**
     * Returns the held list itself; after load or release the manager holds a different list
     * object.
     */
    public List<ChatEntity> getChatList() {
        return chatList;
    }

    public List<ChapterEntity> getChapterList() {
        return chapterList;
    }

    public List<AlbumItemEntity> getAlbumList() {
        return albumList;
    }

    public void setChatListener(HtDispatchPlaybackMsgListener listener) {
        this.chatListener = listener;
    }

    /**
     * Unlike setChatListener, this reports at once when chapters are already loaded, so a listener
     * set after load still gets the count.
     */
    public void setChapterListener(HtDispatchPlaybackMsgListener listener) {
        this.chapterListener = listener;
        if (listener != null && !chapterList.isEmpty()) listener.getPlaybackMsgSuccess(chapterList.size());
    }

    /**
     * Removing any pending pass before posting keeps repeated calls from stacking loops.
     */
    public void startAutoScroll(AutoScrollListener listener, DataType type) {
        scrollListener = listener;
        handler.removeCallbacks(scroll);
        handler.post(scroll);
    }

    /**
     * Lists handed out earlier keep their data, because fresh empty lists are swapped in.
     */
    public void release() {
        handler.removeCallbacks(scroll);
        scrollListener = null;
        chatListener = null;
        chapterListener = null;
        chatList = new ArrayList<>();
        chapterList = new ArrayList<>();
        albumList = new ArrayList<>();
    }
}
