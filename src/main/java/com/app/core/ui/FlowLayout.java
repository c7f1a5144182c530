/*
 * A ViewGroup that places its children left to right and starts a new row whenever the next child,
 * margins included, would pass the width inside the padding. onMeasure measures every non-GONE
 * child and sums the row heights to size itself. onLayout repeats the same row split from the
 * measured sizes, fills the protected rows, rowWidths and rowHeights lists, then positions each
 * row according to layoutDirection. Children must carry MarginLayoutParams, which the
 * generateLayoutParams overrides supply.
 */
package com.app.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 可自动换行的标签布局控件、支持RTL
 *
 */
public class FlowLayout extends ViewGroup {

    // 所有的行
    protected List<List<View>> rows = new ArrayList<>();

    // 每行行高
    protected List<Integer> rowHeights = new ArrayList<>();

    // 每行宽度
    protected List<Integer> rowWidths = new ArrayList<>();

    // 行的对齐方式：-1 靠左，0 居中，1 从右到左
    private int layoutDirection = -1;

    // 当前行
    private List<View> currentRow = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The locale is read once, at construction. Under an RTL default locale layoutDirection
        // becomes View.LAYOUT_DIRECTION_RTL; otherwise it stays -1.
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            if (layoutDirection == -1) {
                layoutDirection = View.LAYOUT_DIRECTION_RTL;
            } else {
                layoutDirection = -1;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // All row state is rebuilt on every layout pass, so nothing from an earlier pass survives.
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        int width = getWidth();
        int childCount = getChildCount();

        // 当前行高度
        int lineHeight = 0;
        // 当前行宽度
        int lineWidth = 0;

        MarginLayoutParams lp;
        // 遍历计算所有行的高度和宽度
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // child的visibility为GONE时，不进行测量
            if (child.getVisibility() == GONE) {
                continue;
            }

            lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // The wrap test uses the inner width. A child too wide to fit while the row is still
            // empty first pushes an empty row of height 0, so it begins its own row at the same
            // top.
            if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 把这一行的数据保存
                rowHeights.add(lineHeight);
                rows.add(currentRow);
                rowWidths.add(lineWidth);
                // 重置行高、行宽
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
                currentRow = new ArrayList<>();

            }
            // 加此view的宽度到行宽
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            // 如果当前行高小于此view的高度则更新当前行的高度
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            // 加此view到当前行
            currentRow.add(child);
        }
        // 当列全部循环完之后，需要把最后一行的数据添加进入
        rowHeights.add(lineHeight);
        // The last row is always added. With no visible children, rows holds one empty list of
        // height 0.
        rowWidths.add(lineWidth);
        rows.add(currentRow);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int rowCount = rows.size();
        // 各个child的行的位置布局
        for (int i = 0; i < rowCount; i++) {
            currentRow = rows.get(i);
            lineHeight = rowHeights.get(i);
            int rowWidth = rowWidths.get(i);

            switch (layoutDirection) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // For centring, width 320, rowWidth 200 and paddingLeft 10 give (320 - 200) /
                    // 2 + 10 = 70.
                    left = (width - rowWidth) / 2 + getPaddingLeft();
                    break;
                case View.LAYOUT_DIRECTION_RTL:
                    // The row ends at width minus paddingRight, e.g. 320 - 240 - 10 = 70.
                    // Reversing puts the first child rightmost; doing it in place is harmless
                    // because rows is rebuilt each pass.
                    left = width - rowWidth - getPaddingRight();
                    Collections.reverse(currentRow);
                    break;
            }

            for (int j = 0; j < currentRow.size(); j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);

                // The step is the child's full margin box, so the next child starts after this
                // one's right margin. In RTL the row was already reversed, so this still walks
                // left to right.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // 下一行的top增加当前行高
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父控件传进来的宽度和高度以及对应的测量模式
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;
        // 记录每一行的高度和宽度
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // child的visibility为GONE时，不进行测量布局
            if (child.getVisibility() == GONE) {
                // A GONE last child must still close the final row, or that row's width and height
                // would be dropped from the total.
                if (i == childCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            // 测量每一个child的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // measureChild accounts for padding but not margins, so the margins are added to each
            // child's footprint below.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // 得到child的宽和高
            int mChildWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int mChildHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // For example, widthSize 300 with padding 10 on each side leaves 280. Children 100,
            // 100 and 100 wide make rows of 200 and 100, so width is 200 before padding is added.
            if (lineWidth + mChildWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                // 如果换行则把之前行的宽度和高度保存下来，并更新高度，此child开始新的一行
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = mChildWidth;
                lineHeight = mChildHeight;
            } else {
                // 不换行则把此childView的宽度添加到行宽，如果此chlidView的高度大于当前行高则更新当前行高
                lineWidth += mChildWidth;
                lineHeight = Math.max(lineHeight, mChildHeight);
            }
            // 对于最后一行需要更新宽度和高度
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // Under EXACTLY the parent's size is used. Otherwise the content size plus padding is
        // reported, without clamping it to widthSize.
        if (widthMode != MeasureSpec.EXACTLY) {
            width += getPaddingLeft() + getPaddingRight();
        } else {
            width = widthSize;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            height += getPaddingTop() + getPaddingBottom();
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converting foreign params keeps the MarginLayoutParams casts in onMeasure and onLayout
        // valid.
        return new MarginLayoutParams(p);
    }

}
