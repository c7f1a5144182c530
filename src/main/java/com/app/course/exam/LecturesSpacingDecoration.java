/*
 * Item decoration that puts a fixed vertical gap beneath the items of a RecyclerView.
 */
package com.app.course.exam;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 定义一个课堂 的间隔
 */

public class LecturesSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public LecturesSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same bottom gap, the last one included.
        outRect.bottom=spacing;
    }
}
