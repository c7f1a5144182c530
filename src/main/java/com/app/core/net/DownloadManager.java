/*
 * Opens download streams on a shared pool of three threads and reports each result through a
 * callback. getInstance lazily creates the single instance and its pool, and each download call
 * submits one task that opens the stream with StreamDownloader.
 */
package com.app.core.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

/**
 * 在线程池中打开下载流 不记录信息 不考虑网络状态
 *
 */
public class DownloadManager {
    private static DownloadManager instance = null;
    private ExecutorService executor;

    private DownloadManager() {
        // At most three downloads run at once; later calls wait in the pool's queue.
        executor = Executors.newFixedThreadPool(3);
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(final String url, final long downloadSize, final StreamDownloader.DownloadCallback<ResponseBody> callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // The body reaches onSuccess still open, and nothing here closes it.
                    ResponseBody stream = new StreamDownloader().openStream(url, downloadSize, null);
                    callback.onSuccess(stream);
                } catch (StreamDownloader.StreamException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(-99997);
                    }
                } catch (StreamDownloader.ResourceNotFoundException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(404);
                    }
                }
            }
        });
    }

}
