/*
 * Fixes the holder type to plain RecyclerView.ViewHolder and passes no context.
 */
package com.app.course.exam;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseNoHeadRecyclerViewAdapter<T> extends BaseNoHeadRecyclerAdapter<T, RecyclerView.ViewHolder>{

    protected BaseNoHeadRecyclerViewAdapter() {
        super(null);
    }
}
