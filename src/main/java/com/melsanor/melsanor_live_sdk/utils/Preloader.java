/*
 * Contract for a pausable queue that preloads image URLs one per call.
 */
package com.melsanor.melsanor_live_sdk.utils;

import java.util.List;

public interface Preloader {

    void preloadNext();

    void clearQueue();

    void pause();
    void resume();

    boolean isPaused();

    void replaceQueue(List<String> imageUrls);
}
