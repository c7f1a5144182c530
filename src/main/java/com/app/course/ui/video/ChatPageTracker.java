package com.app.course.ui.video;

import android.app.Activity;

import com.tencent.stat.StatService;

/**
 * Counts the views of a lesson's chat page (and its emoticon pages) in the app's statistics.
 */
public class ChatPageTracker {
    public static void trackPage(Activity activity) {
        if (activity != null) {
            StatService.trackCustomEvent(activity, "chatroom-" + activity.getClass().getSimpleName());
        }
    }
}
