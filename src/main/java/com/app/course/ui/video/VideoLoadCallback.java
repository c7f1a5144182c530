/*
 * Single no-argument callback to be invoked on a load event.
 */
package com.app.course.ui.video;

public interface VideoLoadCallback {
    void onLoad();
}
