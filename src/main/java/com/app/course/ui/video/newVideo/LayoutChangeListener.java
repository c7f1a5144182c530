/*
 * Callback given the larger and the smaller of two view containers.
 */
package com.app.course.ui.video.newVideo;

import android.view.ViewGroup;

public interface LayoutChangeListener {
    void onLayoutChanged(ViewGroup larger, ViewGroup smaller);
}
