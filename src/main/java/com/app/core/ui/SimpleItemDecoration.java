/*
 * Adds a gap after each item of a RecyclerView laid out by a LinearLayoutManager and paints that
 * gap as a solid rectangle. getItemOffsets reserves the gap below each item in vertical lists, or
 * to its right in horizontal ones. onDraw fills that same strip using the same spacing, so the two
 * must agree. When includeLast is false, the final adapter item gets neither gap nor divider.
 * Builder values are copied into final fields; any other layout manager gets no offset and no
 * drawing.
 */
package com.app.core.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap size in pixels, used both as the item offset and as the thickness of the painted
     * divider.
     */
    private final int spacing;
    /**
     * When false, the item at adapter position getItemCount() - 1 gets no gap and no divider.
     */
    private final boolean includeLast;
    private final Paint paint;
    /**
     * Insets for the painted divider only. Start and end shorten vertical dividers, top and bottom
     * shorten horizontal ones, and none of them change item offsets.
     */
    private final int paddingStart;
    private final int paddingEnd;
    private final int paddingTop;
    private final int paddingBottom;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation zeroes outRect, so items under a non-linear manager end up
        // with no offset.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            int pos = layoutManager.getPosition(view);
            outRect.bottom = spacing;
            // Example: with 10 items, position 9 is the last one, and with includeLast false it
            // keeps no bottom gap.
            if (pos == layoutManager.getItemCount() - 1 && !includeLast) {
                outRect.bottom = 0;
            }
        }
        // Only the trailing side is set, so the first item gets no leading gap. In horizontal
        // lists the gap is always on the right, whatever the layout direction.
        if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            int pos = layoutManager.getPosition(view);
            outRect.right = spacing;
            if (pos == layoutManager.getItemCount() - 1 && !includeLast) {
                outRect.right = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
        // Only attached children are visited, so dividers are painted for laid-out items only.
        int cnt = layoutManager.getChildCount();
        for (int i = 0; i < cnt; i++) {
            View child = layoutManager.getChildAt(i);
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            switch (layoutManager.getOrientation()) {
                case RecyclerView.VERTICAL:
                    // Example: width 1080, no list padding, paddingStart 32, child bottom 200 and
                    // spacing 2 give the rect (32, 200, 1080, 202).
                    left = parent.getPaddingLeft() + paddingStart;
                    right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                    top = child.getBottom();
                    bottom = child.getBottom() + this.spacing;
                    break;
                case RecyclerView.HORIZONTAL:
                    left = child.getRight();
                    right = child.getRight() + this.spacing;
                    top = parent.getPaddingTop() + paddingTop;
                    bottom = parent.getHeight() - parent.getPaddingBottom() - paddingBottom;
                    break;
            }
            // Mirrors the includeLast rule in getItemOffsets, so no divider is painted into space
            // that was never reserved.
            if (layoutManager.getPosition(child) == layoutManager.getItemCount() - 1 && !includeLast) {
                continue;
            }
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Default decoration: a 2 px gray gap after every item including the last, with no divider
     * insets.
     */
    public SimpleItemDecoration() {
        this(new Builder());
    }

    private SimpleItemDecoration(@NonNull Builder builder) {
        spacing = builder.spacing;
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
        includeLast = builder.includeLast;
        paddingTop = builder.paddingTop;
        paddingBottom = builder.paddingBottom;
        // One Paint, anti-aliased and dithered, is shared by every drawRect call; its colour comes
        // from the builder.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(builder.color);
    }

    public static class Builder {
        /**
         * These defaults apply when a setter is not called; all sizes are in pixels.
         */
        private int spacing = 2;
        private int color = Color.GRAY;
        private int paddingStart = 0;
        private int paddingEnd = 0;
        private int paddingTop = 0;
        private int paddingBottom = 0;
        private boolean includeLast = true;

        public Builder() {
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setSpacing(@Px int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setPaddingStart(@Px int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder setPaddingEnd(@Px int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder setIncludeLast(boolean includeLast) {
            this.includeLast = includeLast;
            return this;
        }

        public SimpleItemDecoration build() {
            return new SimpleItemDecoration(this);
        }
    }
}
