/*
 * Lazy singleton that holds a FIFO queue of image URLs and hands them one at a time to a task
 * factory. Callers fill the queue with replaceQueue, then call preloadNext once per URL. pause
 * makes preloadNext keep the head URL in place, so a later call after resume retries it. The
 * paused flag is static rather than per instance.
 */
package com.melsanor.melsanor_live_sdk.utils;

import com.blankj.utilcode.util.StringUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PreloadManager implements Preloader {

    private static final String TAG = "f";

    private Queue<String> urlQueue = new LinkedList<>();
    private static volatile PreloadManager instance;
    private static boolean paused;

    public interface PreloadTaskFactory {
        ImageCacheManager.ImageDownloadTask create(String url);
    }

    private PreloadTaskFactory taskFactory;

    /**
     * Double-checked locking on the volatile field creates one instance even under concurrent
     * first calls.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {

                    instance = new PreloadManager();
                }
            }
        }

        return instance;
    }

    @Override
    public void preloadNext() {

        // Peeking before polling means a paused call removes nothing; an empty string at the head
        // also returns here and stays queued.
        String url = urlQueue.peek();

        if (StringUtils.isEmpty(url)) {
            return;
        }

        if (isPaused()) {

            LiveLog.debug("------------PreLoadManager 暂停时，不做预加载------------ \nurl: " + url);
            return;
        }

        url = urlQueue.poll();
        // setTaskFactory must have been called first; the returned task is not kept.
        taskFactory.create(url);
        LiveLog.debugWithTag(TAG, "---------图片开始预加载--------: " + url);
    }

    @Override
    public void clearQueue() {

        urlQueue.clear();
        // Clearing also resumes, while replaceQueue leaves the paused flag alone.
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public boolean isPaused() {

        return paused;
    }

    public void setTaskFactory(PreloadTaskFactory factory) {

        this.taskFactory = factory;
    }

    @Override
    public void replaceQueue(List<String> urls) {

        urlQueue.clear();

        for (String url : urls) {
            urlQueue.offer(url);
        }
    }
}
