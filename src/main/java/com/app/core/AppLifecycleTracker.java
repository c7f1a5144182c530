/*
 * Counts started activities in startedCount. The step from 0 to 1 reports visible, and the step
 * back to 0 reports invisible. Moving between activities of the app, where the next one starts
 * before the previous one stops, therefore reports nothing. Only the start and stop callbacks
 * carry logic.
 */
package com.app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities to tell whether the app is in the foreground: it becomes visible
 * when the first activity starts and invisible when the last one stops, and tells its listeners.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface VisibilityListener {
        void onAppVisible();

        void onAppInVisible();
    }

    /**
     * Copy-on-write, so listeners can be added while a notification loop is going through the
     * list.
     */
    private final List<VisibilityListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    public void addListener(VisibilityListener listener) {
        // Null and duplicate listeners are skipped, so each listener is told once per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (VisibilityListener listener : listeners) {
                listener.onAppVisible();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero if a stop arrives without a matching
        // start.
        if (startedCount > 0 && --startedCount == 0) {
            for (VisibilityListener listener : listeners) {
                listener.onAppInVisible();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
