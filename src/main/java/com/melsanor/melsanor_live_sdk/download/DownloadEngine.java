/*
 * Runs each download as a pooled job: start puts a QUEUED task in the map and queues run, which
 * loops over transfer; transfer streams the HTTP body into the task's file and checks the task's
 * status between reads. pause and cancel only change a status field, and the worker notices it at
 * its next read or loop pass, after which stopped either keeps the partial file or deletes it.
 * Saved preference entries let getTask rebuild a task that is not in memory.
 */
package com.melsanor.melsanor_live_sdk.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files by id on a fixed pool (the settings' thread count), retrying a failed transfer
 * the settings' retry count. Listener calls run on the main thread. The size and progress of each
 * task are kept in preferences, so a finished download is known after a restart.
 */
public class DownloadEngine {
    private static final DownloadEngine INSTANCE = new DownloadEngine();
    /**
     * Status codes are compared only by equality; CANCELED is 0, and run and stopped treat PAUSED
     * and CANCELED as the two stop requests.
     */
    private static final int QUEUED = 1;
    private static final int DOWNLOADING = 4;
    private static final int PAUSED = 8;
    private static final int ERROR = 16;
    private static final int COMPLETE = 32;
    private static final int CANCELED = 0;

    /**
     * A concurrent map, because start, getTask, pause, cancel and the all-task loops may be called
     * from different threads while workers run.
     */
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DownloadSettings settings = new DownloadSettings();
    /**
     * Created only by init, so start called before init finds it null and fails.
     */
    private ExecutorService executor;
    /**
     * Null until init; until then save writes nothing and getTask only looks in memory.
     */
    private SharedPreferences prefs;

    public static DownloadEngine getInstance() {
        return INSTANCE;
    }

    /**
     * A second call replaces the settings (and so the retry count) and the preferences, but keeps
     * the first pool and its thread count.
     */
    public synchronized void init(Context context, DownloadSettings settings) {
        this.settings = settings;
        this.prefs = context.getSharedPreferences("melsanor_download", Context.MODE_PRIVATE);
        if (executor == null) {
            executor = Executors.newFixedThreadPool(settings.getThreadCount());
        }
    }

    public DownloadTask getTask(String id) {
        DownloadTask task = tasks.get(id);
        if (task == null && prefs != null && prefs.contains(id)) {
            // The entry has the form path|total|downloaded|url, as written by save; the split
            // limit of 4 lets the last field keep any '|' it contains.
            String[] saved = prefs.getString(id, "").split("\\|", 4);
            task = new DownloadTask(saved[3], id, new File(saved[0]));
            task.setTotalBytes(Long.parseLong(saved[1]));
            task.setDownloadedBytes(Long.parseLong(saved[2]));
            // For example, "/d/a.mp4|2048|2048|u" restores as finished, while
            // "/d/a.mp4|2048|512|u" or a total of 0 restores as unfinished.
            task.setFinished(task.getTotalBytes() > 0 && task.getTotalBytes() == task.getDownloadedBytes());
            tasks.put(id, task);
        }
        return task;
    }

    /**
     * apply writes asynchronously, so an entry saved just before the process dies may be missing;
     * the key is the task's name.
     */
    private void save(DownloadTask task) {
        if (prefs != null) {
            prefs.edit().putString(task.getName(), task.getFile().getPath() + "|" + task.getTotalBytes() + "|"
                    + task.getDownloadedBytes() + "|" + task.getUrl()).apply();
        }
    }

    public void start(DialogInfo info, String id, final DownloadListener listener) {
        // A second start with the same id replaces the map entry, so pause and cancel by that id
        // then reach only the newest task.
        final DownloadTask task = new DownloadTask(info.getTitle(), id, new File(info.getFile(), String.valueOf(info.getMessage())));
        task.setStatus(QUEUED);
        tasks.put(id, task);
        // Posted before the job is queued, so onConnecting reaches the listener ahead of any
        // callback that transfer posts.
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnecting();
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadEngine.this.run(task, listener);
            }
        });
    }

    /**
     * Returns after one outcome: a completed transfer, a stop handled by stopped, or an error once
     * the retries are used up.
     */
    private void run(final DownloadTask task, final DownloadListener listener) {
        int attempts = 0;
        while (true) {
            // Catches a pause or cancel that arrived while the task waited in the pool or between
            // two attempts.
            if (task.getStatus() == PAUSED || task.getStatus() == CANCELED) {
                stopped(task, listener);
                return;
            }
            try {
                transfer(task, listener);
                return;
            } catch (final IOException e) {
                // transfer throws "stopped" when it sees a stop request, so that exception lands
                // here and does not count as a failed attempt.
                if (task.getStatus() == PAUSED || task.getStatus() == CANCELED) {
                    stopped(task, listener);
                    return;
                }
                // With a retry count of 2, attempts 0 and 1 pass and trigger retries, and the
                // third failure (attempts is 2) reports the error, so at most three transfers run.
                if (attempts++ >= settings.getRetryCount()) {
                    task.setStatus(ERROR);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new DownloadException("download failed: " + task.getUrl(), e));
                        }
                    });
                    return;
                }
                // transfer refuses to begin from any status other than QUEUED, so a retry must put
                // the task back here first.
                task.setStatus(QUEUED);
            }
        }
    }

    /**
     * Connects, checks for 200, records the size, switches to DOWNLOADING and saves, then copies
     * the body; only a full read reaches the completion steps.
     */
    private void transfer(final DownloadTask task, final DownloadListener listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
        conn.setConnectTimeout(DownloadConstants.HttpConstants.CONNECT_TIMEOUT);
        conn.setReadTimeout(DownloadConstants.HttpConstants.READ_TIMEOUT);
        conn.setRequestMethod(DownloadConstants.HttpConstants.REQUEST_METHOD);
        int code = conn.getResponseCode();
        // Any code other than 200 becomes an IOException, so run retries it like a network
        // failure.
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("HTTP " + code);
        }
        // -1 when the server sends no length; progress then reports 0 percent.
        final long total = conn.getContentLengthLong();
        task.setTotalBytes(total);
        task.setDownloadedBytes(0);
        // A pause or cancel that came in while the connection was opening stops the task here,
        // before the file is touched.
        if (task.getStatus() != QUEUED) {
            conn.disconnect();
            throw new IOException("stopped");
        }
        task.setStatus(DOWNLOADING);
        save(task);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSizeKnown(total, DownloadConstants.DownloadFlags.RESUME_SUPPORTED);
            }
        });
        // FileOutputStream truncates the file, so every attempt, including one after a pause,
        // writes from byte 0; this matches the count reset to 0 above.
        task.getFile().getParentFile().mkdirs();
        byte[] buf = new byte[16 * 1024];
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(task.getFile())) {
            int n;
            while ((n = in.read(buf)) != -1) {
                // Checked between reads, so a stop takes effect within one 16 KiB chunk, or once a
                // blocked read returns or times out.
                if (task.getStatus() != DOWNLOADING) {
                    throw new IOException("stopped");
                }
                out.write(buf, 0, n);
                task.setDownloadedBytes(task.getDownloadedBytes() + n);
                // Copied into a final local so each posted runnable reports the count at the time
                // of its post, not the count when it runs.
                final long done = task.getDownloadedBytes();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 8192 of 32768 bytes gives 25; the long multiply avoids
                        // overflow for large files.
                        listener.onProgress(done, total, total > 0 ? (int) (done * 100 / total) : 0);
                    }
                });
            }
        } finally {
            // Runs on a normal end and also when a stop or read error throws.
            conn.disconnect();
        }
        // Makes total equal the byte count, so getTask's finished check passes after a restart
        // even when the length was unknown (-1).
        task.setTotalBytes(task.getDownloadedBytes());
        task.setFinished(true);
        task.setStatus(COMPLETE);
        save(task);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete();
            }
        });
    }

    /**
     * A pause keeps the partial file and saves its progress; any other stop is treated as a
     * cancel.
     */
    private void stopped(DownloadTask task, final DownloadListener listener) {
        if (task.getStatus() == PAUSED) {
            save(task);
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPause();
                }
            });
        } else {
            // The preference entry written earlier stays; only remove clears it.
            task.getFile().delete();
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
        }
    }

    public void pause(String id) {
        DownloadTask task = tasks.get(id);
        // A finished task keeps its COMPLETE status; for an unfinished one, the worker notices the
        // change at its next check.
        if (task != null && !task.isFinished()) task.setStatus(PAUSED);
    }

    public void cancel(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null && !task.isFinished()) task.setStatus(CANCELED);
    }

    /**
     * Only forgets the task in memory and in preferences; the file on disk and any running worker
     * are left alone.
     */
    public void remove(String id) {
        tasks.remove(id);
        if (prefs != null) prefs.edit().remove(id).apply();
    }

    public void stopAll() {
        // The concurrent map's key set can be walked while other threads add or remove tasks,
        // without a ConcurrentModificationException.
        for (String id : tasks.keySet()) pause(id);
    }

    public void cancelAll() {
        for (String id : tasks.keySet()) cancel(id);
    }
}
