/*
 * A LinearLayoutManager whose two canScroll methods both return false, so a RecyclerView using it
 * still lays rows out linearly but does not scroll them itself.
 */
package com.app.bbs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutNoScrollManager extends LinearLayoutManager {

    public LinearLayoutNoScrollManager(Context context) {
        super(context);
    }

    public LinearLayoutNoScrollManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean canScrollHorizontally() {
        return false;
    }
    public boolean canScrollVertically() {    return false;  }

}
