/*
 * Lays children out in rows that wrap when the next child would pass the content width, with the
 * first row narrowed by reservedWidth. While collapsible is true, onMeasure reports only the first
 * row's height and stores the full height in expandedHeight. onLayout rebuilds the row lists that
 * hasOverflow reads. The expand button's click turns collapsible off for good and animates
 * layoutParams.height between collapsedHeight and expandedHeight, requesting layout on each frame.
 * The animator listener swaps the button text and removes its click listener while running, so a
 * new toggle cannot start during an animation.
 */
package com.app.mall.mall.detail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.app.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 课程班型分布列表流式布局，支持收起。
 * 在layout阶段记录行高等参数，
 * 并且记录全展开情况下的高度，以便在适当的时候进行动画显示切换。
 * expandButton { 收起，查看全部 } 两个按钮切换。
 */
public class MallCardFlowLayout extends ViewGroup {
    /**
     * Rows of children, with each row's height and width kept at the matching index in lineHeights
     * and lineWidths. All three are filled only by onLayout and cleared at its start.
     */
    private List<List<View>> lines = new ArrayList<List<View>>();
    private List<Integer> lineHeights = new ArrayList<Integer>();
    private List<Integer> lineWidths = new ArrayList<Integer>();

    /**
     * -1 places rows from the left; 1 places them from the right with their children reversed. The
     * constructor sets it once from the default locale.
     */
    private int direction = -1;
    // 当前指定行
    private List<View> currentLine = new ArrayList<View>();
    /**
     * Height of the first row including child margins but without padding; this is the measured
     * height while collapsible is true.
     */
    private int collapsedHeight;
    private int expandedHeight;
    /**
     * Width kept free on the first row only; later rows use the full content width.
     */
    private final int reservedWidth = (int) DensityUtils.dp2px(getContext(), 75f);
    private boolean expanded = false;
    private boolean collapsible = true;
    private TextView expandButton;
    /**
     * True when the last layout pass produced more than one row. Before any layout it is false,
     * because lineHeights is then empty.
     */
    public boolean hasOverflow() {
        return lineHeights.size() > 1;
    }

    /**
     * The check is deferred with post because lineHeights fills only during onLayout. With a
     * single row the button is made INVISIBLE, so it keeps its space, and its click listener is
     * removed.
     */
    public void setExpandButton(TextView expandButton) {
        expandButton.setText("查看全部");
        this.expandButton = expandButton;
        expandButton.setOnClickListener(toggleListener);
        final TextView button = expandButton;
        post(new Runnable() {
            @Override
            public void run() {
                if (!hasOverflow()) {
                    button.setVisibility(INVISIBLE);
                    button.setOnClickListener(null);
                }
            }
        });
    }

    public MallCardFlowLayout(Context context) {
        this(context, null);
    }

    public MallCardFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallCardFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DensityUtils.dp2px(getContext(), 75);
        // In a right-to-left locale, direction, which is still -1 here, becomes 1.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {// 设置方向
            if (direction == -1) {// 布局从右向左
                direction = 1;
            } else {
                direction = -1;
            }
        }
    }

    @Override protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return new MarginLayoutParams(lp);
    }

    @Override protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * The first pass groups visible children into rows with the same wrapping rule as onMeasure.
     * The second pass places each row from the top padding down, adding the row height to top
     * after each row. Example: content width 400px, reservedWidth 150px, children 100px wide with
     * no margins. The first row holds two, because 300 > 250 wraps the third. Later rows hold
     * four, because a width equal to the limit does not wrap.
     */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        boolean formed = false;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int maxWidth = width - getPaddingLeft() - getPaddingRight();
            // Once the first wrap has happened, the reserved width no longer applies.
            if (!formed) maxWidth -= reservedWidth;
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > maxWidth) {// 换行
                formed = true;
                lineHeights.add(lineHeight);
                lines.add(currentLine);
                lineWidths.add(lineWidth);
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                currentLine = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            currentLine.add(child);
        }
        // The row in progress is closed after the loop, so there is always at least one row, even
        // with no visible children.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lines.add(currentLine);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);
            switch (direction) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 1:
                    // Right-aligns the row within the padding, and reversing the list puts the
                    // first child at the right edge. The lists are rebuilt on every layout, so
                    // reversing in place does not add up over passes.
                    left = width - (lineWidth + getPaddingLeft()) - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
                case 0:
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
            }
            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == GONE) continue;

                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeight;
        }
    }

    /**
     * When both dimensions are exact, children are not measured here and the given size is used as
     * is.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize);
            return;
        }

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();

        boolean formed = false;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // When the last child is GONE, the loop would skip the final-row accounting below,
                // so it is done here instead.
                if (i == cCount - 1) {// 末尾高度纠正
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                    if (!formed) {
                        collapsedHeight = height;
                    }
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
            if (!formed) maxWidth -= reservedWidth;
            // On the first wrap, collapsedHeight takes the height of the finished first row. After
            // that, formed stays true and collapsedHeight is not changed again.
            if (lineWidth + childWidth > maxWidth) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                // 收起时只显示第一行
                if (!formed) {
                    collapsedHeight = lineHeight;
                }
                lineHeight = childHeight;
                formed = true;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
            // Until a wrap happens, collapsedHeight follows height, which includes the row only
            // once the last child is reached. A single-row layout therefore collapses to its full
            // row height.
            if (!formed) {
                collapsedHeight = height;
            }
        }
        // While collapsible is true, the measured height is collapsedHeight whatever heightMode
        // is. expandedHeight adds the vertical padding to the total row height and becomes the
        // target of the expand animation.
        if (collapsible) {
            setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize
                    : width + getPaddingLeft() + getPaddingRight(),
                    collapsedHeight);
            expandedHeight = height + getPaddingTop() + getPaddingBottom();
        } else {
            setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize
                            : width + getPaddingLeft() + getPaddingRight(),
                    heightMode == MeasureSpec.EXACTLY ? heightSize : height
                            + getPaddingTop() + getPaddingBottom());
        }

    }
    /**
     * 动画开始后按钮不响应点击事件，动画结束后恢复。
     * @param target 动画变化的结果状态
     * @return the listener
     */
    private Animator.AnimatorListener createAnimatorListener(final boolean target) {
        return new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                expandButton.setOnClickListener(null);
                if (target) {
                    expandButton.setText("收起");
                } else {
                    expandButton.setText("查看全部");
                }
            }

            @Override public void onAnimationEnd(Animator animation) {
                // expanded changes only when the animation ends, so the next tap picks its
                // direction from the finished state.
                expanded = target;
                expandButton.setOnClickListener(toggleListener);
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        };
    }
    /**
     * collapsible is set to false before the overflow check, so onMeasure stops capping the height
     * from the first tap on. Whether to expand or collapse follows expanded.
     */
    private OnClickListener toggleListener = new OnClickListener() {
        @Override public void onClick(View v) {
            collapsible = false;
            if (!hasOverflow()) {
                return;
            }
            if (!expanded) {
                expand();
            } else {
                collapse();
            }
        }
    };

    /**
     * Animates from collapsedHeight to expandedHeight over 350ms, writing layoutParams.height and
     * requesting layout on each frame. The update listener is attached right after start, before
     * the first frame. For example, going from 60 to 180 passes about 120 at the midpoint.
     */
    private void expand() {
        ValueAnimator anim = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
        anim.addListener(createAnimatorListener(true));
        anim.setDuration(350).start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //组件的高度
                int value = (int) animation.getAnimatedValue();
                getLayoutParams().height = value;
                requestLayout();
            }
        });
    }

    /**
     * Mirrors expand, going from expandedHeight back to collapsedHeight. Both values come from the
     * last measure taken while collapsible was still true.
     */
    private void collapse() {
        ValueAnimator anim = ValueAnimator.ofInt(expandedHeight, collapsedHeight);
        anim.addListener(createAnimatorListener(false));
        anim.setDuration(350).start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                getLayoutParams().height = value;
                requestLayout();
            }
        });
    }

}
