package com.zalrerex.sdk.offline;

import android.content.Context;

import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;
import com.zalrerex.sdk.offline.serve.LocalFileHandler;
import com.zalrerex.sdk.offline.serve.RangeFileHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * Offline playback of downloaded classes: init starts the local server (127.0.0.1) that hands
 * the player the stored files, media with ranges and ETags, the rest as plain files.
 */
public class PlaybackDownloader {
    private static final PlaybackDownloader INSTANCE = new PlaybackDownloader();

    private Context context;
    private OfflineServer server;
    private int downLoadThreadSize = 1;
    private final List<Object> observers = new ArrayList<>();

    public static PlaybackDownloader getInstance() {
        return INSTANCE;
    }

    public boolean isInited() {
        return server != null;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        if (server != null) return;
        OfflineServer s = new OfflineServer();
        try {
            s.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            server = s;
        } catch (IOException e) {
            ZalreRexLogger.e("offline server did not start", e);
        }
    }

    /**
     * The address the player reads downloaded files from.
     */
    public String getServerUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getListeningPort();
    }

    public void setDownLoadThreadSize(int size) {
        this.downLoadThreadSize = size;
    }

    public void removeAllObserver() {
        observers.clear();
    }

    private class OfflineServer extends NanoHTTPD {
        OfflineServer() {
            super("127.0.0.1", 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            OfflineRequest request = new OfflineRequest(session.getUri(), session.getHeaders());
            String mime = OfflineStore.getMimeType(session.getUri());
            OfflineResponse r = mime.startsWith("video") || mime.startsWith("audio")
                    ? new RangeFileHandler(context).handleRequest(request)
                    : new LocalFileHandler(context).handleRequest(request);
            if (r == null || r.getStatus() == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            Map<String, String> headers = r.getHeaders();
            String length = headers == null ? null : headers.get("Content-Length");
            Response response = length != null
                    ? newFixedLengthResponse(r.getStatus(), r.getMimeType(), r.getData(), Long.parseLong(length.trim()))
                    : newChunkedResponse(r.getStatus(), r.getMimeType(), r.getData());
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    if (!h.getKey().equals("Content-Length")) response.addHeader(h.getKey(), h.getValue());
                }
            }
            return response;
        }
    }
}
