/*
 * Draws separator lines between RecyclerView items. The line is either the theme's listDivider
 * drawable or a solid colour drawn with a Paint; the colour constructors drop the drawable.
 * getItemOffsets reserves space to the right of and below each item. onDraw paints lines at each
 * visible child's bottom or right edge. Plain linear lists get one direction, chosen by the
 * constructor orientation; grids and other managers get both. For grids the offsets depend on
 * isLastRow and isLastColumn, computed from the adapter's item count and the span count.
 */
package com.app.message.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecycleViewLineDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    private Drawable divider;
    private Paint paint;
    /**
     * lineWidth is the painted line's thickness and the bottom or right offset; lineSpacing is
     * only used as the right-hand gap in grids.
     */
    private int lineWidth = 2;//分割线宽度
    private int lineSpacing = 2;//分割线间距
    /**
     * Only consulted for plain linear lists; grid drawing ignores it.
     */
    private int orientation;

    public RecycleViewLineDivider(Context context, int orientation) {
        // Anything other than the two LinearLayoutManager constants throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Stays -1 for non-grid managers; getItemOffsets only calls this for grids.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Grid rule: a position is in the last row when it is at or beyond the index where the last row
     * starts. For example, 10 items and 3 spans give 10 - (9 % 3 + 1) = 9, so only position 9
     * is last, and 9 items give 6, so positions 6 to 8 are. Horizontal staggered grids use the
     * column rule instead.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount - ((childCount - 1) % spanCount + 1);
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Vertical staggered grids use a different cut: 10 items with 3 spans give 10 - 1
                // = 9, so only position 9 is last. 9 items give 9, so no position counts as last
                // row.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            } else {
                // True for every spanCount-th position; with 3 spans that is 2, 5 and 8.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 多列的时候，最后一列不需要绘制右边
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 3 spans, positions 2, 5 and 8 end a row and get no right spacing.
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Horizontal staggered grids use the row cut here: 10 items and 3 spans give 9, so
                // only position 9 is in the last column.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each line sits under its child, below the child's bottom margin, is lineWidth tall
            // and spans the parent's width inside its padding.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + lineWidth;
            // Only the two-argument constructor keeps the theme drawable. The colour constructors
            // null it and set paint, so exactly one of these two blocks draws.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each line sits right of its child, after the right margin, is lineWidth wide and
            // spans the parent's height inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + lineWidth;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are excluded here and get lines
        // in both directions. The else branch covers grids, StaggeredGridLayoutManager and other
        // managers.
        if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
            // A vertical list calls drawVertical, which paints at each child's right edge; a
            // horizontal list calls drawHorizontal, which paints under each child.
            if (orientation == LinearLayoutManager.VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }

        } else {
            drawVertical(c, parent);
            drawHorizontal(c, parent);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            int spanCount = getSpanCount(parent);
            // Uses the adapter's full item count, not the visible children, so the adapter must be
            // set before layout.
            int differentCount = parent.getAdapter().getItemCount();
            // Last row is checked first, so an item in both the last row and the last column gets
            // right spacing only. For example, with 9 items and 3 spans, position 8 gets (0, 0,
            // lineSpacing, 0).
            if (isLastRow(parent, itemPosition, spanCount, differentCount)) { // 如果是最后一行，则不需要绘制底部
                outRect.set(0, 0, lineSpacing, 0);
            } else if (isLastColumn(parent, itemPosition, spanCount, differentCount)) { // 如果是最后一列，则不需要绘制右边
                outRect.set(0, 0, 0, lineWidth);
            } else {
                outRect.set(0, 0, lineSpacing, lineWidth);
            }
        } else if (manager instanceof LinearLayoutManager) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Vertical lists reserve lineWidth below each item, horizontal lists reserve it on
                // the right, and no item is left out at the end.
                outRect.set(0, 0, 0, lineWidth);
            } else {
                outRect.set(0, 0, lineWidth, 0);
            }
        }
    }

    /**
     * 使用颜色作为分割线
     * @param context context
     * @param orientation 列表方向：横向或者纵向
     * @param lineWidth 分割线宽度
     * @param colorId 分割线颜色
     */
    public RecycleViewLineDivider(Context context, int orientation, int lineWidth, int colorId) {
        // The base constructor loads the theme drawable, which is then discarded so only the paint
        // draws. setColor takes colorId as an ARGB colour value.
        this(context, orientation);
        this.lineWidth = lineWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorId);
        paint.setStyle(Paint.Style.FILL);
        divider = null;
    }

    /**
     * 使用颜色作为分割线
     *
     * @param context context
     * @param orientation 列表方向：横向或者纵向
     * @param lineWidth 分割线宽度
     * @param lineSpacing 分割线间距
     * @param colorId 分割线颜色
     */
    public RecycleViewLineDivider(Context context, int orientation, int lineWidth,
                                  int lineSpacing, int colorId) {
        // Same as the four-argument form, and also sets the right-hand gap used between grid
        // columns.
        this(context, orientation);
        this.lineWidth = lineWidth;
        this.lineSpacing = lineSpacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorId);
        paint.setStyle(Paint.Style.FILL);
        divider = null;
    }
}
