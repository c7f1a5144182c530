package com.app.course.exam;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalLineSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public VerticalLineSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Gives no bottom gap when the layout position equals the attached child count; otherwise
        // the gap is spacing pixels.
        if (position == parent.getChildCount()) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = spacing;
        }
    }
}
