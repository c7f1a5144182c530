/*
 * ViewGroup that arranges its children in two equal-width columns, filling rows left to right:
 * even indices go to the left column and odd indices to the right. onMeasure measures each child
 * against half the available width and sums the row heights. onLayout places the children by the
 * same row rule and clips any child wider than half the measured width.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TopicTableLayout extends ViewGroup {

    public TopicTableLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        // Half the measured width is both the right column's x offset and the widest a child may
        // be laid out.
        int width = getMeasuredWidth() / 2;
        int tempX = 0;
        int tempY = 0;
        // columnMax holds the tallest height among all children placed so far and carries over
        // from row to row, so each row advances by that running maximum; with heights 40, 60 and
        // 50, the children land at y 0, 0 and 60.
        int columnMax = 0;
        for (int i = 0; i < childCount; i ++) {
            View child = getChildAt(i);
            int tempWidth = child.getMeasuredWidth();
            int tempHeight = child.getMeasuredHeight();
            if (tempWidth > width) {
                child.layout(tempX, tempY, tempX + width, tempY + tempHeight);
            }else {
                child.layout(tempX, tempY, tempX + tempWidth, tempY + tempHeight);
            }
            if (tempHeight > columnMax) {
                columnMax = tempHeight;
            }
            if (i % 2 == 0) {//索引为0  2  4的放在左列
                tempX += width;
            } else {//索引为1  3  5的放在右列，之后换行
                tempX = 0;
                tempY += columnMax;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int width = sizeW /2;

        // Children get half of the parent's width with the parent's own mode; for example, an
        // exact 720 becomes an exact 360.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, modeW);
        measureChildren(childWidthMeasureSpec, heightMeasureSpec);


        int childCount = getChildCount();
        if (childCount == 0) {
            // With no children the view takes the full given width and zero height.
            setMeasuredDimension(sizeW, 0);
            return;
        }

        int totalHeight = 0;
        int columnMax = 0;
        for (int i = 0; i < childCount; i ++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            if (childHeight > columnMax) {
                columnMax = childHeight;
            }

            // Height is added at the end of each row and once more for a lone last child; with
            // heights 40, 60 and 50, columnMax goes 40, 60, 60 and the total is 60 + 60 = 120,
            // matching the offsets onLayout uses.
            if ((i % 2 != 0 || i == childCount - 1)) {
                totalHeight += columnMax;
            }
        }

        setMeasuredDimension(sizeW, totalHeight);
    }

    public TopicTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
