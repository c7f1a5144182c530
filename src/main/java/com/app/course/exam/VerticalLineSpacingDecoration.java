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
        // Gives no bottom gap to the last item of the data set; otherwise
        // the gap is spacing pixels.
        if (position == state.getItemCount() - 1) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = spacing;
        }
    }
}
