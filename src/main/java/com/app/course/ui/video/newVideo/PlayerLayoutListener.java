/*
 * Same callback shape as LayoutChangeListener: the larger container first, then the smaller one.
 */
package com.app.course.ui.video.newVideo;

import android.view.ViewGroup;

public interface PlayerLayoutListener {
    void onLayoutChanged(ViewGroup larger, ViewGroup smaller);
}
