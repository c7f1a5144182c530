package com.app.course.exam;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalLineSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public HorizontalLineSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Gives no right gap to the last item in the list; otherwise
        // the gap is spacing pixels.
        if (position == state.getItemCount() - 1) {
            outRect.right = 0;
        } else {
            outRect.right = spacing;
        }
    }
}
