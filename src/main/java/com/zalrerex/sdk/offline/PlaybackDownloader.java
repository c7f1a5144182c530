/*
 * One shared instance ties a loopback HTTP server to a download pipeline, and init must come
 * first. init keeps the application context that startDownload, deleteDownload and the server's
 * handlers use, and starts the server on a free port. startDownload fetches the playback answer,
 * strips a wrapper around it if present, and writes the answer with the video address replaced by
 * a bare file name. It then queues the video on a worker pool. A shared map of per-id stop flags,
 * checked between reads, lets pauseDownload and deleteDownload end that loop.
 */
package com.zalrerex.sdk.offline;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;
import com.zalrerex.sdk.offline.serve.LocalFileHandler;
import com.zalrerex.sdk.offline.serve.RangeFileHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fi.iki.elonen.NanoHTTPD;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Offline playback of downloaded classes: init starts the local server (127.0.0.1) that hands
 * the player the stored files, media with ranges and ETags, the rest as plain files. A recorded
 * class is downloaded under an id (startDownload), into the store's folder of that id: its
 * playback data and its video, which HtSdk plays from this server once told the id
 * (setIsPlayOffline).
 */
public class PlaybackDownloader {
    private static final PlaybackDownloader INSTANCE = new PlaybackDownloader();

    /**
     * The application context, replaced on each init call even after the server has started.
     */
    private Context context;
    private OfflineServer server;
    private int downLoadThreadSize = 1;
    private final List<Object> observers = new ArrayList<>();
    /**
     * A concurrent map, since callers set these flags while pool threads read them.
     */
    private final Map<String, Boolean> paused = new ConcurrentHashMap<>();
    /**
     * A default OkHttp client for video fetches, separate from the clients RetrofitGenerator
     * builds, so their DNS overrides and proxy do not apply here.
     */
    private final OkHttpClient http = new OkHttpClient();
    private ExecutorService executor;

    /** What a download tells of itself: the video's bytes so far of the whole, then that it is done or failed. */
    public interface DownloadListener {
        void onProgress(long finished, long total);

        void onSuccess(long total);

        void onFail(String error);
    }

    public static PlaybackDownloader getInstance() {
        return INSTANCE;
    }

    public boolean isInited() {
        return server != null;
    }

    /**
     * The context is stored before the early return, so later calls only refresh it. If the server
     * fails to start, server stays null, isInited stays false and the next call tries again.
     */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        if (server != null) return;
        OfflineServer s = new OfflineServer();
        try {
            // Daemon threads, with NanoHTTPD's default socket read timeout.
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
        // The port is the one the OS picked, because the server binds port 0.
        return server == null ? null : "http://127.0.0.1:" + server.getListeningPort();
    }

    /** Where this server gives the playback data of the class downloaded under id. */
    public String getPlaybackUrl(String id) {
        // Builds on getServerUrl, so it needs a started server.
        return getServerUrl() + "/" + id + "/playback";
    }

    /**
     * Downloads the recorded class of the room token for offline play under id: its playback data
     * as the API gives it, the video's address made the name of the file beside it, then the
     * video, going on from the bytes already stored.
     */
    public void startDownload(final String id, String token, final DownloadListener listener) {
        // Clears any earlier stop flag for this id, so calling this again resumes a paused
        // download.
        paused.put(id, false);
        ApiService.loadPlayback("callback", token, 0, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String text = body.string().trim();
                    // A body that does not start with "{" is taken as wrapped, and the text
                    // between the first "(" and the last ")" is parsed. Example: cb({"code":0})
                    // becomes {"code":0}. A body with neither character throws, and the catch
                    // below reports it.
                    if (!text.startsWith("{")) text = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')'));
                    JSONObject json = new JSONObject(text);
                    // optInt gives 0 for a missing code, so an answer without one counts as
                    // success.
                    if (json.optInt("code") != 0) {
                        listener.onFail(json.optString("msg"));
                        return;
                    }
                    // getJSONObject and getString throw when data, video or url is missing; the
                    // catch turns that into onFail.
                    JSONObject video = json.getJSONObject("data").getJSONObject("video");
                    final String url = video.getString("url");
                    final File dir = new File(OfflineStore.getRoot(context), id);
                    final String name = Uri.parse(url).getLastPathSegment();
                    // The saved playback data carries this bare name in place of the remote
                    // address, matching the video file written in the same folder.
                    video.put("url", name);
                    dir.mkdirs();
                    FileIOUtils.writeFileFromString(new File(dir, "playback"), json.toString());
                    // The transfer runs on the pool, not on the thread that delivered the answer.
                    executor().submit(new Runnable() {
                        @Override
                        public void run() {
                            downloadVideo(id, url, new File(dir, name), listener);
                        }
                    });
                } catch (Exception e) {
                    // Reports the exception's message, or the text "null" when it has none.
                    listener.onFail(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onFail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void pauseDownload(String id) {
        paused.put(id, true);
    }

    /**
     * Sets the stop flag first so a running loop halts at its next check, then deletes the id's
     * folder. The flag stays set until the next startDownload.
     */
    public void deleteDownload(String id) {
        paused.put(id, true);
        FileUtils.delete(new File(OfflineStore.getRoot(context), id));
    }

    /**
     * Created on first use and then kept; synchronized so two first calls cannot create two pools.
     */
    private synchronized ExecutorService executor() {
        if (executor == null) executor = Executors.newFixedThreadPool(downLoadThreadSize);
        return executor;
    }

    /**
     * Resumes from the stored length by asking for bytes from there onward, and appends only when
     * the server answers 206. Example: with 4000 bytes on disk, a 206 carrying 6000 bytes gives a
     * total of 10000. A 200 instead resets done to 0 and the file is overwritten.
     */
    private void downloadVideo(String id, String url, File file, DownloadListener listener) {
        long done = file.length();
        Request request = new Request.Builder().url(url).header("Range", "bytes=" + done + "-").build();
        try (Response response = http.newCall(request).execute()) {
            // Any non-2xx answer ends with onFail and "HTTP " plus the status code.
            if (!response.isSuccessful()) {
                listener.onFail("HTTP " + response.code());
                return;
            }
            // a server that sends the whole file again
            if (response.code() != 206) done = 0;
            long total = done + response.body().contentLength();
            byte[] buff = new byte[10240];
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, done > 0)) {
                int read;
                // The flag is checked before each read, so pausing stops within one 10240-byte
                // chunk, and the partial file stays for the next start to resume. A read of -1 at
                // end of stream also ends the loop.
                while (!Boolean.TRUE.equals(paused.get(id)) && (read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                    done += read;
                    listener.onProgress(done, total);
                }
            }
            // A stop by pause reports neither success nor failure.
            if (!Boolean.TRUE.equals(paused.get(id))) listener.onSuccess(total);
        } catch (IOException e) {
            listener.onFail(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Must be called before the first download is queued, because the pool reads this size once,
     * when executor() creates it.
     */
    public void setDownLoadThreadSize(int size) {
        this.downLoadThreadSize = size;
    }

    public void removeAllObserver() {
        observers.clear();
    }

    private class OfflineServer extends NanoHTTPD {
        OfflineServer() {
            // Binds to loopback only, on port 0 so the OS picks a free port.
            super("127.0.0.1", 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            // Each request gets new handlers built from the context kept by init.
            OfflineRequest request = new OfflineRequest(session.getUri(), session.getHeaders());
            String mime = OfflineStore.getMimeType(session.getUri());
            // The MIME type of the URI chooses the handler: video and audio go to the range
            // handler, and everything else goes to the plain file handler.
            OfflineResponse r = mime.startsWith("video") || mime.startsWith("audio")
                    ? new RangeFileHandler(context).handleRequest(request)
                    : new LocalFileHandler(context).handleRequest(request);
            // A null result or null status becomes a plain-text 404.
            if (r == null || r.getStatus() == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            Map<String, String> headers = r.getHeaders();
            String length = headers == null ? null : headers.get("Content-Length");
            // A Content-Length header from the handler gives a fixed-length response of that size;
            // without one the body is sent chunked. That header is then left out of the copy loop,
            // because the response was already built with the length.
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
