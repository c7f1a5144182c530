/*
 * Pulls a recorded class's chat record over HTTP and works in one of two modes, chosen by the
 * constructor. The download constructor serves downloadChat, which hands the raw JSON to
 * ChatDownloadListener for offline storage. The playback constructor serves sendHeartbeat: it
 * loads the record once, from the network or the offline store, caches it in records, and delivers
 * each requested time window to ImListener on the main thread. release and cancelChatDownload stop
 * requests through the shared OkHttpClient.
 */
package com.melsanor.melsanor_live_sdk;

import android.os.Handler;
import android.os.Looper;

import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.offline.OfflineDownloadCenter;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The chat of a recorded class: pulls the class's chat record from the chat server (or, offline,
 * from the downloaded copy) and hands the messages of each played window to the listener.
 */
public class ImClient {

    public interface ChatDownloadListener {
        void onChatDownloaded(String chatJson, long liveId);

        void onChatDownloadFailed(String message);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client per instance, so cancelAll in release affects only this instance's calls.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImListener imListener;
    private ChatDownloadListener downloadListener;
    private long liveId;
    /**
     * Null until the first load; after that every heartbeat filters this cached list and never
     * refetches.
     */
    private List<PullVideoMsgRecord.MessageRecord> records;
    /**
     * Set while a network pull is in flight so repeated heartbeats start only one request;
     * heartbeats arriving meanwhile deliver nothing.
     */
    private boolean fetching;

    public ImClient(ImListener imListener, long liveId) {
        this.imListener = imListener;
        this.liveId = liveId;
    }

    public ImClient(ChatDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    private Call pull(long liveId) {
        // The body is a single JSON field, e.g. {"liveId":42}, and the request is tagged with the
        // id as a string so cancelChatDownload can find it.
        Request request = new Request.Builder()
                .url(LiveNetEnv.getLiveImHttpsUrl() + "/pullVideoMsgRecord")
                .tag(String.valueOf(liveId))
                .post(RequestBody.create(JSON, "{\"liveId\":" + liveId + "}"))
                .build();
        return httpClient.newCall(request);
    }

    /**
     * Saves the whole chat record of a class for offline playback.
     */
    public void downloadChat(final long liveId) {
        pull(liveId).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs these callbacks on its own thread, so the download listener is
                // called off the main thread.
                if (downloadListener != null) downloadListener.onChatDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the listener check.
                String body = response.body().string();
                if (downloadListener == null) return;
                if (response.isSuccessful()) {
                    downloadListener.onChatDownloaded(body, liveId);
                } else {
                    downloadListener.onChatDownloadFailed("HTTP " + response.code());
                }
            }
        });
    }

    /**
     * The tag must equal the liveId string exactly; queued and running calls are both searched
     * because an enqueued call may be in either state.
     */
    public void cancelChatDownload(String liveId) {
        for (Call call : httpClient.dispatcher().queuedCalls()) {
            if (liveId.equals(call.request().tag())) call.cancel();
        }
        for (Call call : httpClient.dispatcher().runningCalls()) {
            if (liveId.equals(call.request().tag())) call.cancel();
        }
    }

    /**
     * Hands the messages sent from start to end (seconds of the class) to the listener; the
     * record is fetched on first use, from the downloaded copy when offline.
     */
    public void sendHeartbeat(final long start, final long end, boolean offline) {
        if (records != null) {
            deliver(start, end);
        } else if (offline) {
            // Offline, the copy is looked up by the liveId as a string; a missing copy becomes an
            // empty list, so later heartbeats deliver nothing rather than reload.
            records = OfflineDownloadCenter.getInstance().loadChatMessages(String.valueOf(liveId));
            if (records == null) records = Collections.emptyList();
            deliver(start, end);
        } else if (!fetching) {
            fetching = true;
            pull(liveId).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // Cleared on failure so the next heartbeat tries the pull again.
                    fetching = false;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imListener != null) imListener.onVideoMsgRecordFetchFailed(e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String body = response.body().string();
                    if (!response.isSuccessful()) {
                        fetching = false;
                        final int code = response.code();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (imListener != null) imListener.onVideoMsgRecordFetchFailed("HTTP " + code);
                            }
                        });
                        return;
                    }
                    // Parsing happens on OkHttp's thread, while the cache is set and windows
                    // delivered on the main thread.
                    final PullVideoMsgRecord record = JsonUtils.fromJson(body, PullVideoMsgRecord.class);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fetching = false;
                            // A failed parse or a missing message list becomes an empty list, so
                            // the record counts as loaded and is not fetched again.
                            records = record == null || record.getMessage_list() == null
                                    ? Collections.<PullVideoMsgRecord.MessageRecord>emptyList() : record.getMessage_list();
                            // Only the window of the heartbeat that started the fetch is delivered
                            // once the record arrives.
                            deliver(start, end);
                        }
                    });
                }
            });
        }
    }

    private void deliver(long start, long end) {
        List<PullVideoMsgRecord.MessageRecord> window = new ArrayList<>();
        for (PullVideoMsgRecord.MessageRecord record : records) {
            // The window is half-open: with start 60 and end 70, a message at 60 is included and
            // one at 70 goes to the next window, so back-to-back windows never repeat a message.
            if (record.getMessage_ts() >= start && record.getMessage_ts() < end) {
                window.add(record);
            }
        }
        // Windows with no messages are not reported.
        if (imListener != null && !window.isEmpty()) {
            imListener.onVideoMsgRecordFetch(window);
        }
    }

    public void release() {
        // The listener is cleared first, so callbacks already posted to the main thread find it
        // null and do nothing.
        imListener = null;
        httpClient.dispatcher().cancelAll();
    }
}
