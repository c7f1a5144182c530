/*
 * Draws group headers over a vertical list of NodeEntity rows, grouping consecutive nodes that
 * share a tag. getItemOffsets reserves headerHeight above the first row and above each row whose
 * non-null tag differs from the row before. onDraw paints a header into that space for rows on
 * screen, and onDrawOver paints a pinned header for the first visible row's group, pushing it up
 * as the next group arrives. The node list has to match the adapter's positions. One Paint, with
 * sizes fixed at construction, is reused for every drawing.
 */
package com.app.course.newquestionlibrary.chapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.DensityUtils;
import com.app.course.entity.NodeEntity;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by layout position; an entry with a null tag never starts a new group.
     */
    private List<NodeEntity> nodes;
    private Paint paint;
    /**
     * Reused across draws to hold the measured tag bounds; its height centres header text
     * vertically.
     */
    private Rect textBounds;

    private int backgroundColor = Color.parseColor("#FFFFFF");// 背景颜色
    private int textColor = Color.parseColor("#323232");// 文字颜色

    private int dividerColor = Color.parseColor("#F2F2F2");// 分割线颜色

    private int textSize;// 文字大小
    private int headerHeight; // header的高度
    private int textPaddingLeft; // 左边距
    private int textPaddingRight;// 右边距

    private float dividerWidth;// 分割线宽度

    public TitleItemDecoration(Context context, List<NodeEntity> nodes) {
        this.nodes = nodes;

        paint = new Paint();
        textBounds = new Rect();
        // Every size is converted from dp or sp once here, using the given context.
        headerHeight = (int) DensityUtils.dpToPx(context, 36.0F);
        textSize = (int) DensityUtils.spToPx(context, 12.0F);
        textPaddingLeft = (int) DensityUtils.dpToPx(context, 20.0F);
        textPaddingRight = (int) DensityUtils.dpToPx(context, 15.0F);
        dividerWidth = DensityUtils.dpToPx(context, 0.5f);

        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    /**
     * Returns this so the call can be chained; offsets are recomputed only on the next layout
     * pass.
     */
    public TitleItemDecoration setNodes(List<NodeEntity> nodes) {
        this.nodes = nodes;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Reads the layout position, the same value onDraw later takes from these LayoutParams, so
        // offsets and drawing agree.
        int layoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Rows outside the node list keep the zero offsets set by super.
        if (nodes != null && layoutPosition <= nodes.size() - 1 && layoutPosition >= 0 && layoutPosition > -1) {
            // 第一个节点为组头
            if (layoutPosition == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // When the current tag is null both stay null and the row gets no header; a null
                // previous tag counts as different from a non-null current one.
                String tag1 = null, tag2 = null;
                if (nodes.get(layoutPosition).getTag() != null) {
                    tag1 = nodes.get(layoutPosition).getTag();
                    tag2 = nodes.get(layoutPosition - 1).getTag();
                }

                // For example, with tags A, A, B, row 1 matches row 0 and gets no offset, while
                // row 2 differs and gets headerHeight.
                if (tag1 != null && !tag1.equals(tag2)) { // 为组头
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Headers span the list's content width, inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();

            // 四个判断：一个位置非负； 位置不大于节点数；节点不为空；所用判断条件时防止数组下标溢出。
            if (nodes != null && position <= nodes.size() - 1 && position >= 0 && position > -1) {
                // 布局中第一个ItemView或者节点Tag与上一个不相同时，为组头
                if (position == 0) {
                    // Row 0 heads a group; other rows do when their tag is non-null and differs
                    // from the previous row's, matching the space reserved in getItemOffsets.
                    drawStickyHeader(c, left, right, child, params, position);
                } else if (nodes.get(position).getTag() != null && !nodes.get(position).getTag().equals(nodes.get(position - 1).getTag())) {
                    drawStickyHeader(c, left, right, child, params, position);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 此时为组头
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Only the first visible row's group is pinned; NO_POSITION (-1) fails the range check
            // and nothing is drawn.
            int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            if (nodes != null && position <= nodes.size() - 1 && position >= 0 && position > -1) {
                // 获取当前列表第一个的节点信息。 组头一直悬挂着
                NodeEntity node = nodes.get(position);
                String tag = node.getTag();

                // This row's top and height drive the push-up effect below.
                View headerView = parent.findViewHolderForLayoutPosition(position).itemView;

                // Records whether the canvas was saved, so restore runs only after a matching
                // save.
                boolean flag = false;
                if ((position + 1) < nodes.size()) {
                    // 组头下一个节点Tag不相等时，则同一节点范围内滚动结束，则准备下一组头
                    if (tag != null && !tag.equals(nodes.get(position + 1).getTag())) {
                        // 如果组头不足headerHeight()的高度，则将画布偏移，制造浮动效果
                        if ((headerView.getHeight() + headerView.getTop()) < headerHeight) {
                            c.save();
                            flag = true;

                            // Example: headerHeight 108 px and the visible row's bottom (height
                            // plus top) at 70 px shift everything below by -38 px, so the old
                            // header slides up as the next group's header nears.
                            c.translate(0, headerView.getHeight() + headerView.getTop() - headerHeight);
                        }
                    }
                }

                // 绘制header背景
                paint.setColor(backgroundColor);
                // The background is drawn first so it covers rows scrolled beneath the pinned
                // header.
                c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, paint);

                paint.setColor(textColor);
                // 计算文本的范围
                if (tag != null) paint.getTextBounds(tag, 0, tag.length(), textBounds);
                // 绘制悬挂的组头文本
                float headerRemainWidth = parent.getWidth() - parent.getPaddingRight();
                // 文本太长截取
                String content = truncateText(tag, headerRemainWidth - (headerView.getPaddingLeft() + textPaddingLeft));
                // The baseline sits headerHeight/2 - textHeight/2 above the header's bottom edge;
                // for example, headerHeight 108 and text 30 px tall give 54 - 15 = 39 px.
                c.drawText(content,
                        headerView.getPaddingLeft() + textPaddingLeft,
                        parent.getPaddingTop() + headerHeight - ((headerHeight / 2 - textBounds.height() / 2)),
                        paint);

                // 绘制组头和下面内容的分割线
                drawDivider(c, headerView.getPaddingLeft() + textPaddingLeft, parent.getPaddingTop() + headerHeight, (int) (headerRemainWidth - textPaddingRight));

                if (flag) c.restore();
            }
        } else {
            // Any other layout manager, or none at all, is rejected on every overlay draw.
            throw new IllegalArgumentException("only use for vertical LinearLayoutManager");
        }
    }

    /**
     * 处理文本，超过文字剩余宽度进行截取，末尾添加省略号"..."，当剩余宽度小于"..."。则直接显示
     *
     * @param text 原始字符
     * @param width 剩余宽度
     * @return String 处理后字符
     */
    private String truncateText(String text, float width) {
        // A null or empty tag draws as an empty string.
        if (TextUtils.isEmpty(text)) return "";

        // Right padding is taken off here, on top of the left offset the caller already
        // subtracted.
        width -= textPaddingRight;
        float textWidth = paint.measureText(text);
        if (textWidth >= width) {
            // 省略号所用字符数
            int endPault = 3;
            // 每个字符所占宽度
            int size = (int) (width / (textWidth / text.length()));
            // 当超出宽度的字符数 小于 省略号所用字符数，直接显示
            if (size > endPault - 1) {
                size -= (endPault - 1); // 计算有多少可用字符
                // Example: 10 chars measuring 100 px average 10 px each; width 60 fits 6, minus 2
                // leaves 4 chars plus the ellipsis. When 2 or fewer would fit, the full text is
                // returned unchanged.
                return text.substring(0, size) + "...";
            }
        }
        return text;
    }

    // 绘制组头
    private void drawStickyHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // Called only for positions that onDraw has already range-checked, so this lookup stays in
        // bounds.
        String tag = nodes.get(position).getTag();

        paint.setColor(backgroundColor);
        // 对于该占位，为上一节点的内容预留了offsets的空间，即下组头所在区域
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params.topMargin, paint);

        // The colour is set again before the text because the shared paint still holds the
        // background colour.
        paint.setColor(textColor);
        // 计算文本的范围
        if (tag != null) paint.getTextBounds(tag, 0, tag.length(), textBounds);
        // 绘制组头文本, child.getTop() - params.topMargin 刚好是上组头所在区域下面一个像素,
        c.drawText(truncateText(tag, right - (child.getPaddingLeft() + textPaddingLeft)), // 文本太长截取
                child.getPaddingLeft() + textPaddingLeft,
                child.getTop() - params.topMargin - ((headerHeight / 2 - textBounds.height() / 2)),
                paint);
    }

    private void drawDivider(Canvas canvas, int left, int top, int right) {
        // Changes stroke width and colour on the shared paint; the other drawing steps set their
        // colour again before use.
        paint.setStrokeWidth(dividerWidth);
        paint.setColor(dividerColor);
        canvas.drawLine(left, top, right, top, paint);
    }
}
