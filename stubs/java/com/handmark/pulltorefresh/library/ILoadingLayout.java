// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
// serves: only what the app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

/** The header or footer shown while pulling; a null drawable shows none. */
public interface ILoadingLayout {
    void setLoadingDrawable(Drawable drawable);
}
