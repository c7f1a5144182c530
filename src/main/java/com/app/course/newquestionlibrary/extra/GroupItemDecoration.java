/*
 * Draws group headers for a vertical list of work items that each carry a text tag. A header
 * belongs above position 0 and above every item whose non-null tag differs from the previous
 * item's tag. getItemOffsets reserves space for a header, onDraw paints the header into that
 * space, and onDrawOver paints a pinned header for the first visible item that is pushed upward
 * when the next group reaches the top. Positions index straight into groups, so it has to hold the
 * adapter's rows in the same order.
 */
package com.app.course.newquestionlibrary.extra;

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
import com.app.course.entity.GroupWorkItemEntity;

import java.util.List;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private List<GroupWorkItemEntity> groups;
    private Paint paint;
    /**
     * 32dp converted to pixels once at construction. It is the gap reserved in getItemOffsets and
     * the height painted in both drawing passes.
     */
    private int headerHeight;
    private int textColor = Color.parseColor("#999999");
    private int backgroundColor = Color.parseColor("#F6F6F6");
    private int textSize;
    private Rect textBounds;
    private int textPaddingLeft, textPaddingRight;

    public GroupItemDecoration(Context context, List<GroupWorkItemEntity> groups) {
        int dividerColor = Color.parseColor("#F2F2F2");
        this.groups = groups;
        paint = new Paint();
        textBounds = new Rect();
        headerHeight = (int) DensityUtils.dpToPx(context, 32);
        textSize = (int) DensityUtils.spToPx(context, 12);
        textPaddingLeft = (int) DensityUtils.dpToPx(context, 15);
        textPaddingRight = (int) DensityUtils.dpToPx(context, 15);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    public GroupItemDecoration setGroups(List<GroupWorkItemEntity> groups) {
        this.groups = groups;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // Positions outside the groups list leave the offsets untouched.
        if (groups != null && position <= groups.size() - 1 && position >= 0) {
            if (position > -1) {
                if (position == 0) {
                    outRect.set(0, headerHeight, 0, 0);
                } else if (groups.get(position).getTag() != null && !groups.get(position).getTag().equals(groups.get(position - 1).getTag())) {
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
        // Headers span the list's inner width, between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (groups != null && position <=groups.size()-1 && position >=0) {
                if (position > -1) {
                    // Uses the same test as getItemOffsets, so each header is painted into the gap
                    // reserved for it.
                    if (position == 0) {
                        drawHeader(c, left, right, child, params, position);
                    } else if (groups.get(position).getTag() != null && !groups.get(position).getTag().equals(groups.get(position - 1).getTag())) {
                        drawHeader(c, left, right, child, params, position);
                    }
                }
            }

        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The pinned header depends on findFirstVisibleItemPosition, so any other layout manager
        // is rejected.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("only use for vertical LinearLayoutManager");
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if(groups==null ) return;
        if (position > groups.size() - 1 || position < 0) {
            return;
        }
        String tag = groups.get(position).getTag();
        View child = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean flag = false;
        // Push-up case: if the first visible item is the last of its group and its bottom edge is
        // above headerHeight, the canvas shifts up by the difference. Example: headerHeight 96px,
        // child top -50 and height 120 give a bottom of 70, so the header is drawn 26px higher.
        if (position + 1 < groups.size()) {
            if (tag != null && !tag.equals(groups.get(position + 1).getTag()) && child.getHeight() + child.getTop() < headerHeight) {
                c.save();
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - headerHeight);
            }
        }
        paint.setColor(backgroundColor);
        // The pinned header is always drawn at the top padding; only the translation above moves
        // it.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight, paint);
        paint.setColor(textColor);
        if (tag == null) tag = "";
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        tag = ellipsize(tag, parent.getWidth() - parent.getPaddingRight() - (child.getPaddingLeft() + textPaddingLeft));
        // The baseline sits headerHeight minus (headerHeight/2 - text height/2) below the top
        // padding. With headerHeight 96 and text height 30, that is 96 - 33 = 63px, which centres
        // the text vertically.
        c.drawText(tag, child.getPaddingLeft() + textPaddingLeft,
                parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), paint);
        // Restores only when the canvas was saved for the push-up shift, so save and restore stay
        // paired.
        if (flag) {
            c.restore();
        }
    }

    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        String tag = groups.get(position).getTag();
        if (tag == null) tag = "";
        paint.setColor(backgroundColor);
        // The rectangle's bottom is the child's top minus its top margin, and it reaches
        // headerHeight above that, filling the gap that getItemOffsets reserved.
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(textColor);
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        c.drawText(ellipsize(tag, right - (child.getPaddingLeft() + textPaddingLeft)), child.getPaddingLeft() + textPaddingLeft
                , child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
    }

    private String ellipsize(String text, float right) {
        if (TextUtils.isEmpty(text)) return "";
        // Truncation estimates from the average character width. A 20-character tag measuring
        // 400px with 300px available gives 20px per character, so 15 fit and 13 are kept plus
        // "...". If two or fewer fit, the full text is returned unchanged.
        float width = right - textPaddingRight;
        float textWidth = paint.measureText(text);
        if (textWidth >= width) {
            float singleChar = textWidth / text.length();
            int ellipsizeNum = (int) (width / singleChar);
            if (ellipsizeNum > 2)
                return text.substring(0, ellipsizeNum - 2) + "...";
        }
        return text;
    }


}
