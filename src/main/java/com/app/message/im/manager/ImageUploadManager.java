/*
 * Runs submitted Runnables one at a time, in submission order, on its own single worker thread,
 * created lazily through double-checked locking on the volatile sInst. Its executor is separate
 * from FileUploadManager's, so tasks here never wait behind tasks there.
 */
package com.app.message.im.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageUploadManager {

    private static volatile ImageUploadManager sInst;
    private ExecutorService mExecutor;

    private ImageUploadManager() {
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public static ImageUploadManager getInstance() {
        if (sInst == null) {
            synchronized (ImageUploadManager.class) {
                if (sInst == null) {
                    sInst = new ImageUploadManager();
                }
            }
        }
        return sInst;
    }

    // 缺陷，不能有效的做取消的操作
    public void addUploadTask(Runnable task) {
        // A null task is ignored rather than passed to the executor.
        if (task == null) {
            return;
        }
        mExecutor.execute(task);
    }
}
