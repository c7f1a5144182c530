/*
 * Runs submitted Runnables on one process-wide ThreadPoolExecutor, which getInstance creates
 * lazily using double-checked locking on the volatile sInst. With 4 CPUs, the first 4 tasks get
 * core threads and up to 1024 more wait in the queue. Only after the queue is full do up to 4
 * extra threads start. The next task then makes execute throw RejectedExecutionException back to
 * whoever called addBackgroundTask.
 */
package com.app.message.im.manager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * desc   : 后台线程池管理器（核心线程数为CPU数量，采用容量为SIZE_QUEUE的LinkedBlockingQueue）
 */

public class BackgroundTaskManager {
    /**
     * Threads beyond the core count exit after one idle second; core threads stay alive.
     */
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private static final int SIZE_QUEUE = 1024;
    /**当前进程所在系统的可用CPU数量*/
    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private ExecutorService mExecutor;
    private static volatile BackgroundTaskManager sInst;

    private BackgroundTaskManager() {
        // 核心线程数为NUMBER_OF_CORES，核心线程都在工作时，新任务放入任务队列
        BlockingQueue<Runnable> backQueue = new LinkedBlockingQueue<>(SIZE_QUEUE);
        int minIdleThreadCount = NUMBER_OF_CORES;
        int maxIdleThreadCount = NUMBER_OF_CORES * 2;
        // 任务队列满了之后才会新开线程，maxIdleThreadCount就是上限，超出上限的任务会被拒绝
        mExecutor = new ThreadPoolExecutor(minIdleThreadCount, maxIdleThreadCount,
                KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, backQueue,
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
    }

    public static BackgroundTaskManager getInstance() {
        if(sInst == null) {
            synchronized (BackgroundTaskManager.class) {
                if(sInst == null) {
                    sInst = new BackgroundTaskManager();
                }
            }
        }
        return sInst;
    }

    /**
     * A null task is dropped silently instead of reaching the executor.
     */
    public void addBackgroundTask(Runnable task) {
        if (task == null) {
            return;
        }
        mExecutor.execute(task);
    }
}
