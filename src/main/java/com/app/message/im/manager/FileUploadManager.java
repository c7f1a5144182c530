/*
 * Runs submitted Runnables one at a time, in submission order, on a single worker thread owned by
 * a lazily created instance. getInstance guards creation with double-checked locking on the
 * volatile sInst.
 */
package com.app.message.im.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUploadManager {
    private static volatile FileUploadManager sInst;
    private ExecutorService mExecutor;

    private FileUploadManager() {
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public static FileUploadManager getInstance() {
        if (sInst == null) {
            synchronized (FileUploadManager.class) {
                if (sInst == null) {
                    sInst = new FileUploadManager();
                }
            }
        }
        return sInst;
    }

    /**
     * A null task is ignored rather than passed to the executor.
     */
    public void addUploadTask(Runnable task) {
        if (task == null) {
            return;
        }
        mExecutor.execute(task);
    }
}
